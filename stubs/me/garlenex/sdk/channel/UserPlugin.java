/*
 * Stand-in for the channel's sign-in plug-in (type 1; the channel's account service is not
 * rebuilt): login and logout answer through the listener with SDKDefine's result codes, the uid and
 * sid it is given are kept and make the login params, and the licence and privacy agreements
 * (texts from its attributes in sdk_config.xml) show as plain dialogs.
 */
package me.garlenex.sdk.channel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import me.garlenex.sdktool.SDKConfig;
import me.garlenex.sdktool.SDKDefine;
import me.garlenex.sdktool.listener.IUserListener;
import me.garlenex.sdktool.sdk.IUserSDK;
import me.garlenex.sdktool.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserPlugin implements IUserSDK {
    private SDKConfig mConfig;
    private Activity mActivity;
    private IUserListener mListener;
    private String mUid = "";
    private String mSid = "";
    private boolean mLogin = false;

    public UserPlugin(Context context, SDKConfig config) {
        mConfig = config;
    }

    @Override
    public void saveUid(String uid) {
        mUid = uid;
    }

    @Override
    public void saveSid(String sid) {
        mSid = sid;
    }

    @Override
    public void setListener(IUserListener listener) {
        mListener = listener;
    }

    @Override
    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    public JSONObject getChannelLoginParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("uid", mUid);
            params.put("sid", mSid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    public boolean isLogin() {
        return mLogin;
    }

    @Override
    public String getUid() {
        return mUid;
    }

    @Override
    public String getSid() {
        return mSid;
    }

    @Override
    public void login() {
        mLogin = true;
        LogUtils.i("UserPlugin login uid=" + mUid);
        mListener.onLoginResult(SDKDefine.SDK_USER_LOGIN_RESULT_SUCCESS, 0, "login success");
    }

    @Override
    public void logout() {
        mLogin = false;
        LogUtils.i("UserPlugin logout uid=" + mUid);
        mListener.onLogoutResult(SDKDefine.SDK_USER_LOGOUT_RESULT_SUCCESS, 0, "logout success");
    }

    @Override
    public void onPrivacyAgreement() {
        LogUtils.i("UserPlugin privacy agreed");
    }

    // The stand-in has no real-name check, so this is a plain login.
    @Override
    public void loginWithoutRealnameAuth() {
        login();
    }

    @Override
    public void showAgreementWithPrivacy() {
        showAgreement("隐私政策", mConfig.getString("privacy"));
    }

    @Override
    public void showAgreementWithLicence() {
        showAgreement("用户协议", mConfig.getString("licence"));
    }

    private void showAgreement(String title, String text) {
        new AlertDialog.Builder(mActivity)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
