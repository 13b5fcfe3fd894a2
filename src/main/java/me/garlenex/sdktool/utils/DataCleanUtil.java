/*
 * Asks Android to wipe all of this app's data; a missing ActivityManager counts as a refused
 * request.
 */
package me.garlenex.sdktool.utils;

import android.app.ActivityManager;
import android.content.Context;

public class DataCleanUtil {
    /**
     * 清除应用的全部用户数据（系统随后结束应用进程）
     * @return whether Android accepted the request
     */
    public static boolean initiateClearUserData(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return am != null && am.clearApplicationUserData();
    }
}
