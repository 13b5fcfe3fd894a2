/*
 * Unity player activity that connects the SDK to Unity scripts. It sends the SDK's result
 * callbacks and log output to a Unity object named "SDK" through UnitySendMessage, and it passes
 * Android callbacks on to the SDK singleton. onCreate runs the subclass hook, registers with
 * WindowUtil, and installs the log and SDK listeners before it calls SDK.onCreate, so any results
 * raised during SDK setup already have a listener. Unlike ZQActivity, each void callback notifies
 * the SDK before super, and onDestroy ends the whole process.
 */
package me.garlenex.sdktool.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import me.garlenex.sdktool.SDK;
import me.garlenex.sdktool.listener.ILogWriteListener;
import me.garlenex.sdktool.listener.ISDKListener;
import me.garlenex.sdktool.utils.JSONUtils;
import me.garlenex.sdktool.utils.LogUtils;
import me.garlenex.sdktool.utils.WindowUtil;

import org.json.JSONObject;

/**
 * 主入口Activity
 */
public class ZQUnityActivity extends UnityPlayerActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate has set up the Unity player but before WindowUtil, the
        // listeners and the SDK, so anything a subclass adds is in place before any SDK call.
        onActivityCreate();

        WindowUtil.getInstance().setActivity(this);
        setLogListener();
        setSDKListener();
        SDK.getInstance().onCreate(this, savedInstanceState);
    }

    /**
     * SDK需要在子类添加的内容 可重写这个方法添加
     */
    protected void onActivityCreate(){

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Replaces the static LogUtils.listener, so each of the four log levels becomes a Unity
     * message on the "SDK" object whose method name matches the level; the message text is passed
     * unchanged.
     */
    protected void setLogListener(){
        LogUtils.listener = new ILogWriteListener() {
            @Override
            public void onLogWarning(String msg) {
                UnityPlayer.UnitySendMessage("SDK", "onLogWarning", msg);
            }
            @Override
            public void onLogInfo(String msg) {
                UnityPlayer.UnitySendMessage("SDK", "onLogInfo", msg);
            }
            @Override
            public void onLogError(String msg) {
                UnityPlayer.UnitySendMessage("SDK", "onLogError", msg);
            }
            @Override
            public void onLogDebug(String msg) {
                UnityPlayer.UnitySendMessage("SDK", "onLogDebug", msg);
            }
        };
    }

    /**
     * Each callback sends a Unity message on the "SDK" object named after the callback. Login,
     * logout and share results are logged and sent as a JSON string with the keys code, sdkCode
     * and sdkMsg, so Unity parses all three the same way.
     */
    protected void setSDKListener(){
        SDK.getInstance().setSDKListener(new ISDKListener() {
            @Override
            public void onLoginResult(int code, int sdkCode, String sdkMsg) {
                LogUtils.i("SDKListener.onLoginResult() code:" + code
                         + " sdkCode:" + sdkCode + " sdkMsg:" + sdkMsg);
                JSONObject json = new JSONObject();
                JSONUtils.setValue(json, "code", code);
                JSONUtils.setValue(json, "sdkCode", sdkCode);
                JSONUtils.setValue(json, "sdkMsg", sdkMsg);
                UnityPlayer.UnitySendMessage("SDK", "onLoginResult", json.toString());
            }

            @Override
            public void onLogoutResult(int code, int sdkCode, String sdkMsg) {
                LogUtils.i("SDKListener.onLogoutResult() code:" + code
                         + " sdkCode:" + sdkCode + " sdkMsg:" + sdkMsg);
                JSONObject json = new JSONObject();
                JSONUtils.setValue(json, "code", code);
                JSONUtils.setValue(json, "sdkCode", sdkCode);
                JSONUtils.setValue(json, "sdkMsg", sdkMsg);
                UnityPlayer.UnitySendMessage("SDK", "onLogoutResult", json.toString());
            }

            @Override
            public void onShareResult(int code, int sdkCode, String sdkMsg) {
                LogUtils.i("SDKListener.onShareResult() code:" + code
                         + " sdkCode:" + sdkCode + " sdkMsg:" + sdkMsg);
                JSONObject json = new JSONObject();
                JSONUtils.setValue(json, "code", code);
                JSONUtils.setValue(json, "sdkCode", sdkCode);
                JSONUtils.setValue(json, "sdkMsg", sdkMsg);
                UnityPlayer.UnitySendMessage("SDK", "onShareResult", json.toString());
            }

            @Override
            public void onSDKInitSucceed() {
                LogUtils.i("SDKListener.onSDKInitSucceed()");
                // Init success carries no data, so an empty string is sent as the message
                // argument.
                UnityPlayer.UnitySendMessage("SDK", "onSDKInitSucceed", "");
            }

            @Override
            public void onAdResult(int type, int code, String channelCode, String sdkMsg) {
                // Unlike the other results, ad results are not logged through LogUtils before
                // sending.
                JSONObject json = new JSONObject();
                JSONUtils.setValue(json, "type", type);
                JSONUtils.setValue(json, "code", code);
                // channelCode is stored under the key sdkCode, so Unity reads the same field name
                // as in the other results; type is the one extra key.
                JSONUtils.setValue(json, "sdkCode", channelCode);
                JSONUtils.setValue(json, "sdkMsg", sdkMsg);
                UnityPlayer.UnitySendMessage("SDK", "onAdResult", json.toString());
            }
        });
    }

    @Override
    protected void onResume() {
        // The SDK is notified before super here, the reverse of ZQActivity. The void callbacks
        // below follow the same SDK-first order.
        SDK.getInstance().onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        SDK.getInstance().onPause();
        super.onPause();
    }

    @Override
    protected void onStart() {
        SDK.getInstance().onStart();
        super.onStart();
    }

    @Override
    protected void onRestart() {
        SDK.getInstance().onRestart();
        super.onRestart();
    }

    @Override
    protected void onStop() {
        SDK.getInstance().onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        SDK.getInstance().onDestroy();
        super.onDestroy();
        // After the SDK and Unity teardown the process is killed, so destroying this activity ends
        // the app and everything else running in the same process.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        SDK.getInstance().onNewIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        SDK.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        SDK.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Short-circuit OR: a true result from the SDK consumes the key and skips super; the same
        // rule holds for long press, key up and motion events below.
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
        return SDK.getInstance().onGenericMotionEvent(event) || super.onGenericMotionEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDK.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The SDK writes into outState before super saves the activity's own state, both into the
        // same Bundle.
        SDK.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
}
