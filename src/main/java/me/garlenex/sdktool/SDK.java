/*
 * Central hub that the host activities and the game call into. It holds the process-wide
 * singleton, creates the SDK proxies once in init, and fans each lifecycle, input and permission
 * event out to registered listeners. Main-activity events go to the proxies (create and privacy
 * only) and to activityListenerList. Launch-activity events go to launchActivityListenerList, and
 * game events go to gameListenerList. Proxy results come back through the ISDKListener methods and
 * are passed on to the single external listener, if one is set. init must run before onCreate for
 * the proxies to see the activity.
 */
package me.garlenex.sdktool;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import me.garlenex.sdktool.listener.IActivityListener;
import me.garlenex.sdktool.listener.IGameListener;
import me.garlenex.sdktool.listener.ISDKListener;
import me.garlenex.sdktool.sdkProxy.AdBannerSDK;
import me.garlenex.sdktool.sdkProxy.AdInterstitialSDK;
import me.garlenex.sdktool.sdkProxy.AdNativeSDK;
import me.garlenex.sdktool.sdkProxy.AdRewardVideoSDK;
import me.garlenex.sdktool.sdkProxy.AdSplashSDK;
import me.garlenex.sdktool.sdkProxy.AppLogSDK;
import me.garlenex.sdktool.sdkProxy.BaseSDKProxy;
import me.garlenex.sdktool.sdkProxy.ChannelSDK;
import me.garlenex.sdktool.sdkProxy.CrashLogSDK;
import me.garlenex.sdktool.sdkProxy.KsLogSDK;
import me.garlenex.sdktool.sdkProxy.ShareSDK;
import me.garlenex.sdktool.sdkProxy.UserSDK;
import me.garlenex.sdktool.utils.LogUtils;

/**
 * 游戏功能处理类
 */
public class SDK implements ISDKListener {
    /**
     * Listeners for the main activity; the ad wrappers register here so they can drop their ad
     * objects on destroy. Being an ArrayList, it accepts the same listener twice, and that
     * listener is then called twice.
     */
    private final List<IActivityListener> activityListenerList = new ArrayList<IActivityListener>();
    /**
     * A separate list fed only by the onLaunch methods, so launch-activity events never reach
     * main-activity listeners.
     */
    private final List<IActivityListener> launchActivityListenerList = new ArrayList<IActivityListener>();
    private final List<IGameListener> gameListenerList = new ArrayList<IGameListener>();
    /**
     * Bound to the main looper at construction, so posted runnables run on the UI thread no matter
     * which thread calls runOnMainThread.
     */
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    private ISDKListener listener;
    /**
     * Set before the proxies are created, so a second init call returns at once and the proxies
     * are never added twice.
     */
    private boolean hasInit = false;
    private static SDK instance;
    /**
     * The last activity passed to onCreate or onLaunchCreate; exitGame and runOnUiThread use it.
     */
    private Activity activity;
    private Application application;
    private SDKConfig sdkConfig;
    /**
     * Filled only by initSDKProxies; the list order is the order in which proxies receive
     * application, activity and privacy callbacks.
     */
    private final List<BaseSDKProxy> proxies = new ArrayList<>();

    private SDK() {

    }

    public void init(Application application) {
        if (hasInit) {
            return;
        }
        LogUtils.d("SDK.init()");
        hasInit = true;

        this.application = application;

        // The config is read before the proxies are created, so getSDKConfig already returns it
        // during their onApplicationCreate.
        this.sdkConfig = SDKFactory.getInstance().getSDKConfig();
        this.initSDKProxies();
        // 执行proxy的onApplicationCreate方法
        for (BaseSDKProxy proxy : this.proxies) {
            proxy.onApplicationCreate(this.application);
        }
    }

    public static SDK getInstance() {
        // The instance is created on the first call but holds no proxies or config until init
        // runs.
        if (instance == null) {
            instance = new SDK();
        }
        return instance;
    }

    // 初始化SDK代理
    private void initSDKProxies() {
        // The channel proxy comes first and the ad proxies last; this order is the call order in
        // every proxy loop.
        proxies.add(ChannelSDK.getInstance());
        proxies.add(UserSDK.getInstance());
        proxies.add(ShareSDK.getInstance());
        proxies.add(CrashLogSDK.getInstance());
        proxies.add(AppLogSDK.getInstance());
        proxies.add(KsLogSDK.getInstance());
        proxies.add(AdRewardVideoSDK.getInstance());
        proxies.add(AdInterstitialSDK.getInstance());
        proxies.add(AdSplashSDK.getInstance());
        proxies.add(AdBannerSDK.getInstance());
        proxies.add(AdNativeSDK.getInstance());
    }

    public SDKConfig getSDKConfig() {
        return sdkConfig;
    }

    public int getChannel() {
        // getChannel may run before init, so it fetches the config itself if none is held yet.
        if (sdkConfig == null) {
            this.sdkConfig = SDKFactory.getInstance().getSDKConfig();
        }

        if (this.sdkConfig == null) {
            return 0;
        }

        // A missing key also yields 0, because getInt returns 0 for absent keys.
        return sdkConfig.getInt("Channel");
    }

    public void exitGame() {
        SDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Game listeners are told first, then the activity is finished, then System.exit
                // ends the process, so nothing posted after this runnable will run.
                SDK.getInstance().onGameClose();
                if (SDK.this.activity != null) {
                    SDK.this.activity.finish();
                }
                System.exit(0);
            }
        });
    }

    public void setSDKListener(ISDKListener listener) {
        this.listener = listener;
    }

    public void addActivityListener(IActivityListener listener) {
        // Adding or removing a listener from inside one of the dispatch loops below would make the
        // for-each throw ConcurrentModificationException.
        activityListenerList.add(listener);
    }

    public void addLaunchActivityListener(IActivityListener listener) {
        launchActivityListenerList.add(listener);
    }

    public void addGameListener(IGameListener listener) {
        gameListenerList.add(listener);
    }

    public void removeActivityListener(IActivityListener listener) {
        // Removes only the first matching entry; a listener that is not in the list leaves it
        // unchanged.
        activityListenerList.remove(listener);
    }

    public void removeLaunchActivityListener(IActivityListener listener) {
        launchActivityListenerList.remove(listener);
    }

    public void removeGameListener(IGameListener listener) {
        gameListenerList.remove(listener);
    }

    public void runOnMainThread(Runnable runnable) {
        if (mainThreadHandler != null) {
            // This always posts, so the runnable runs later even when the caller is already on the
            // main thread.
            mainThreadHandler.post(runnable);
        } else {
            if (this.activity != null) {
                this.activity.runOnUiThread(runnable);
            }
        }
    }

    public void runOnUiThread(Runnable r) {
        // Unlike runOnMainThread, this does nothing while no activity has been recorded.
        // Activity.runOnUiThread runs the runnable at once when the caller is already on the UI
        // thread.
        if (this.activity != null) {
            this.activity.runOnUiThread(r);
        }
    }

    public Context getContext() {
        // Null until init has stored the application.
        return this.application;
    }

    @Override
    public void onLoginResult(final int errCode, final int type, final String desc) {
        // Results are dropped when no external listener is set; the same holds for the other
        // forwarding methods below.
        if (this.listener != null) {
            this.listener.onLoginResult(errCode, type, desc);
        }
    }

    @Override
    public void onLogoutResult(final int errCode, final int type, final String desc) {
        if (this.listener != null) {
            this.listener.onLogoutResult(errCode, type, desc);
        }
    }

    @Override
    public void onShareResult(final int errCode, final int type, final String desc) {
        if (this.listener != null) {
            this.listener.onShareResult(errCode, type, desc);
        }
    }

    @Override
    public void onSDKInitSucceed() {
        if (this.listener != null) {
            this.listener.onSDKInitSucceed();
        }
    }

    @Override
    public void onAdResult(final int type, final int code, final String channelCode, final String sdkMsg) {
        if (this.listener != null) {
            this.listener.onAdResult(type, code, channelCode, sdkMsg);
        }
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        // The activity is recorded before the proxies run, so runOnUiThread and exitGame already
        // work inside their callbacks; proxies are notified before activity listeners.
        this.activity = activity;
        for (BaseSDKProxy proxy : this.proxies) {
            proxy.onActivityCreate(activity);
        }
        for (IActivityListener listener : activityListenerList) {
            listener.onCreate(activity, savedInstanceState);
        }
    }

    public void onPrivacyAgreement() {
        // Only the proxies hear about privacy consent; activity listeners are not told.
        for (BaseSDKProxy proxy : this.proxies) {
            proxy.onPrivacyAgreement();
        }
    }

    public void onStart() {
        for (IActivityListener listener : activityListenerList) {
            listener.onStart();
        }
    }

    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        for (IActivityListener listener : activityListenerList) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onBackPressed() {
        for (IActivityListener listener : activityListenerList) {
            listener.onBackPressed();
        }
    }

    public void onPause() {
        for (IActivityListener listener : activityListenerList) {
            listener.onPause();
        }
    }

    public void onResume() {
        for (IActivityListener listener : activityListenerList) {
            listener.onResume();
        }
    }

    public void onNewIntent(Intent intent) {
        for (IActivityListener listener : activityListenerList) {
            listener.onNewIntent(intent);
        }
    }

    public void onStop() {
        for (IActivityListener listener : activityListenerList) {
            listener.onStop();
        }
    }

    public void onDestroy() {
        // Listeners stay registered after destroy; the ad wrappers use this call to clear their
        // cached ad objects.
        for (IActivityListener listener : activityListenerList) {
            listener.onDestroy();
        }
    }

    public void onRestart() {
        for (IActivityListener listener : activityListenerList) {
            listener.onRestart();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every listener is called even after one returns true, and the result is the OR of all
        // answers. For example, listeners returning false, true and false are all three called,
        // and the method returns true. An empty list returns false.
        boolean result = false;
        for (IActivityListener listener : activityListenerList) {
            boolean currentResult = listener.onKeyDown(keyCode, event);
            if (currentResult) {
                result = true;
            }
        }
        return result;
    }

    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // Same rule as onKeyDown: there is no early exit, and the result is true if any listener
        // returned true.
        boolean result = false;
        for (IActivityListener listener : activityListenerList) {
            boolean currentResult = listener.onKeyLongPress(keyCode, event);
            if (currentResult) {
                result = true;
            }
        }
        return result;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean result = false;
        for (IActivityListener listener : activityListenerList) {
            boolean currentResult = listener.onKeyUp(keyCode, event);
            if (currentResult) {
                result = true;
            }
        }
        return result;
    }

    public boolean onGenericMotionEvent(MotionEvent event) {
        boolean result = false;
        for (IActivityListener listener : activityListenerList) {
            boolean currentResult = listener.onGenericMotionEvent(event);
            if (currentResult) {
                result = true;
            }
        }
        return result;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (IActivityListener listener : activityListenerList) {
            listener.onConfigurationChanged(newConfig);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        for (IActivityListener listener : activityListenerList) {
            listener.onSaveInstanceState(outState);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (IActivityListener listener : activityListenerList) {
            listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void onPermissionsGranted(int requestCode, List<String> perms) {
        for (IActivityListener listener : activityListenerList) {
            listener.onPermissionsGranted(requestCode, perms);
        }
    }

    public void onPermissionsDenied(int requestCode, List<String> perms) {
        for (IActivityListener listener : activityListenerList) {
            listener.onPermissionsDenied(requestCode, perms);
        }
    }

    public void onRationaleAccepted(int requestCode) {
        for (IActivityListener listener : activityListenerList) {
            listener.onRationaleAccepted(requestCode);
        }
    }

    public void onRationaleDenied(int requestCode) {
        for (IActivityListener listener : activityListenerList) {
            listener.onRationaleDenied(requestCode);
        }
    }

    public void onLaunchCreate(Activity activity, Bundle savedInstanceState) {
        // The launch activity becomes the recorded activity until the main onCreate replaces it;
        // no proxy is notified here.
        this.activity = activity;
        for (IActivityListener listener : launchActivityListenerList) {
            listener.onCreate(activity, savedInstanceState);
        }
    }

    public void onLaunchStart() {
        for (IActivityListener listener : launchActivityListenerList) {
            listener.onStart();
        }
    }

    public void onLaunchActivityResult(final int requestCode, final int resultCode, final Intent data) {
        for (IActivityListener listener : launchActivityListenerList) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onLaunchBackPressed() {
        for (IActivityListener listener : launchActivityListenerList) {
            listener.onBackPressed();
        }
    }

    public void onLaunchPause() {
        for (IActivityListener listener : launchActivityListenerList) {
            listener.onPause();
        }
    }

    public void onLaunchResume() {
        for (IActivityListener listener : launchActivityListenerList) {
            listener.onResume();
        }
    }

    public void onLaunchNewIntent(Intent intent) {
        for (IActivityListener listener : launchActivityListenerList) {
            listener.onNewIntent(intent);
        }
    }

    public void onLaunchStop() {
        for (IActivityListener listener : launchActivityListenerList) {
            listener.onStop();
        }
    }

    public void onLaunchDestroy() {
        for (IActivityListener listener : launchActivityListenerList) {
            listener.onDestroy();
        }
    }

    public void onLaunchRestart() {
        for (IActivityListener listener : launchActivityListenerList) {
            listener.onRestart();
        }
    }

    public boolean onLaunchKeyDown(int keyCode, KeyEvent event) {
        // Same OR rule as onKeyDown, applied over the launch listeners only.
        boolean result = false;
        for (IActivityListener listener : launchActivityListenerList) {
            boolean currentResult = listener.onKeyDown(keyCode, event);
            if (currentResult) {
                result = true;
            }
        }
        return result;
    }

    public void onLaunchConfigurationChanged(Configuration newConfig) {
        for (IActivityListener listener : launchActivityListenerList) {
            listener.onConfigurationChanged(newConfig);
        }
    }

    public void onLaunchSaveInstanceState(Bundle outState) {
        for (IActivityListener listener : launchActivityListenerList) {
            listener.onSaveInstanceState(outState);
        }
    }

    public void onGameInitFinished() {
        // Game listeners are independent of the activity lists and receive only these two events.
        for (IGameListener listener : gameListenerList) {
            listener.onGameInitFinished();
        }
    }

    public void onGameClose() {
        for (IGameListener listener : gameListenerList) {
            listener.onGameClose();
        }
    }
}
