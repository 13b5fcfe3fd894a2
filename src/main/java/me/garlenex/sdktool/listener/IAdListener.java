package me.garlenex.sdktool.listener;

/**
 * Gives an ad outcome. Here adType is a string, while IAdSDK.load takes an int.
 */
public interface IAdListener {
    /**
     *
     * @param adType 是哪类型的广告
     * @param msg 错误内容
     */
    void onAdResult(int result, String adType, String msg);
}
