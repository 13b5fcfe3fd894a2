/*
 * Fronts a banner ad plugin through a lazily created singleton; the base class creates the plugin
 * at application start, at activity creation or on first use, whichever the config allows first.
 * Ad results from the plugin go to the SDK singleton tagged with the banner type id. Each public
 * call goes to the plugin when one can be obtained, and otherwise reports a no-ads result through
 * the same SDK callback.
 */
package me.garlenex.sdktool.sdkProxy;

import android.app.Activity;

import me.garlenex.sdktool.SDK;
import me.garlenex.sdktool.SDKDefine;
import me.garlenex.sdktool.listener.IAdListener;
import me.garlenex.sdktool.sdk.IAdSDK;

public class AdBannerSDK extends BaseSDKProxy<AdBannerSDK, IAdSDK>{
    private static AdBannerSDK instance;

    public static AdBannerSDK getInstance(){
        if(instance == null){
            instance = new AdBannerSDK();
            // init loads this type's config right away; without a config the base class never
            // creates the plugin.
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
        // Reached only after a non-null plugin is created, and a created plugin is never replaced,
        // so one listener is attached.
        this.plugin.setListener(new IAdListener() {
            @Override
            public void onAdResult(int result, String code, String msg) {
                SDK.getInstance().onAdResult(SDKDefine.SDK_PLUGIN_TYPE_AD_BANNER, result, code, msg);
            }
        });
    }

    @Override
    public void onActivityCreate(Activity activity) {
        // super may create the plugin at the activity stage, so it runs before the null check.
        super.onActivityCreate(activity);
        if(this.plugin != null){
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
            // With no plugin the caller still gets a callback: result -1 with empty code and
            // msg.
            SDK.getInstance().onAdResult(SDKDefine.SDK_PLUGIN_TYPE_AD_BANNER, SDKDefine.SDK_AD_RESULT_NO_ADS, "", "");
        }
    }

    public void hide(){
        if(this.checkPluginAvailable()){
            this.plugin.hide();
        } else {
            SDK.getInstance().onAdResult(SDKDefine.SDK_PLUGIN_TYPE_AD_BANNER, SDKDefine.SDK_AD_RESULT_NO_ADS, "", "");
        }
    }

    public void show(){
        if(this.checkPluginAvailable()){
            this.plugin.show();
        } else {
            SDK.getInstance().onAdResult(SDKDefine.SDK_PLUGIN_TYPE_AD_BANNER, SDKDefine.SDK_AD_RESULT_NO_ADS, "", "");
        }

    }

    public void loadAndShow(String adId, int widthExpressPX){
        if(this.checkPluginAvailable()){
            this.plugin.loadAndShow(adId, widthExpressPX);
        } else {
            SDK.getInstance().onAdResult(SDKDefine.SDK_PLUGIN_TYPE_AD_BANNER, SDKDefine.SDK_AD_RESULT_NO_ADS, "", "");
        }
    }

    @Override
    public int getSDKTypeId() {
        return SDKDefine.SDK_PLUGIN_TYPE_AD_BANNER;
    }
}
