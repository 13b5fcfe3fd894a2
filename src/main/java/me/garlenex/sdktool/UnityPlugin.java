/*
 * Static bridge that gives Unity access to Android services: installing an APK, package info,
 * stored key-value data, clipboard, screen and notch data, vibration, and messages back to Unity.
 * Most helpers read the Activity kept in a static field, so setContext must be called before them
 * or they fail with a NullPointerException. Messages go through the BroadcastUtil built in the
 * constructor, so an instance must exist before any static onEvent call. The launch URI and three
 * lifecycle flags are kept in static fields shared by every caller.
 */
package me.garlenex.sdktool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.core.content.FileProvider;

import java.io.File;

import me.garlenex.sdktool.utils.AppUtil;
import me.garlenex.sdktool.utils.BroadcastUtil;
import me.garlenex.sdktool.utils.ClipboardUtil;
import me.garlenex.sdktool.utils.DataCleanUtil;
import me.garlenex.sdktool.utils.JSONUtils;
import me.garlenex.sdktool.utils.LogUtils;
import me.garlenex.sdktool.utils.SPUtils;
import me.garlenex.sdktool.utils.ScreenUtil;
import me.garlenex.sdktool.utils.TNotifyValue;
import me.garlenex.sdktool.utils.VersionUtil;

import org.json.JSONObject;

// Unity Plugin SDK
public class UnityPlugin {

    private static UnityPlugin instance = null;
    /**
     * Set only by setContext and shared by all the static helpers below.
     */
    private static Activity context;
    private static BroadcastUtil broadcast = null;

    private static Vibrator vibrator = null;

    /**
     * Each construction replaces both the static instance and the broadcaster, so the newest
     * object is the one used for events.
     */
    public UnityPlugin() {
        instance = this;

        broadcast = new BroadcastUtil();
    }

    public static UnityPlugin instance() {
        if (instance == null) {
            instance = new UnityPlugin();
        }
        return instance;
    }

    /**
     * Static flags shared across the process; gameStart sets isGameStart to true.
     */
    public static TNotifyValue<Boolean> isGameStart = new TNotifyValue<Boolean>(false);
    public static TNotifyValue<Boolean> isRuleReady = new TNotifyValue<Boolean>(false);
    public static TNotifyValue<Boolean> isUnityReady = new TNotifyValue<Boolean>(false);
    /**
     * An empty string means no URI is pending; processUri sets it and clearUri resets it.
     */
    public static String ReceiveRunAppUri = "";
    public static final String ReceiveRunAppUriEvent = "ReceiveRunAppUri";

    /**
     * Stores the uri in ReceiveRunAppUri and broadcasts
     * {"type":"event","event":"ReceiveRunAppUri","uri":uri}.
     */
    public void processUri(String uri) {
        ReceiveRunAppUri = uri;
        JSONObject retMsg = new JSONObject();
        JSONUtils.setValue(retMsg, "type", "event");
        JSONUtils.setValue(retMsg, "event", ReceiveRunAppUriEvent);
        JSONUtils.setValue(retMsg, "uri", uri);
        onEvent(retMsg);
    }

    // Unity相关方法

    public Activity getContext() {
        return context;
    }

    public void setContext(Activity context) {
        UnityPlugin.context = context;
        // ScreenUtil gets the same Activity, so the screen queries below measure the current one.
        ScreenUtil.getInstance().setActivity(context);
    }

    /**
     * 广播通信
     */
    public static void onEvent(String eventMsg) {
        broadcast.onEvent(eventMsg);
    }

    public static void onEvent(final JSONObject data) {
        broadcast.onEvent(data);
    }

    public static void onEvent(String channel, JSONObject data) {
        broadcast.onEvent(channel, data);
    }

    public static String getDCIMDir() {
        // Needs no context, unlike the other helpers; the path is the shared DCIM folder.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    }

    /**
     * 获取Apk路径
     */
    public static String getPackagePath() {
        String packagePath = null;
        try {
            // On failure the path stays null and GetPackagePathFail is broadcast to Unity.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            packagePath = appInfo.sourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            onEvent("GetPackagePathFail");
        }
        return packagePath;
    }

    /**
     * 安装Apk
     */
    public static void installPackage(String path) {
        File srcFile = new File(path);
        // A missing file only broadcasts InstallPackageFail and returns.
        if (!srcFile.exists()) {
            onEvent("InstallPackageFail");
            return;
        }
        try {
            // The installer reads the file through a file:// URI before Android N, so others may
            // read it but not write it.
            String[] command = {"chmod", "644", srcFile.getAbsolutePath()};
            Runtime runtime = Runtime.getRuntime();
            Process proc = runtime.exec(command);
            proc.waitFor();
        } catch (Exception e) {
            // A chmod failure is printed and installation goes on anyway.
            e.printStackTrace();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        //适配android N
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus .fileprovider, which must match a
            // FileProvider declared for this app, or getUriForFile throws
            // IllegalArgumentException. The read grant lets the installer open the content URI.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", srcFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(srcFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // After the installer starts, the Activity is finished and this process is killed, so code
        // after installPackage in the caller never runs.
        context.startActivity(intent);
        context.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 获取VersionCode
     */
    public static int getVersionCode() {
        // Returns 0 when package info cannot be read, after broadcasting GetVersionCodeFail.
        int code = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            code = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            onEvent("GetVersionCodeFail");
        }
        return code;
    }

    public static String getVersionName() {
        // Falls back to 1.0.0 on any exception, after broadcasting GetVersionNameFail.
        String versionName = "1.0.0";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            onEvent("GetVersionNameFail");
        }
        return versionName;
    }

    public void destroy() {

    }

    // /////////////////////// 游戏生命周期 ///////////////////////

    public static void gameStart() {
        LogUtils.i("Receive GameStart Event From Unity.");

        // The flag is set before SDK is told that game initialisation has finished.
        isGameStart.setValue(true);
        SDK.getInstance().onGameInitFinished();
    }

    // /////////////////////// Utils ///////////////////////
    public static String getUniqueName() {
        return context.getPackageName();
    }

    public static void restartApp(String pkgName) {
        AppUtil.restartApp(context, pkgName);
    }

    public static String getPackageMd5() {
        // Reads the md5Package key with an empty-string default.
        return (String) SPUtils.get(context, "md5Package", "");
    }

    public static void saveData(final String key, final int value) {
        SPUtils.put(context, key, value);
    }

    public static void eraseData(final String key) {
        SPUtils.remove(context, key);
    }

    public static int readData(final String key, final int defaultValue) {
        // The stored object is cast to Integer and unboxed, so a value kept under this key as
        // another type throws ClassCastException.
        return (int) SPUtils.get(context, key, defaultValue);
    }

    public static void saveText(final String key, final String value) {
        SPUtils.put(context, key, value);
    }

    public static String readText(final String key, final String defaultValue) {
        return (String) SPUtils.get(context, key, defaultValue);
    }

    public static int runApp(String packageName) {
        // Unity receives the position of AppUtil's result in its enum, so reordering that enum
        // changes the numbers Unity sees.
        return AppUtil.RunApp(context, packageName).ordinal();
    }

    public static boolean copyTextToClipboard(String text) {
        return ClipboardUtil.copyTextToClipboard(context, text);
    }

    public static String getTextFromClipboard() {
        return ClipboardUtil.getTextFromClipboard(context);
    }

    public static String getUri() {
        // Null is turned into an empty string, so Unity never gets null.
        return ReceiveRunAppUri == null ? "" : ReceiveRunAppUri;
    }

    public static void clearUri() {
        ReceiveRunAppUri = "";
    }

    public static boolean jumpToAppMarket(String packageName) {
        // Passes both this app's package name and the given packageName to AppUtil.
        return AppUtil.jumpToMarket(context, context.getPackageName(), packageName);
    }

    public static String getAppMarketPackageName() {
        return AppUtil.getMarketPackageName(context);
    }

    public static boolean isNewVersion() {
        return VersionUtil.isNewVersion(context);
    }

    public static boolean isXiaoMi() {
        return ScreenUtil.getInstance().isXiaomi();
    }

    public static int getScreenWidth() {
        return ScreenUtil.getInstance().getScreenWidth();
    }

    public static int getScreenHeight() {
        return ScreenUtil.getInstance().getScreenHeight();
    }

    public static boolean isNotchEnable() {
        return ScreenUtil.getInstance().isNotchEnable();
    }

    public static int getNotchWidth() {
        return ScreenUtil.getInstance().getNotchWidth();
    }

    public static boolean resetApp() {
        return DataCleanUtil.initiateClearUserData(context);
    }

    public static void vibrate() {
        // Default pulse of 250 ms.
        UnityPlugin.vibrate(250);
    }

    public static void vibrate(long milliseconds) {
        if (vibrator == null) {
            // The service is looked up once and cached in the static field for later calls.
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
        if (vibrator != null) {
            // API 26 and above use a one-shot VibrationEffect at default amplitude; older versions
            // use the plain duration call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(milliseconds);
            }
        }
    }
}
