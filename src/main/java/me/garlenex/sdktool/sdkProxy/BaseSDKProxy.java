package me.garlenex.sdktool.sdkProxy;

import android.app.Activity;
import android.app.Application;

import me.garlenex.sdktool.SDKConfig;
import me.garlenex.sdktool.SDKFactory;

/**
 * Shared lazy-init logic. Subclasses supply the type id and, through SDKType, the plugin
 * interface.
 */
public class BaseSDKProxy<ProxyType, SDKType> {
    protected SDKConfig config;
    protected SDKType plugin;

    private boolean hasTryInited = false;

    public void init(){
        // The base id -1 leaves config null, so a proxy that does not override getSDKTypeId never
        // creates a plugin.
        if(this.getSDKTypeId() != -1){
            this.config = SDKFactory.getInstance().getPluginConfig(this.getSDKTypeId());
        }
    }

    public void onApplicationCreate(Application application){
        this.tryInitPlugin(0);

    }

    public void onActivityCreate(Activity activity){
        this.tryInitPlugin(1);

    }

    protected boolean checkPluginAvailable(){
        // After one attempt, even a failed one, first use stops retrying. Lifecycle callbacks can
        // still retry.
        if(!this.hasTryInited && this.config != null){
            this.tryInitPlugin(2);
        }
        return this.plugin != null;
    }

    // Initializes the plugin only once its configured stage (0 app, 1 activity, 2 first use) is reached
    private void tryInitPlugin(int index) {
        if (this.plugin != null || this.config == null) {
            return;
        }

        // A stage proceeds only once its index has reached initializeIndex. With 1, app (0) may
        // not initialize, but activity (1) and first use (2) may.
        if (this.config.getInitializeIndex() > index) {
            return;
        }
        // Set before initPlugin, so a null result still counts as tried.
        this.hasTryInited = true;

        this.plugin = (SDKType) SDKFactory.getInstance().initPlugin(this.getSDKTypeId());

        if(this.plugin != null){
            this.onPluginInitSuccess();
        }
    }

    protected void onPluginInitSuccess(){
    }
    public int getSDKTypeId(){
        return -1;
    }
    public void onPrivacyAgreement(){

    }
}
