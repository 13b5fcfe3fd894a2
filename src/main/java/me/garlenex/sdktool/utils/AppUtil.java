/*
 * Static helpers for leaving, restarting or launching apps: open a store page for a package,
 * schedule a relaunch of this app and then end the process, find the current process name, and
 * start another installed app through its launcher activity. restartApp hands off to closeApp, so
 * the alarm has to be set before the process exits. RunApp reports its outcome through the nested
 * RunAppResult enum rather than throwing.
 */
package me.garlenex.sdktool.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import me.garlenex.sdktool.SDK;

public class AppUtil {


    /**
     * 获取应用市场包名
     * @param activity
     * @return
     */
    public static String getMarketPackageName(Activity activity) {
        // Reads the "GARLENEX_MARKET" meta-data entry. When it is empty, jumpToMarket leaves the
        // choice of store to the system.
        return ManifestUtil.getMetaData(activity, "GARLENEX_MARKET");
    }

    /**
     * 跳转应用市场
     * @param activity
     * @param packageName
     * @param marketPackageName 应用市场包名
     */
    public static boolean jumpToMarket(Activity activity, String packageName, String marketPackageName){
        try {
            // The market scheme is handled by whichever installed store claims it. An empty
            // packageName still builds a URI, and when no app can handle it the exception lands in
            // the catch and gives false.
            Uri uri = Uri.parse("market://details?id="+ packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // With a store package set, only that store may take the intent, so if that store is
            // not installed startActivity throws and false is returned.
            if(!TextUtils.isEmpty(marketPackageName))
                intent.setPackage(marketPackageName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;//如果未能正常启动应用市场
    }

    /**
     * Android平台重启APP的方法
     * @param activity
     * @param activityToForward
     */
    public static void restartApp(Activity activity, String activityToForward)
    {
        Context mContext = activity.getApplicationContext();
        Intent mStartActivity = new Intent(Intent.ACTION_MAIN);
        // activityToForward must be a fully qualified activity class inside this app's own package.
        mStartActivity.setClassName(mContext.getPackageName(),activityToForward);
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int mPendingIntentId = 0;
        // The relaunch is set one second ahead in wall-clock time (for example now = 1,000,000 ms
        // gives 1,001,000 ms), which leaves closeApp time to end the process first.
        long detTime = System.currentTimeMillis() + 1000;
        // FLAG_ONE_SHOT lets this pending intent fire only once, and request code 0 is fixed for
        // every call.
        PendingIntent mPendingIntent = PendingIntent.getActivity(mContext, mPendingIntentId, mStartActivity,
                PendingIntent.FLAG_ONE_SHOT);//一次性得
        AlarmManager mgr = (AlarmManager)mContext.getSystemService(Context.ALARM_SERVICE);
        // RTC does not wake the device, so if it is asleep at the set time, the restart waits
        // until it wakes.
        mgr.set(AlarmManager.RTC, detTime, mPendingIntent);
        //关闭整个程序
        closeApp(activity);
    }

    /**
     * 结束app，发出终止信号，并执行必要的清理工作
     * @param activity
     */
    public static void closeApp(Activity activity){
        // Finishing and the SDK close callback must both run before System.exit, because nothing
        // in this process runs after that call.
        activity.finish();//结束当前得activity的生命
        SDK.getInstance().onGameClose();
        System.exit(0);
    }

    //获取当前运行的进程名
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks up this process by matching its pid in the running-process list. Null is returned
        // when no entry matches.
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    public enum RunAppResult{
        Success,
        Fail,
        FailBecauseNoApp,
        FailBecausePermissionDenied
    }

    public static RunAppResult RunApp(Context context, String pkgName){
        try{
            PackageManager packageManager = context.getPackageManager();//应用管理器

            // A package that is not installed throws NameNotFoundException here, which maps to
            // FailBecauseNoApp.
            PackageInfo pi = packageManager.getPackageInfo(pkgName, 0);
            // 应用类别为Launch的所有Activity的Intent对象
            Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
            resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            resolveIntent.setPackage(pi.packageName);//设置要查询的包名
            // 通过getPackageManager()的queryIntentActivities方法取第一个结果，没有结果时抛出异常
            ResolveInfo resolveinfo = packageManager.queryIntentActivities(resolveIntent, 0).iterator().next();
            // If the app has no launcher activity, next() throws NoSuchElementException. The
            // generic catch then gives Fail, not FailBecauseNoApp.
            if (resolveinfo != null){
                // packagename = 参数packname
                String pName = resolveinfo.activityInfo.packageName;
                // 这个就是我们要找的该APP的LAUNCHER的Activity[组织形式：packagename.mainActivityname]
                String className = resolveinfo.activityInfo.name;
                Intent intent = new Intent(Intent.ACTION_MAIN);
                // An explicit component starts exactly the activity found above, instead of
                // letting the system choose one.
                intent.setComponent(new ComponentName(pName, className));
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // NEW_TASK is needed because context may be an application or other non-Activity
                // context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return RunAppResult.Success;
            }
        }
        catch (ActivityNotFoundException e){
            return RunAppResult.FailBecauseNoApp;
        }
        catch (PackageManager.NameNotFoundException e){
            return RunAppResult.FailBecauseNoApp;
        }
        catch (Exception e){
            e.printStackTrace();
            return RunAppResult.Fail;
        }
        // Reached only when the resolve result is null.
        return RunAppResult.Fail;
    }
}
