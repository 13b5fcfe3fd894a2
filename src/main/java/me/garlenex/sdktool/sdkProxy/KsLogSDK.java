/*
 * Relays retention, registration, payment and game milestone events to a log plugin held by a
 * lazily created singleton. The base class creates the plugin from the config fetched in init, at
 * application start, at activity creation or on the first event, as configured. Each event method
 * is a plain pass-through that does nothing when no plugin can be obtained, so events sent before
 * the plugin exists are not queued.
 */
package me.garlenex.sdktool.sdkProxy;

import android.app.Activity;

import me.garlenex.sdktool.SDKDefine;
import me.garlenex.sdktool.sdk.IKsLogSDK;

public class KsLogSDK extends BaseSDKProxy<KsLogSDK, IKsLogSDK>{
    private static KsLogSDK instance;

    public static KsLogSDK getInstance(){
        if(instance == null){
            instance = new KsLogSDK();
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
    }

    @Override
    public void onActivityCreate(Activity activity) {
        super.onActivityCreate(activity);
        // Set after super so that a plugin created at the activity stage gets the activity at
        // once.
        if(this.plugin != null){
            this.plugin.setActivity(activity);
        }
    }

    /*
    Plugins
     */
    public void onAppActive() {
        // The first event call may be what creates the plugin, when the config sets first use as
        // the stage.
        if(this.checkPluginAvailable()){
            this.plugin.onAppActive();
        }
    }
    public void onNextDayStay() {
        if(this.checkPluginAvailable()){
            this.plugin.onNextDayStay();
        }
    }
    public void onWeekStay() {
        if(this.checkPluginAvailable()){
            this.plugin.onWeekStay();
        }
    }

    /**
     * Each day-specific retention event maps to its own plugin method; no day count is computed
     * here.
     */
    public void on2dayStay() {
        if(this.checkPluginAvailable()){
            this.plugin.on2dayStay();
        }
    }
    public void on3dayStay() {
        if(this.checkPluginAvailable()){
            this.plugin.on3dayStay();
        }
    }
    public void on4dayStay() {
        if(this.checkPluginAvailable()){
            this.plugin.on4dayStay();
        }
    }
    public void on5dayStay() {
        if(this.checkPluginAvailable()){
            this.plugin.on5dayStay();
        }
    }
    public void on6dayStay() {
        if(this.checkPluginAvailable()){
            this.plugin.on6dayStay();
        }
    }
    public void on14dayStay() {
        if(this.checkPluginAvailable()){
            this.plugin.on14dayStay();
        }
    }
    public void on30dayStay() {
        if(this.checkPluginAvailable()){
            this.plugin.on30dayStay();
        }
    }
    public void onRegister() {
        if(this.checkPluginAvailable()){
            this.plugin.onRegister();
        }
    }

    /**
     * The amount passes as a double with no rounding or range check.
     */
    public void onPay(double value) {
        if(this.checkPluginAvailable()){
            this.plugin.onPay(value);
        }
    }

    public void onGameUpgradeRole(int value) {
        if(this.checkPluginAvailable()){
            this.plugin.onGameUpgradeRole(value);
        }
    }
    public void onGameWatchRewardVideo() {
        if(this.checkPluginAvailable()){
            this.plugin.onGameWatchRewardVideo();
        }
    }
    public void onPassKeyGameCard() {
        if(this.checkPluginAvailable()){
            this.plugin.onPassKeyGameCard();
        }
    }

    @Override
    public int getSDKTypeId() {
        return SDKDefine.SDK_PLUGIN_TYPE_KSLOG;
    }
}
