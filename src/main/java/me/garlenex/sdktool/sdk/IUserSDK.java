/*
 * Channel account contract: login and logout with results sent to the IUserListener; storing and
 * reading a uid and sid; reporting login state and channel login parameters as JSON; and privacy
 * agreement handling, agreement screens and a login that skips real-name authentication.
 */
package me.garlenex.sdktool.sdk;

import android.app.Activity;

import me.garlenex.sdktool.listener.IUserListener;

import org.json.JSONObject;

public interface IUserSDK {
    void saveUid(String uid);

    void saveSid(String sid);

    void setListener(IUserListener listener);

    void setActivity(Activity activity);

    JSONObject getChannelLoginParams();

    boolean isLogin();

    String getUid();

    String getSid();

    void login();

    void logout();

    void onPrivacyAgreement();

    void loginWithoutRealnameAuth();

    void showAgreementWithPrivacy();

    void showAgreementWithLicence();

}
