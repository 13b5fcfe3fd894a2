/*
 * Lists the Activity callbacks a host activity can forward to a pluggable handler. onBindActivity
 * delivers the host activity so implementations can keep it. For the key and motion methods, a
 * true return means the event was consumed and the host skips its own handling, and false lets
 * handling continue.
 */
package me.garlenex.moba.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import java.util.List;

public interface IActivityProxy {
    /**
     * Called with the host activity. In GameActivity it happens once the proxy has been created,
     * before the onCreate forwarded to it.
     */
    void onBindActivity(Activity activity);

    void attachBaseContext(Context newBase);

    void onCreate(Bundle savedInstanceState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    void onPermissionsGranted(int requestCode, @NonNull List<String> perms);

    void onPermissionsDenied(int requestCode, @NonNull List<String> perms);

    void onRationaleAccepted(int requestCode);

    void onRationaleDenied(int requestCode);

    void onNewIntent(Intent intent);

    void onPause();

    void onRestart();

    void onResume();

    void onSaveInstanceState(@NonNull Bundle outState);

    void onStart();

    void onBackPressed();

    void onStop();

    /**
     * Return true to consume the key. Both GameActivityProxy's loop and GameActivity then stop
     * passing it on.
     */
    boolean onKeyDown(int keyCode, KeyEvent event);

    boolean onKeyUp(int keyCode, KeyEvent event);

    boolean dispatchKeyEvent(KeyEvent event);

    boolean onTouchEvent(MotionEvent event);

    boolean onGenericMotionEvent(MotionEvent event);

    void onTrimMemory(int level);

    void onLowMemory();

    void onDestroy();

    void onConfigurationChanged(Configuration newConfig);

    void onWindowFocusChanged(boolean hasFocus);
}
