/*
 * Launch-screen activity that reports its callbacks to the SDK through the onLaunch family of
 * methods, kept apart from the main activity's callbacks. A static field remembers the first
 * instance created. A later, different instance is treated as a relaunch, and its intent goes to
 * the SDK as a new intent instead of a fresh launch create. Super runs before each SDK call,
 * except in onKeyDown, where the SDK is asked first.
 */
package me.garlenex.sdktool.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import me.garlenex.sdktool.SDK;

/**
 * 启动页入口Activity
 */
public class ZQLaunchActivity extends Activity{

    /**
     * Static, so it outlives single instances for as long as the process lives. The first instance
     * sets it, and nothing here clears it, not even onDestroy.
     */
    protected static Activity launchActivity = null;

    /**
     * True only on the instance that took the first-launch branch of onCreate; subclasses can read
     * it.
     */
    protected boolean isFirstLaunch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //当启动页创建后launchActivity为null
        //当当前Activity与launchActivity对象相同时 也表明正常启动
        if(launchActivity == null || launchActivity.equals(this)){
            isFirstLaunch = true;
            launchActivity = this;
            SDK.getInstance().onLaunchCreate(this, savedInstanceState);
        }else {
            // A different instance already holds launchActivity, so onLaunchCreate is not called
            // again. Only this instance's starting intent reaches the SDK, through
            // onLaunchNewIntent, the same method onNewIntent uses.
            SDK.getInstance().onLaunchNewIntent(getIntent());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDK.getInstance().onLaunchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDK.getInstance().onLaunchPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        SDK.getInstance().onLaunchStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDK.getInstance().onLaunchRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDK.getInstance().onLaunchStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDK.getInstance().onLaunchDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDK.getInstance().onLaunchNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDK.getInstance().onLaunchActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SDK.getInstance().onLaunchBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the SDK returns true, super.onKeyDown is skipped and the key counts as consumed.
        return SDK.getInstance().onLaunchKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SDK.getInstance().onLaunchConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SDK.getInstance().onLaunchSaveInstanceState(outState);
    }
}
