/*
 * Sets up ad SDK debug logging, file logging and the SDK singletons when the application starts.
 * All of this happens only when the current process is the application's main process. In any
 * other process nothing runs, and that includes super.onCreate.
 */
package me.garlenex.moba;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.easyads.EasyAds;
import com.easyads.model.EALogLevel;

import me.garlenex.moba.util.Log4J;
import me.garlenex.sdktool.SDK;
import me.garlenex.sdktool.SDKDefine;
import me.garlenex.sdktool.SDKFactory;
import me.garlenex.sdktool.SDKPlugin;
import me.garlenex.sdktool.utils.AppUtil;

public class ZQMobaApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        // The process check guards every step below. Only the main process initializes logging and
        // the SDKs.
        if (isValidProcess(this)) {
            super.onCreate();

            //广告sdk调试日志
            EasyAds.setDebug(true, EALogLevel.MAX);

            //日志文件
            Log4J.initLog(this);

            //SDK
            SDKPlugin.getInstance().setLogLevel(SDKDefine.LOG_LEVEL_ALL);
            // The factory is initialized before SDK.getInstance().init. This order is kept from
            // the code as written.
            SDKFactory.getInstance().init(this);
            SDK.getInstance().init(this);
        }
    }

    //检查是否是主进程
    public boolean isValidProcess(Context context) {
        // If the process name cannot be found (null), the method returns false and initialization
        // is skipped.
        String processName = AppUtil.getCurProcessName(context);
        String targetProcessName = this.getApplicationInfo().processName;
        return processName != null && processName.equals(targetProcessName);
    }
}
