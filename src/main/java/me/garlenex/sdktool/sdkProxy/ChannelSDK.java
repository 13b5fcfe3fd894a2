/*
 * Holds the channel plugin behind a lazily created singleton and answers channel queries from it.
 * When the plugin is created, its init-succeeded callback is wired to the SDK singleton. Without a
 * plugin, the getters return fallbacks: empty strings, id 0 and a new empty JSONObject.
 */
package me.garlenex.sdktool.sdkProxy;

import android.app.Activity;

import me.garlenex.sdktool.SDK;
import me.garlenex.sdktool.SDKDefine;
import me.garlenex.sdktool.listener.IChannelListener;
import me.garlenex.sdktool.sdk.IChannelSDK;

import org.json.JSONObject;

public class ChannelSDK extends BaseSDKProxy<ChannelSDK, IChannelSDK>{

    private static ChannelSDK instance;

    public static ChannelSDK getInstance() {
        if (instance == null) {
            instance = new ChannelSDK();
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
        // Through this proxy, the SDK hears of init success only after the plugin exists and
        // signals it.
        this.plugin.setListener(new IChannelListener() {
            @Override
            public void onSDKInitSucceed() {
                SDK.getInstance().onSDKInitSucceed();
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
    public String getChannelAppId(){
        if(this.checkPluginAvailable()){
            return this.plugin.getChannelAppId();
        }
        return "";
    }
    public String getChannelName(){
        if(this.checkPluginAvailable()){
            return this.plugin.getChannelName();
        }
        return "";
    }
    public int getChannelId(){
        if(this.checkPluginAvailable()){
            return this.plugin.getChannelId();
        }
        return 0;
    }
    public JSONObject getChannelCustomParams(){
        if(this.checkPluginAvailable()){
            return this.plugin.getChannelCustomParams();
        }
        // A fresh object is returned on each call, so a caller that edits it changes nothing
        // shared.
        return new JSONObject();
    }

    @Override
    public int getSDKTypeId() {
        return SDKDefine.SDK_PLUGIN_TYPE_CHANNEL;
    }
}
