/*
 * Passes app analytics events to a log plugin through a lazily created singleton; the base class
 * creates the plugin at the configured stage from the config fetched in init. No listener is
 * attached, so apart from getSubChannel, data flows only from caller to plugin. Every call is
 * dropped silently when no plugin can be obtained, and getSubChannel then returns an empty string.
 */
package me.garlenex.sdktool.sdkProxy;

import android.app.Activity;

import me.garlenex.sdktool.SDKDefine;
import me.garlenex.sdktool.sdk.IAppLogSDK;

import org.json.JSONObject;

public class AppLogSDK extends BaseSDKProxy<AppLogSDK, IAppLogSDK>{
    private static AppLogSDK instance;

    public static AppLogSDK getInstance(){
        if(instance == null){
            instance = new AppLogSDK();
            instance.init();
        }

        return instance;
    }

    /*
    Override
     */
    @Override
    protected void onPluginInitSuccess() {
        // Adds nothing to the base hook, because this plugin reports nothing back through the SDK.
        super.onPluginInitSuccess();
    }

    @Override
    public void onActivityCreate(Activity activity) {
        super.onActivityCreate(activity);
        if(this.plugin != null){
            this.plugin.setActivity(activity);
        }
    }

    /*
    Plugins
     */
    public String getSubChannel(){
        // An empty string stands for an unavailable plugin, so callers cannot tell it apart from a
        // plugin that returns empty.
        if(this.checkPluginAvailable()){
            return this.plugin.getSubChannel();
        }
        return "";
    }

    public void setUserUniqueID(String uid){
        if(this.checkPluginAvailable()){
            this.plugin.setUserUniqueID(uid);
        }
    }

    public void onEventRegister(String method, boolean success) {
        if(this.checkPluginAvailable()){
            this.plugin.onEventRegister(method, success);
        }
    }

    public void onEventPurchase(String contentType, String contentName, String contentId, int contentNum, String paymentChannel, String currencyType, int currencyAmount, boolean success){
        // All eight purchase fields go through unchanged and in the same order; no checks are made
        // here on counts or amounts.
        if(this.checkPluginAvailable()){
            this.plugin.onEventPurchase(contentType, contentName, contentId, contentNum, paymentChannel, currencyType, currencyAmount, success);
        }
    }

    public void onGameAddiction(String level, JSONObject trackParams){
        if(this.checkPluginAvailable()){
            this.plugin.onGameAddiction(level, trackParams);
        }
    }

    public void adButtonClick(String AdSlotId, String renderType, String Scene){
        if(this.checkPluginAvailable()){
            this.plugin.adButtonClick(AdSlotId, renderType, Scene);
        }
    }

    public void adShow(String AdSlotId, String AdProvider, String Scene){
        if(this.checkPluginAvailable()){
            this.plugin.adShow(AdSlotId, AdProvider, Scene);
        }
    }

    public void adShowEnd(String AdSlotId, String AdProvider, String Scene, String AdResult){
        if(this.checkPluginAvailable()){
            this.plugin.adShowEnd(AdSlotId, AdProvider, Scene, AdResult);
        }
    }

    @Override
    public int getSDKTypeId() {
        return SDKDefine.SDK_PLUGIN_TYPE_LOG;
    }
}
