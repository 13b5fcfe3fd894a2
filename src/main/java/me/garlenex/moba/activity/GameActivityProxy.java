/*
 * Combines several proxies into one and hands it out as a singleton through the static getInstance
 * that GameActivity calls by reflection. Each callback is passed to SDKActivityProxy,
 * FlutterActivityProxy and CGActivityProxy in that order. onCreate first does setup the children
 * depend on: it keeps the screen on, gives UnityPlugin the activity, and registers the Flutter
 * view as ViewUtil's root. For boolean input callbacks, the first proxy that returns true stops
 * the loop.
 */
package me.garlenex.moba.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import io.flutter.embedding.android.FlutterActivity;

import java.util.ArrayList;
import java.util.List;

import me.garlenex.sdktool.UnityPlugin;
import me.garlenex.sdktool.utils.ViewUtil;

public class GameActivityProxy implements IActivityProxy {
    private Activity context;
    /**
     * List order is call order. For boolean events it is also priority: for example, if
     * SDKActivityProxy consumes a key, the other two never see it.
     */
    private List<IActivityProxy> proxies = new ArrayList<>();
    /**
     * Created on the first getInstance call and reused afterwards. A recreated GameActivity
     * therefore binds and creates the same three child proxies again.
     */
    private static IActivityProxy activityProxy;

    /**
     * GameActivity calls this reflectively with a null receiver, so it must stay public, static
     * and argument-free.
     */
    public static IActivityProxy getInstance() {
        if (activityProxy == null) {
            activityProxy = new GameActivityProxy();
        }
        return activityProxy;
    }

    public GameActivityProxy() {
        proxies.add(new SDKActivityProxy());
        proxies.add(new FlutterActivityProxy());
        proxies.add(new CGActivityProxy());
    }

    @Override
    public void onBindActivity(Activity activity) {
        // The activity is stored before the children are bound. onCreate needs it for the window,
        // UnityPlugin and ViewUtil.
        context = activity;
        for (IActivityProxy activityProxy: proxies) {
            activityProxy.onBindActivity(activity);
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        for (IActivityProxy activityProxy: proxies) {
            activityProxy.attachBaseContext(newBase);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //获取activity常用操作放这里，后续其他proxy使用
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //给Unity使用
        UnityPlugin.instance().setContext(context);

        //给ViewUtil使用
        ViewUtil.setRootView(context, context.findViewById(FlutterActivity.FLUTTER_VIEW_ID));

        // Children run after the shared setup. CGActivityProxy adds its splash through ViewUtil,
        // which needs the root set above.
        for (IActivityProxy activityProxy: proxies) {
            activityProxy.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        for (IActivityProxy activityProxy: proxies) {
            activityProxy.onDestroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (IActivityProxy activityProxy: proxies) {
            activityProxy.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (IActivityProxy activityProxy: proxies) {
            activityProxy.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        for (IActivityProxy activityProxy: proxies) {
            activityProxy.onPermissionsGranted(requestCode, perms);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        for (IActivityProxy activityProxy: proxies) {
            activityProxy.onPermissionsDenied(requestCode, perms);
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
        for (IActivityProxy activityProxy: proxies) {
            activityProxy.onRationaleAccepted(requestCode);
        }
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        for (IActivityProxy activityProxy: proxies) {
            activityProxy.onRationaleDenied(requestCode);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        for (IActivityProxy activityProxy: proxies) {
            activityProxy.onNewIntent(intent);
        }
    }

    @Override
    public void onPause() {
        for (IActivityProxy activityProxy: proxies) {
            activityProxy.onPause();
        }
    }

    @Override
    public void onRestart() {
        for (IActivityProxy activityProxy: proxies) {
            activityProxy.onRestart();
        }
    }

    @Override
    public void onResume() {
        for (IActivityProxy activityProxy: proxies) {
            activityProxy.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        for (IActivityProxy activityProxy: proxies) {
            activityProxy.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onStart() {
        for (IActivityProxy activityProxy: proxies) {
            activityProxy.onStart();
        }
    }


    @Override
    public void onBackPressed() {
        for (IActivityProxy activityProxy: proxies) {
            activityProxy.onBackPressed();
        }
    }

    @Override
    public void onStop() {
        for (IActivityProxy activityProxy: proxies) {
            activityProxy.onStop();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        for (IActivityProxy activityProxy: proxies) {
            activityProxy.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        for (IActivityProxy activityProxy: proxies) {
            activityProxy.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true at the first proxy that consumes the key, which stops the loop. It returns
        // false only when all three decline. onKeyUp, onTouchEvent, onGenericMotionEvent and
        // dispatchKeyEvent below use the same short-circuit.
        for (IActivityProxy activityProxy: proxies) {
            if(activityProxy.onKeyDown(keyCode, event)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        for (IActivityProxy activityProxy: proxies) {
            if(activityProxy.onKeyUp(keyCode, event)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        for (IActivityProxy activityProxy: proxies) {
            if(activityProxy.onTouchEvent(event)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        for (IActivityProxy activityProxy: proxies) {
            if(activityProxy.onGenericMotionEvent(event)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        for (IActivityProxy activityProxy: proxies) {
            if(activityProxy.dispatchKeyEvent(event)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onTrimMemory(int level) {
        for (IActivityProxy activityProxy: proxies) {
            activityProxy.onTrimMemory(level);
        }
    }

    @Override
    public void onLowMemory() {
        for (IActivityProxy activityProxy: proxies) {
            activityProxy.onLowMemory();
        }
    }
}
