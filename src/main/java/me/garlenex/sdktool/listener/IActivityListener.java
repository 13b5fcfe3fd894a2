/*
 * Callbacks that mirror an Android Activity's lifecycle, key and motion input, activity results,
 * configuration changes and runtime permission outcomes, so that other code can follow the
 * activity. Only onCreate receives the Activity itself. The four key and motion methods return a
 * boolean like the Activity methods of the same names.
 */
package me.garlenex.sdktool.listener;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.List;

public interface IActivityListener {
    void onCreate(Activity activity, Bundle savedInstanceState);
    void onSaveInstanceState(Bundle savedInstanceState);
    void onRestart();
    void onStart();
    void onResume();
    void onStop();
    void onNewIntent(Intent intent);
    void onPause();
    void onDestroy();
    void onBackPressed();
    void onActivityResult(int requestCode, int resultCode, Intent data);
    boolean onKeyDown(int keyCode, KeyEvent event);
    boolean onKeyUp(int keyCode, KeyEvent event);
    boolean onKeyLongPress(int keyCode, KeyEvent event);
    boolean onGenericMotionEvent(MotionEvent event);
    /**
     * Raw permission results as parallel arrays of names and grant codes.
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    /**
     * List forms of the outcome: granted and denied names, each grouped under the request code.
     */
    void onPermissionsGranted(int requestCode, List<String> perms);
    void onPermissionsDenied(int requestCode, List<String> perms);
    /**
     * Whether a permission rationale was accepted or denied, identified only by the request code.
     */
    void onRationaleAccepted(int requestCode);
    void onRationaleDenied(int requestCode);
    void onConfigurationChanged(Configuration configuration);
}
