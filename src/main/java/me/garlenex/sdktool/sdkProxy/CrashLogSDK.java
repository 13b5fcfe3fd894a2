/*
 * Forwards exception reports to a crash log plugin held by a lazily created singleton, which
 * creates the plugin at the configured stage; reports made while no plugin can be obtained are
 * dropped.
 */
package me.garlenex.sdktool.sdkProxy;

import android.app.Activity;

import me.garlenex.sdktool.SDKDefine;
import me.garlenex.sdktool.sdk.ICrashLogSDK;

public class CrashLogSDK extends BaseSDKProxy<CrashLogSDK, ICrashLogSDK>{
    private static CrashLogSDK instance;

    public static CrashLogSDK getInstance(){
        if(instance == null){
            instance = new CrashLogSDK();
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
        if(this.plugin != null){
            this.plugin.setActivity(activity);
        }
    }

    /*
    Plugins
     */
    public void reportException(int type, String tag, String exception, String stackTrace, boolean crash){
        // This call may itself create the plugin when the config allows creation on first use.
        if(this.checkPluginAvailable()){
            this.plugin.reportException(type, tag, exception, stackTrace, crash);
        }
    }

    @Override
    public int getSDKTypeId() {
        // Selects the crash log config in init and the crash log plugin in the factory.
        return SDKDefine.SDK_PLUGIN_TYPE_CRASHLOG;
    }
}
