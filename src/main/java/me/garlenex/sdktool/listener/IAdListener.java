package me.garlenex.sdktool.listener;

/**
 * Gives an ad outcome: the result, the ad network's error code (empty unless the ad failed) and a
 * message.
 */
public interface IAdListener {
    /**
     *
     * @param code 错误码
     * @param msg 错误内容
     */
    void onAdResult(int result, String code, String msg);
}
