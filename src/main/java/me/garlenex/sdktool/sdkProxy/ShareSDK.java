/*
 * Sends share requests to a share plugin through a lazily created singleton, and relays share
 * results to the SDK singleton. Both calls return false when no plugin can be obtained, so a
 * missing plugin looks the same as an unsupported platform or a failed share.
 */
package me.garlenex.sdktool.sdkProxy;

import android.app.Activity;

import me.garlenex.sdktool.SDK;
import me.garlenex.sdktool.SDKDefine;
import me.garlenex.sdktool.entity.ShareContent;
import me.garlenex.sdktool.listener.IShareListener;
import me.garlenex.sdktool.sdk.IShareSDK;

public class ShareSDK extends BaseSDKProxy<ShareSDK, IShareSDK>{
    private static ShareSDK instance;

    public static ShareSDK getInstance(){
        if(instance == null){
            instance = new ShareSDK();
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
        this.plugin.setListener(new IShareListener() {
            @Override
            public void onShareResult(int errCode, int type, String desc) {
                // errCode, type and desc pass through unchanged; unlike the ad proxies, no type id
                // is added here.
                SDK.getInstance().onShareResult(errCode, type, desc);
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
    public boolean Share(int sharePlatform, ShareContent content){
        if(this.checkPluginAvailable()){
            // The boolean is the plugin's direct return; results reported through the listener
            // arrive separately.
            return this.plugin.Share(sharePlatform, content);
        }

        return false;
    }

    public boolean isSupportPlatform(int sharePlatform){
        if(this.checkPluginAvailable()){
            return this.plugin.isSupportPlatform(sharePlatform);
        }

        return false;
    }
    @Override
    public int getSDKTypeId() {
        return SDKDefine.SDK_PLUGIN_TYPE_SHARE;
    }
}
