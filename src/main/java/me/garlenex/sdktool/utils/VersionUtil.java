/*
 * Reports whether the installed package's lastUpdateTime differs from the one saved through
 * SPUtils, and saves the new time when it does. The check runs once per process, and later calls
 * return the cached answer.
 */
package me.garlenex.sdktool.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class VersionUtil {

    private  static boolean hasRequestNewVersion = false;
    private static boolean isNewVersion = false;

    public static boolean isNewVersion(Context context) {
        if (!hasRequestNewVersion) {
            // The flag is set before the lookup, so a failed lookup is not retried and its cached
            // answer stays false.
            hasRequestNewVersion = true;
            try {
                long lastUpdateTime = (long) SPUtils.get(context, "lastUpdateTime", 0L);
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                long time = packageInfo.lastUpdateTime;
                // With no saved time the default 0 differs from the real time, so a first run also
                // counts as a new version.
                if (lastUpdateTime != time) {
                    SPUtils.put(context, "lastUpdateTime", time);
                    isNewVersion = true;
                } else {
                    isNewVersion = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                isNewVersion = false;
            }
        }
        return isNewVersion;
    }
}
