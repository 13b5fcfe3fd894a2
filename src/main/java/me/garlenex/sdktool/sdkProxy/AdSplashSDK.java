/*
 * Fronts a splash ad plugin through a lazily created singleton whose plugin the base class creates
 * at the stage named in the config. Plugin results pass to the SDK singleton tagged with the
 * splash type id. When no plugin can be obtained, load, show and loadAndShow report a no-ads
 * result under that id.
 */
package me.garlenex.sdktool.sdkProxy;

import android.app.Activity;

import me.garlenex.sdktool.SDK;
import me.garlenex.sdktool.SDKDefine;
import me.garlenex.sdktool.listener.IAdListener;
import me.garlenex.sdktool.sdk.IAdSDK;

public class AdSplashSDK extends BaseSDKProxy<AdSplashSDK, IAdSDK>{
    private static AdSplashSDK instance;

    public static AdSplashSDK getInstance(){
        if(instance == null){
            instance = new AdSplashSDK();
            instance.init();
        }

        return instance;
    }

    /*
    Override
     */
    @Override
    protected void onPluginInitSuccess() {
        // super does nothing in the base class; the work here is attaching the result listener to
        // the new plugin.
        super.onPluginInitSuccess();
        this.plugin.setListener(new IAdListener() {
            @Override
            public void onAdResult(int result, String code, String msg) {
                SDK.getInstance().onAdResult(SDKDefine.SDK_PLUGIN_TYPE_AD_SPLASH, result, code, msg);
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

    /*
    Plugins
     */
    public void load(String adId, int widthExpressPX){
        if(this.checkPluginAvailable()){
            this.plugin.load(adId, widthExpressPX);
        } else {
            SDK.getInstance().onAdResult(SDKDefine.SDK_PLUGIN_TYPE_AD_SPLASH, SDKDefine.SDK_AD_RESULT_NO_ADS, "", "");
        }
    }

    public void show(){
        if(this.checkPluginAvailable()){
            this.plugin.show();
        } else {
            SDK.getInstance().onAdResult(SDKDefine.SDK_PLUGIN_TYPE_AD_SPLASH, SDKDefine.SDK_AD_RESULT_NO_ADS, "", "");
        }
    }

    public void loadAndShow(String adId, int widthExpressPX){
        if(this.checkPluginAvailable()){
            // loadAndShow is a single plugin call; this proxy does not chain load and show itself.
            this.plugin.loadAndShow(adId, widthExpressPX);
        } else {
            SDK.getInstance().onAdResult(SDKDefine.SDK_PLUGIN_TYPE_AD_SPLASH, SDKDefine.SDK_AD_RESULT_NO_ADS, "", "");
        }
    }

    @Override
    public int getSDKTypeId() {
        // init uses this id to fetch this proxy's config, and the base class uses it to ask the
        // factory for the matching plugin.
        return SDKDefine.SDK_PLUGIN_TYPE_AD_SPLASH;
    }
}
