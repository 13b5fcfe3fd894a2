/*
 * Android activity that passes each callback it overrides on to the SDK singleton: lifecycle,
 * permission results, activity results, new intents, key and motion input, configuration changes
 * and saved state. In onCreate it first registers itself with the WindowUtil singleton. For void
 * callbacks the framework's super runs first and the SDK is told afterwards. For the boolean input
 * callbacks the SDK is asked first, and super runs only if the SDK returns false. The class holds
 * no state of its own; the shared state lives in the two singletons.
 */
package me.garlenex.sdktool.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import me.garlenex.sdktool.SDK;
import me.garlenex.sdktool.utils.WindowUtil;

/**
 * 主入口Activity
 */
public class ZQActivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity is handed to WindowUtil before the SDK sees onCreate, so the WindowUtil
        // holder is already set while SDK.onCreate runs; keep this order.
        WindowUtil.getInstance().setActivity(this);
        SDK.getInstance().onCreate(this, savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDK.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDK.getInstance().onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        SDK.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDK.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDK.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDK.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Super runs first, so the default back action (finishing this activity) has already been
        // requested when the SDK is told.
        super.onBackPressed();
        SDK.getInstance().onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Short-circuit OR: if the SDK returns true the key counts as handled and super.onKeyDown
        // is skipped; if it returns false the default Activity handling decides the result.
        return SDK.getInstance().onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return SDK.getInstance().onKeyLongPress(keyCode, event) || super.onKeyLongPress(keyCode, event);
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return SDK.getInstance().onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Same SDK-first rule as the key callbacks: super only sees the motion event when the SDK
        // returns false.
        return SDK.getInstance().onGenericMotionEvent(event) || super.onGenericMotionEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SDK.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SDK.getInstance().onSaveInstanceState(outState);
    }
}
