/*
 * Forwards device events to Unity as JSON strings sent to the Device game object. Events are
 * dropped while UnityPlugin.isGameStart is false.
 */
package me.garlenex.sdktool.utils;

import com.unity3d.player.UnityPlayer;

import me.garlenex.sdktool.UnityPlugin;

import org.json.JSONObject;

public class BroadcastUtil {

    public final static String InstallPackageFail = "InstallPackageFail";
    public final static String GetPackagePathFail = "GetPackagePathFail";
    public final static String GetVersionCodeFail = "GetVersionCodeFail";
    public final static String GetVersionNameFail = "GetVersionNameFail";

    public final static String SplashScreenOk = "SplashScreenOk";

    public void onEvent(String eventStr) {

        // A plain event string is wrapped as {"type":"event","event":eventStr} and then sent to
        // OnDeviceEvent.
        JSONObject data = new JSONObject();
        JSONUtils.setValue(data, "type", "event");
        JSONUtils.setValue(data, "event", eventStr);
        onEvent(data);
    }

    public void onEvent(JSONObject data) {
        if (UnityPlugin.isGameStart.getValue()) {
            // A null payload is sent as an empty string.
            UnityPlayer.UnitySendMessage("Device", "OnDeviceEvent", data == null ? "" : data.toString());
        }
    }

    public void onEvent(String name, JSONObject data) {
        if (UnityPlugin.isGameStart.getValue()) {
            // Here the caller chooses the Unity method name instead of OnDeviceEvent.
            UnityPlayer.UnitySendMessage("Device", name, data == null ? "" : data.toString());
        }
    }
}
