/*
 * Stand-in for the crash-report plug-in (type 8; the crash-report service is not rebuilt): each
 * report is written with all its values to the log.
 */
package me.garlenex.sdk.channel;

import android.app.Activity;
import android.content.Context;

import me.garlenex.sdktool.SDKConfig;
import me.garlenex.sdktool.sdk.ICrashLogSDK;
import me.garlenex.sdktool.utils.LogUtils;

public class CrashLogPlugin implements ICrashLogSDK {

    public CrashLogPlugin(Context context, SDKConfig config) {
    }

    @Override
    public void setActivity(Activity activity) {
    }

    @Override
    public void reportException(int type, String errorName, String errorMessage, String stackTrace, boolean uncaughtException) {
        LogUtils.e("CrashLog exception type=" + type + " name=" + errorName + " message=" + errorMessage
                + " uncaught=" + uncaughtException + "\n" + stackTrace);
    }
}
