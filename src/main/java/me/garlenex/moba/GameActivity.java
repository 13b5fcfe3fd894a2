/*
 * Hosts the Flutter engine and passes most Android lifecycle, key and touch callbacks on to an
 * optional activity proxy that is loaded by reflection. configureFlutterEngine registers the
 * generated plugins and opens a method channel, and each call on that channel is handed to
 * GarlenexKitPlugin.invoke together with the SDKPlugin singleton. The proxy class name comes from
 * ActivityProxyUtil, and the instance comes from that class's static getInstance. It is bound to
 * this activity and then called after super for most callbacks, before super in onDestroy, and
 * before super for key and motion events. Any launch URI on the starting or a new intent is handed
 * to UnityPlugin.
 */
package me.garlenex.moba;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;

import me.garlenex.moba.activity.IActivityProxy;
import me.garlenex.moba.garlenex_kit.GarlenexKitPlugin;
import me.garlenex.moba.util.ActivityProxyUtil;
import me.garlenex.sdktool.SDKPlugin;
import me.garlenex.sdktool.UnityPlugin;

public class GameActivity extends FlutterActivity {

    //方法通道名字
    private static final String CHANNEL = "com.ying.jzds/sdk";

    //Flutter通讯接口
    public static MethodChannel channel;
    private IActivityProxy proxy;

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        // Plugins are registered before the SDK channel is created, so they are ready before any
        // Dart call arrives on it.
        GeneratedPluginRegistrant.registerWith(flutterEngine);

        channel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), CHANNEL);
        // Dart's SDK calls are answered by the SDKPlugin method of the same name.
        channel.setMethodCallHandler(
                (call, result) -> GarlenexKitPlugin.invoke(SDKPlugin.getInstance(), call, result)
        );
    }

    /**
     * A null or empty class name leaves proxy null. Any reflection failure is printed and
     * swallowed and also leaves proxy null, so every later forward is skipped. This covers a
     * missing class, a missing getInstance and a result that is not an IActivityProxy. getInstance
     * is invoked with a null receiver, so it must be static.
     */
    private void initActivityProxy() {
        String proxyName = ActivityProxyUtil.getActivityProxyName(getApplicationContext());

        if (!TextUtils.isEmpty(proxyName)) {
            try {
                Class<?> clazz = Class.forName(proxyName, true, getApplicationContext().getClassLoader());
                proxy = (IActivityProxy) clazz.getDeclaredMethod("getInstance").invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (proxy != null) {
            proxy.onBindActivity(this);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // getApplicationContext goes through the base context, so super must attach it before
        // initActivityProxy can look up the proxy name.
        super.attachBaseContext(newBase);
        // attachBaseContext runs before onCreate, so on a normal start the proxy is created here
        // and sees the base context first.
        if (proxy == null) {
            initActivityProxy();
        }
        if (proxy != null) {
            proxy.attachBaseContext(newBase);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and flags are set before super.onCreate because FlutterActivity
        // installs its content view there, and window features have to be requested before the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // A proxy created in attachBaseContext gets onCreate. If creation failed there, it is
        // retried here, and a proxy made in this branch is bound but does not receive this
        // onCreate call.
        if (proxy != null) {
            proxy.onCreate(savedInstanceState);
        } else {
            initActivityProxy();
        }
        processUri(getIntent());
    }

    //启动链接交给UnityPlugin
    private void processUri(Intent intent) {
        // Intents without a data URI are ignored. Otherwise the URI's string form is passed on.
        if (intent.getData() != null) {
            UnityPlugin.instance().processUri(intent.getData().toString());
        }
    }

    @Override
    protected void onDestroy() {
        // The proxy is torn down before super.onDestroy, while the activity is still intact.
        if (proxy != null) {
            proxy.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (proxy != null) {
            proxy.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so that later getIntent calls return this intent instead of the one
        // that started the activity.
        setIntent(intent);
        if (proxy != null) {
            proxy.onNewIntent(intent);
        }
        processUri(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (proxy != null) {
            proxy.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (proxy != null) {
            proxy.onPause();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (proxy != null) {
            proxy.onRestart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (proxy != null) {
            proxy.onResume();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (proxy != null) {
            proxy.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (proxy != null) {
            proxy.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (proxy != null) {
            proxy.onStop();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (proxy != null) {
            proxy.onTrimMemory(level);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (proxy != null) {
            proxy.onLowMemory();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The proxy sees the key first. A true return consumes it, and FlutterActivity's own
        // handling is skipped.
        if (proxy != null && proxy.onKeyDown(keyCode, event))
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (proxy != null && proxy.onKeyUp(keyCode, event))
            return true;
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (proxy != null && proxy.dispatchKeyEvent(event))
            return true;
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (proxy != null) {
            proxy.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (proxy != null) {
            proxy.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The same rule applies to motion events: a true return from the proxy stops
        // super.onTouchEvent from running.
        if (proxy != null && proxy.onTouchEvent(event))
            return true;
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        if (proxy != null && proxy.onGenericMotionEvent(event))
            return true;
        return super.onGenericMotionEvent(event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only permission results are forwarded here. The proxy's granted, denied and rationale
        // hooks are not called from this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (proxy != null) {
            proxy.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
