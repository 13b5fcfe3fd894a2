/*
 * Reports an exception's type, name, message and stack trace, with a flag for whether it went
 * uncaught.
 */
package me.garlenex.sdktool.sdk;

import android.app.Activity;

public interface ICrashLogSDK {

    void setActivity(Activity activity);

    void reportException(int type, String errorName, String errorMessage, String stackTrace, boolean uncaughtException);

}
