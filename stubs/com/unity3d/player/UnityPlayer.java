/*
 * Stand-in for the Unity player (com.unity3d.player, not served by any registry here): only the
 * member the app calls. There is no Unity scene to receive a message, so each one is written to
 * the log (tag "Unity") as "object.method: message".
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static final String TAG = "Unity";

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i(TAG, gameObject + "." + methodName + ": " + message);
    }
}
