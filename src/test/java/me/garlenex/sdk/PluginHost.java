package me.garlenex.sdk;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import me.garlenex.sdktool.SDK;
import me.garlenex.sdktool.SDKFactory;
import me.garlenex.sdktool.UnityPlugin;
import me.garlenex.sdktool.listener.ISDKListener;
import me.garlenex.sdktool.sdkProxy.*;
import me.garlenex.sdktool.utils.ViewUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app with its SDK started afresh and a game screen up: a plain activity whose root is a
 * FrameLayout, as the Flutter view is. Every result the SDK gives the game is kept in results.
 */
public class PluginHost implements ISDKListener {
    public final List<String> results = new ArrayList<>();
    public Activity activity;
    public FrameLayout root;

    /** Drops the SDK's singletons, as statics outlive a test. */
    public static void resetSdk() throws Exception {
        Class<?>[] classes = {SDK.class, SDKFactory.class, ChannelSDK.class, UserSDK.class, ShareSDK.class,
                CrashLogSDK.class, AppLogSDK.class, KsLogSDK.class, AdRewardVideoSDK.class,
                AdInterstitialSDK.class, AdSplashSDK.class, AdBannerSDK.class, AdNativeSDK.class};
        for (Class<?> c : classes) {
            ReflectionHelpers.setStaticField(c, "instance", null);
        }
    }

    /** Starts the app again: ZQMobaApplication.onCreate. */
    public static void startApp() {
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** What the game screen does on create: root view, listener, then SDK.onCreate. */
    public static PluginHost openScreen() {
        PluginHost host = new PluginHost();
        host.activity = Robolectric.buildActivity(Activity.class).setup().get();
        host.root = new FrameLayout(host.activity);
        host.activity.setContentView(host.root);
        ViewUtil.setRootView(host.activity, host.root);
        UnityPlugin.instance().setContext(host.activity);
        SDK.getInstance().setSDKListener(host);
        SDK.getInstance().onCreate(host.activity, null);
        return host;
    }

    public static PluginHost start() throws Exception {
        resetSdk();
        startApp();
        return openScreen();
    }

    @Override
    public void onSDKInitSucceed() {
        results.add("init");
    }

    @Override
    public void onShareResult(int code, int platform, String desc) {
        results.add("share:" + code + ":" + platform);
    }

    @Override
    public void onLoginResult(int code, int type, String desc) {
        results.add("login:" + code);
    }

    @Override
    public void onLogoutResult(int code, int type, String desc) {
        results.add("logout:" + code);
    }

    @Override
    public void onAdResult(int type, int code, String sdkCode, String msg) {
        results.add("ad:" + type + ":" + code + (code == 3 ? ":" + sdkCode + ":" + msg : ""));
    }
}
