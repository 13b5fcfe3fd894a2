/*
 * Fronts the login plugin through a lazily created singleton: login, logout and session calls go
 * to the plugin, and login and logout results come back through a listener to the SDK singleton.
 * The base class creates the plugin at application start, at activity creation or on the first
 * call, per the config. Without a plugin, actions do nothing and getters return false, empty
 * strings or null.
 */
package me.garlenex.sdktool.sdkProxy;

import android.app.Activity;

import me.garlenex.sdktool.SDK;
import me.garlenex.sdktool.SDKDefine;
import me.garlenex.sdktool.listener.IUserListener;
import me.garlenex.sdktool.sdk.IUserSDK;

import org.json.JSONObject;

public class UserSDK extends BaseSDKProxy<UserSDK, IUserSDK>{
    private static UserSDK instance;

    public static UserSDK getInstance(){
        if(instance == null){
            instance = new UserSDK();
            instance.init();
        }

        return instance;
    }


    /*
    Override
     */
    @Override
    protected void onPluginInitSuccess() {
        super.onPluginInitSuccess();
        // Both callbacks hand code, subCode and msg to the SDK singleton unchanged.
        this.plugin.setListener(new IUserListener() {
            @Override
            public void onLoginResult(Integer code, Integer subCode, String msg) {
                SDK.getInstance().onLoginResult(code, subCode, msg);
            }

            @Override
            public void onLogoutResult(Integer code, Integer subCode, String msg) {
                SDK.getInstance().onLogoutResult(code, subCode, msg);
            }
        });
    }

    @Override
    public void onActivityCreate(Activity activity) {
        super.onActivityCreate(activity);
        if(this.plugin != null){
            this.plugin.setActivity(activity);
        }
    }

    @Override
    public void onPrivacyAgreement() {
        // Unlike most calls, this one does not create the plugin, so an agreement given before
        // creation does not reach the plugin.
        super.onPrivacyAgreement();
        if(this.plugin != null){
            this.plugin.onPrivacyAgreement();
        }
    }

    /*
    Plugins
     */
    public void login(){
        if(this.checkPluginAvailable()){
            this.plugin.login();
        }
    }
    public void loginWithoutRealnameAuth(){
        if(this.checkPluginAvailable()){
            this.plugin.loginWithoutRealnameAuth();
        }
    }

    public void switchLogin(){
        if(this.checkPluginAvailable()){
            // Switching is logout then login on the same plugin, in that order, with no wait or
            // check between the two calls.
            this.plugin.logout();
            this.plugin.login();
        }
    }

    public void logout(){
        if(this.checkPluginAvailable()){
            this.plugin.logout();
        }
    }

    public boolean isLogin(){
        if(this.checkPluginAvailable()){
            return this.plugin.isLogin();
        }
        return false;
    }

    public String getSid(){
        if(this.checkPluginAvailable()){
            return this.plugin.getSid();
        }
        return "";
    }
    public void saveSid(String sid){
        // Without a plugin, the value is not kept anywhere.
        if(this.checkPluginAvailable()){
            this.plugin.saveSid(sid);
        }
    }
    public String getUid(){
        if(this.checkPluginAvailable()){
            return this.plugin.getUid();
        }
        return "";
    }
    public void saveUid(String uid){
        if(this.checkPluginAvailable()){
            this.plugin.saveUid(uid);
        }
    }
    public JSONObject getChannelLoginParams(){
        if(this.checkPluginAvailable()){
            return this.plugin.getChannelLoginParams();
        }
        // Returns null rather than an empty object when no plugin exists, unlike the channel
        // proxy's params getter.
        return null;
    }

    public void showAgreementWithLicence(){
        if(this.checkPluginAvailable()){
            this.plugin.showAgreementWithLicence();
        }
    }

    public void showAgreementWithPrivacy(){
        if(this.checkPluginAvailable()){
            this.plugin.showAgreementWithPrivacy();
        }
    }

    @Override
    public int getSDKTypeId() {
        return SDKDefine.SDK_PLUGIN_TYPE_LOGIN;
    }
}
