/*
 * Forwards the game activity's lifecycle, input, activity-result and permission callbacks to the
 * SDK singleton, and turns the SDK's results into Flutter method calls. For key and motion events,
 * the SDK's boolean goes back to the caller unchanged. onCreate has to run before the others: it
 * hands context to the window helper, installs the listener, and only then starts the SDK. Each
 * result is packed by result() into a map with code, sdkCode and sdkMsg keys. sendToFlutter then
 * sends it, or drops it while GameActivity.channel is null.
 */
package me.garlenex.moba.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.garlenex.moba.GameActivity;
import me.garlenex.sdktool.SDK;
import me.garlenex.sdktool.listener.ISDKListener;
import me.garlenex.sdktool.utils.LogUtils;
import me.garlenex.sdktool.utils.WindowUtil;

/**
 * Hands the game screen's callbacks to the SDK, as ZQActivity does for its own activity, and sends
 * the SDK's results to Flutter through GameActivity.channel.
 */
public class SDKActivityProxy extends BaseActivityProxy {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        WindowUtil.getInstance().setActivity(context);
        // The listener is set before SDK.onCreate, so results raised while the plug-ins start
        // already reach Flutter.
        setSDKListener();
        SDK.getInstance().onCreate(context, savedInstanceState);
    }

    /**
     * Installs a listener whose callbacks each send a call to Dart named after the callback. Every
     * callback except onAdResult also logs its values first.
     */
    private void setSDKListener() {
        SDK.getInstance().setSDKListener(new ISDKListener() {
            @Override
            public void onLoginResult(int code, int sdkCode, String sdkMsg) {
                LogUtils.i("SDKListener.onLoginResult() code:" + code
                        + " sdkCode:" + sdkCode + " sdkMsg:" + sdkMsg);
                // Example: code 0, sdkCode 200 and sdkMsg "ok" reach Dart as onLoginResult with
                // {code=0, sdkCode=200, sdkMsg=ok}.
                sendToFlutter("onLoginResult", result(code, sdkCode, sdkMsg));
            }

            @Override
            public void onLogoutResult(int code, int sdkCode, String sdkMsg) {
                LogUtils.i("SDKListener.onLogoutResult() code:" + code
                        + " sdkCode:" + sdkCode + " sdkMsg:" + sdkMsg);
                sendToFlutter("onLogoutResult", result(code, sdkCode, sdkMsg));
            }

            @Override
            public void onShareResult(int code, int sdkCode, String sdkMsg) {
                LogUtils.i("SDKListener.onShareResult() code:" + code
                        + " sdkCode:" + sdkCode + " sdkMsg:" + sdkMsg);
                sendToFlutter("onShareResult", result(code, sdkCode, sdkMsg));
            }

            @Override
            public void onSDKInitSucceed() {
                LogUtils.i("SDKListener.onSDKInitSucceed()");
                // Init success carries no values, so Dart receives null as the arguments.
                sendToFlutter("onSDKInitSucceed", null);
            }

            @Override
            public void onAdResult(int type, int code, String channelCode, String sdkMsg) {
                // channelCode goes under "sdkCode", as for Unity.
                Map<String, Object> map = result(code, channelCode, sdkMsg);
                // Example: onAdResult(25, 1, "c", "m") reaches Dart as {code=1, sdkCode=c,
                // sdkMsg=m, type=25}. Here sdkCode is a String, while the other results carry an
                // int.
                map.put("type", type);
                sendToFlutter("onAdResult", map);
            }
        });
    }

    /**
     * Returns a new mutable map on each call, so onAdResult can add its type key. sdkCode is an
     * Object so that both boxed int codes and String channel codes fit. A null sdkMsg is stored as
     * null.
     */
    private static Map<String, Object> result(int code, Object sdkCode, String sdkMsg) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("sdkCode", sdkCode);
        map.put("sdkMsg", sdkMsg);
        return map;
    }

    //回调Flutter
    private static void sendToFlutter(String method, Object arguments) {
        // Results raised while the channel is null are dropped rather than queued, so Dart never
        // sees them later.
        if (GameActivity.channel != null) {
            GameActivity.channel.invokeMethod(method, arguments);
        }
    }

    @Override
    public void onStart() {
        SDK.getInstance().onStart();
    }

    @Override
    public void onRestart() {
        SDK.getInstance().onRestart();
    }

    @Override
    public void onResume() {
        SDK.getInstance().onResume();
    }

    @Override
    public void onPause() {
        SDK.getInstance().onPause();
    }

    @Override
    public void onStop() {
        SDK.getInstance().onStop();
    }

    @Override
    public void onDestroy() {
        // Only forwards; the listener installed in onCreate is left on the SDK.
        SDK.getInstance().onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        SDK.getInstance().onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        SDK.getInstance().onBackPressed();
    }

    /**
     * Whether the key is consumed is the SDK's decision; its answer is returned as is.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return SDK.getInstance().onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return SDK.getInstance().onKeyUp(keyCode, event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return SDK.getInstance().onGenericMotionEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDK.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        SDK.getInstance().onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        SDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Granted and denied permissions reach the SDK as separate calls that share the same request
     * code.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        SDK.getInstance().onPermissionsGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        SDK.getInstance().onPermissionsDenied(requestCode, perms);
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
        SDK.getInstance().onRationaleAccepted(requestCode);
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        SDK.getInstance().onRationaleDenied(requestCode);
    }
}
