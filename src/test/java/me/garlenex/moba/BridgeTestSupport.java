/*
 * restartApp must run before each test builds its activity. It pauses the choreographer, resets
 * the SDK, and clears the static instance, context, proxy and launch fields. It then resets the
 * game-start flag and the run URI, starts the app, and returns the application. gameIntent builds
 * a new-engine GameActivity intent at route "/" carrying the link as data.
 */
package me.garlenex.moba;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import io.flutter.embedding.android.FlutterActivity;
import me.garlenex.moba.activity.GameActivityProxy;
import me.garlenex.sdk.PluginHost;
import me.garlenex.sdktool.UnityPlugin;
import me.garlenex.sdktool.activity.ZQLaunchActivity;
import me.garlenex.sdktool.utils.ScreenUtil;
import me.garlenex.sdktool.utils.TNotifyValue;

/** Resets the singletons that outlive a test, then starts the application again. */
final class BridgeTestSupport {
    static Application restartApp() throws Exception {
        // The splash re-posts a frame callback every frame: frames only when the clock moves.
        ShadowChoreographer.setPaused(true);
        PluginHost.resetSdk();
        for (Class<?> c : new Class<?>[]{UnityPlugin.class, ScreenUtil.class}) {
            ReflectionHelpers.setStaticField(c, "instance", null);
        }
        ReflectionHelpers.setStaticField(UnityPlugin.class, "context", null);
        ReflectionHelpers.setStaticField(GameActivityProxy.class, "activityProxy", null);
        ReflectionHelpers.setStaticField(ZQLaunchActivity.class, "launchActivity", null);
        // A new object is assigned rather than the old one being set to false, so no earlier
        // holder of the flag shares it.
        UnityPlugin.isGameStart = new TNotifyValue<>(false);
        // Reset to an empty string rather than null.
        UnityPlugin.ReceiveRunAppUri = "";
        PluginHost.startApp();
        return RuntimeEnvironment.getApplication();
    }

    static Intent gameIntent(String link) {
        return new FlutterActivity.NewEngineIntentBuilder(GameActivity.class).initialRoute("/")
                .build(RuntimeEnvironment.getApplication()).setData(Uri.parse(link));
    }
}
