/*
 * Wraps a reward video ad plugin in a lazily created singleton. From the config fetched in init,
 * the base class decides whether the plugin is created at application start, at activity creation
 * or on the first call. Plugin results go to the SDK singleton under the reward video type id, and
 * calls that find no plugin report a no-ads result under the same id.
 */
package me.garlenex.sdktool.sdkProxy;

import android.app.Activity;

import me.garlenex.sdktool.SDK;
import me.garlenex.sdktool.SDKDefine;
import me.garlenex.sdktool.listener.IAdListener;
import me.garlenex.sdktool.sdk.IAdSDK;

public class AdRewardVideoSDK extends BaseSDKProxy<AdRewardVideoSDK, IAdSDK>{
    private static AdRewardVideoSDK instance;

    public static AdRewardVideoSDK getInstance(){
        if(instance == null){
            instance = new AdRewardVideoSDK();
            // Creating and initializing here means the config is fetched only on first access.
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
        // The SDK singleton is looked up on each result rather than stored, so results go to
        // whatever instance it returns at that time.
        this.plugin.setListener(new IAdListener() {
            @Override
            public void onAdResult(int result, String code, String msg) {
                SDK.getInstance().onAdResult(SDKDefine.SDK_PLUGIN_TYPE_AD_REWARD_VIDEO, result, code, msg);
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
            // A missing plugin yields result -1 with empty code and msg, so the caller is not
            // left waiting.
            SDK.getInstance().onAdResult(SDKDefine.SDK_PLUGIN_TYPE_AD_REWARD_VIDEO, SDKDefine.SDK_AD_RESULT_NO_ADS, "", "");
        }
    }

    public void show(){
        if(this.checkPluginAvailable()){
            this.plugin.show();
        } else {
            // Without a plugin, show reports no-ads just as load does.
            SDK.getInstance().onAdResult(SDKDefine.SDK_PLUGIN_TYPE_AD_REWARD_VIDEO, SDKDefine.SDK_AD_RESULT_NO_ADS, "", "");
        }
    }

    public void loadAndShow(String adId, int widthExpressPX){
        if(this.checkPluginAvailable()){
            this.plugin.loadAndShow(adId, widthExpressPX);
        } else {
            SDK.getInstance().onAdResult(SDKDefine.SDK_PLUGIN_TYPE_AD_REWARD_VIDEO, SDKDefine.SDK_AD_RESULT_NO_ADS, "", "");
        }
    }

    @Override
    public int getSDKTypeId() {
        return SDKDefine.SDK_PLUGIN_TYPE_AD_REWARD_VIDEO;
    }
}
