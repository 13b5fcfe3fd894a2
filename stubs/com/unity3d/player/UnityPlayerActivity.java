/*
 * Stand-in for the Unity player's activity (com.unity3d.player, not served by any registry here):
 * a plain Activity, without the player view it would host.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
