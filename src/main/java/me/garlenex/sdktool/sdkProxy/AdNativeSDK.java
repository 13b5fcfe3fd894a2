/*
 * Routes native ad requests through a lazily created singleton to a plugin that the base class
 * creates at the configured stage. The plugin's results go to the SDK singleton under the native
 * ad type id. Load, hide, show and loadAndShow each fall back to a no-ads callback under that id
 * when no plugin is available, so a call that cannot reach a plugin still produces a callback.
 */
package me.garlenex.sdktool.sdkProxy;

import android.app.Activity;

import me.garlenex.sdktool.SDK;
import me.garlenex.sdktool.SDKDefine;
import me.garlenex.sdktool.listener.IAdListener;
import me.garlenex.sdktool.sdk.IAdSDK;

public class AdNativeSDK extends BaseSDKProxy<AdNativeSDK, IAdSDK>{
    private static AdNativeSDK instance;

    public static AdNativeSDK getInstance(){
        if(instance == null){
            instance = new AdNativeSDK();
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
        this.plugin.setListener(new IAdListener() {
            @Override
            public void onAdResult(int result, String code, String msg) {
                // Forwards code and msg unchanged; only the type id is added.
                SDK.getInstance().onAdResult(SDKDefine.SDK_PLUGIN_TYPE_AD_Native, result, code, msg);
            }
        });
    }

    @Override
    public void onActivityCreate(Activity activity) {
        super.onActivityCreate(activity);
        if(this.plugin != null){
            // Runs after super so that a plugin created by the activity-stage attempt in super
            // also receives the activity.
            this.plugin.setActivity(activity);
        }
    }

    /*
    Plugins
     */
    public void load(String adId, int widthExpressPX){
        if(this.checkPluginAvailable()){
            this.plugin.load(adId, widthExpressPX);
        } else {
            SDK.getInstance().onAdResult(SDKDefine.SDK_PLUGIN_TYPE_AD_Native, SDKDefine.SDK_AD_RESULT_NO_ADS, "", "");
        }
    }

    public void hide(){
        if(this.checkPluginAvailable()){
            this.plugin.hide();
        } else {
            // hide also reports no-ads when no plugin exists, so callers see the same callback for
            // every call that cannot reach a plugin.
            SDK.getInstance().onAdResult(SDKDefine.SDK_PLUGIN_TYPE_AD_Native, SDKDefine.SDK_AD_RESULT_NO_ADS, "", "");
        }
    }

    public void show(){
        if(this.checkPluginAvailable()){
            this.plugin.show();
        } else {
            SDK.getInstance().onAdResult(SDKDefine.SDK_PLUGIN_TYPE_AD_Native, SDKDefine.SDK_AD_RESULT_NO_ADS, "", "");
        }
    }

    public void loadAndShow(String adId, int widthExpressPX){
        if(this.checkPluginAvailable()){
            this.plugin.loadAndShow(adId, widthExpressPX);
        } else {
            SDK.getInstance().onAdResult(SDKDefine.SDK_PLUGIN_TYPE_AD_Native, SDKDefine.SDK_AD_RESULT_NO_ADS, "", "");
        }
    }

    @Override
    public int getSDKTypeId() {
        return SDKDefine.SDK_PLUGIN_TYPE_AD_Native;
    }
}
