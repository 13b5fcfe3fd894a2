/*
 * Exposes an interstitial ad plugin through a lazily created singleton, with the same stage-driven
 * plugin creation as the other proxies. Results from the plugin reach the SDK singleton tagged
 * with the interstitial type id. When no plugin can be obtained, load, show and loadAndShow report
 * a no-ads result there instead. Unlike the banner proxy, it offers no hide call.
 */
package me.garlenex.sdktool.sdkProxy;

import android.app.Activity;

import me.garlenex.sdktool.SDK;
import me.garlenex.sdktool.SDKDefine;
import me.garlenex.sdktool.listener.IAdListener;
import me.garlenex.sdktool.sdk.IAdSDK;

public class AdInterstitialSDK extends BaseSDKProxy<AdInterstitialSDK, IAdSDK>{
    private static AdInterstitialSDK instance;

    public static AdInterstitialSDK getInstance(){
        if(instance == null){
            instance = new AdInterstitialSDK();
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
        // The listener maps every plugin result to the interstitial type id, so one SDK callback
        // can serve all ad kinds.
        this.plugin.setListener(new IAdListener() {
            @Override
            public void onAdResult(int result, String code, String msg) {
                SDK.getInstance().onAdResult(SDKDefine.SDK_PLUGIN_TYPE_AD_INTERSTITIAL, result, code, msg);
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
        // checkPluginAvailable may create the plugin on this first use when the config allows
        // stage 2 and no earlier stage has tried.
        if(this.checkPluginAvailable()){
            this.plugin.load(adId, widthExpressPX);
        } else {
            SDK.getInstance().onAdResult(SDKDefine.SDK_PLUGIN_TYPE_AD_INTERSTITIAL, SDKDefine.SDK_AD_RESULT_NO_ADS, "", "");
        }
    }

    public void show(){
        if(this.checkPluginAvailable()){
            this.plugin.show();
        } else {
            SDK.getInstance().onAdResult(SDKDefine.SDK_PLUGIN_TYPE_AD_INTERSTITIAL, SDKDefine.SDK_AD_RESULT_NO_ADS, "", "");
        }
    }

    public void loadAndShow(String adId, int widthExpressPX){
        if(this.checkPluginAvailable()){
            this.plugin.loadAndShow(adId, widthExpressPX);
        } else {
            SDK.getInstance().onAdResult(SDKDefine.SDK_PLUGIN_TYPE_AD_INTERSTITIAL, SDKDefine.SDK_AD_RESULT_NO_ADS, "", "");
        }
    }

    @Override
    public int getSDKTypeId() {
        return SDKDefine.SDK_PLUGIN_TYPE_AD_INTERSTITIAL;
    }
}
