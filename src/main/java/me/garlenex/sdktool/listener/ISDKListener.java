/*
 * Combined callback set for SDK initialization, share, login, logout and ad outcomes. The share,
 * login and logout callbacks each carry an error code, a type and a description. The ad callback
 * also carries a channel code and an SDK message as strings.
 */
package me.garlenex.sdktool.listener;

public interface ISDKListener {
    void onSDKInitSucceed();
    void onShareResult(int errCode,int type,String desc);
    /**
     * 登陆回调
     */
    void onLoginResult(int errCode, int type, String desc);

    void onLogoutResult(int errCode, int type, String desc);

    /**
     * 广告回调
     */
    void onAdResult(int type, int code, String channelCode, String sdkMsg);
}
