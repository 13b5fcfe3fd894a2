/*
 * Level-filtered logging to Logcat under one tag, with each accepted message also passed to an
 * optional listener. A message goes out only when its SDKDefine level constant is at least
 * logLevel, so raising logLevel silences levels whose constants fall below it.
 */
package me.garlenex.sdktool.utils;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

import me.garlenex.sdktool.SDKDefine;
import me.garlenex.sdktool.listener.ILogWriteListener;

public class LogUtils {
    public final static String LOG_TAG = "garlenex";
    //日志级别，debug时赋值，release时赋值
    public static int logLevel = SDKDefine.LOG_LEVEL_DEBUG;

    //日志写入监听器
    public static ILogWriteListener listener = null;

    public static void e(String msg, Throwable e) {
        if (SDKDefine.LOG_LEVEL_ERROR >= logLevel) {
            Log.e(LOG_TAG, msg, e);
            if(listener != null) {
                // The listener gets the message followed by the full stack trace as text, while
                // Logcat receives the Throwable itself.
                listener.onLogError(msg + "\n" + getThrowableString(e));
            }
        }
    }

    public static void e(String msg) {
        if (SDKDefine.LOG_LEVEL_ERROR >= logLevel) {
            Log.e(LOG_TAG, msg);
            if(listener != null) {
                listener.onLogError(msg);
            }
        }
    }

    public static void i(String msg) {
        if (SDKDefine.LOG_LEVEL_INFO >= logLevel) {
            Log.i(LOG_TAG, msg);
            if(listener != null) {
                listener.onLogInfo(msg);
            }
        }
    }

    public static void w(String msg) {
        if (SDKDefine.LOG_LEVEL_WARNING >= logLevel) {
            Log.w(LOG_TAG, msg);
            if(listener != null) {
                listener.onLogWarning(msg);
            }
        }
    }

    public static void d(String msg) {
        if (SDKDefine.LOG_LEVEL_DEBUG >= logLevel) {
            Log.d(LOG_TAG, msg);
            if(listener != null) {
                listener.onLogDebug(msg);
            }
        }
    }

    protected static String getThrowableString(Throwable e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // Writes the same trace printStackTrace would print, but into a string buffer.
        e.printStackTrace(pw);
        return sw.toString();
    }
}
