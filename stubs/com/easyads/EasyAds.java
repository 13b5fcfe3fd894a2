/*
 * Stand-in for the EasyAds ad aggregator's entry class (not served by any registry here): it keeps
 * the debug switch and log level that the stand-in ad classes log by.
 */
package com.easyads;

import android.util.Log;

import com.easyads.model.EALogLevel;

public class EasyAds {
    private static final String TAG = "EasyAds";

    private static boolean sDebug = false;
    private static EALogLevel sLogLevel = EALogLevel.DEFAULT;

    public static void setDebug(boolean debug, EALogLevel logLevel) {
        sDebug = debug;
        sLogLevel = logLevel;
    }

    /** Logs msg when debug is on and the log level reaches the given level. */
    public static void log(EALogLevel level, String msg) {
        if (sDebug && level.ordinal() <= sLogLevel.ordinal()) {
            Log.d(TAG, msg);
        }
    }
}
