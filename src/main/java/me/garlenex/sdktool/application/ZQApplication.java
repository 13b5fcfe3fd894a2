/*
 * Application subclass that, when created, initializes the SDKFactory singleton and then the SDK
 * singleton, passing itself as the context.
 */
package me.garlenex.sdktool.application;

import androidx.multidex.MultiDexApplication;

import me.garlenex.sdktool.SDK;
import me.garlenex.sdktool.SDKFactory;

public class ZQApplication extends MultiDexApplication {
    private boolean bInited = false;
    @Override
    public void onCreate(){
        super.onCreate();
        // The flag keeps both init calls from running a second time on this same instance.
        if (!bInited){
            SDKFactory.getInstance().init(this);
            SDK.getInstance().init(this);
            bInited = true;
        }
    }

}
