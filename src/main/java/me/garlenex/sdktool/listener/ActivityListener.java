/*
 * Empty base implementation of IActivityListener: every lifecycle, result, permission and
 * configuration callback does nothing. Every key and motion callback returns false. A subclass can
 * extend it and override only the callbacks it needs, instead of implementing all of the
 * interface's methods.
 */
package me.garlenex.sdktool.listener;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.List;

public class ActivityListener implements IActivityListener {


    /**
     * This is the only callback that receives the Activity; this base ignores it and keeps no
     * reference to it.
     */
    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onBackPressed() {

    }

    /**
     * Request code, result code and data Intent arrive together and are dropped here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * The key callbacks here all return false, so this base never reports a key event as handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Generic motion events are treated the same way: the result is always false.
     */
    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return false;
    }

    /**
     * Receives the raw permission and grant arrays; the list-based granted and denied callbacks
     * below are separate methods and are not called from here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * Granted and denied permission names come as lists grouped under one request code; both are
     * ignored here.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * The rationale callbacks take only the request code.
     */
    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }
}
