package me.garlenex.moba;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.util.List;

import io.flutter.embedding.android.FlutterActivity;
import me.garlenex.moba.activity.GameActivityProxy;
import me.garlenex.sdktool.SDK;
import me.garlenex.sdktool.SDKFactory;
import me.garlenex.sdktool.UnityPlugin;
import me.garlenex.sdktool.activity.ZQLaunchActivity;
import me.garlenex.sdktool.utils.ScreenUtil;
import me.garlenex.sdktool.utils.TNotifyValue;

/** Resets the singletons that outlive a test, then starts the application again. */
final class BridgeTestSupport {
    static Object get(Class<?> c, Object o, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static void set(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    static Application restartApp() throws Exception {
        // The splash re-posts a frame callback every frame: frames only when the clock moves.
        ShadowChoreographer.setPaused(true);
        for (Object proxy : (List<?>) get(SDK.class, SDK.getInstance(), "proxies")) {
            set(proxy.getClass(), "instance", null);
        }
        for (Class<?> c : new Class<?>[]{SDK.class, SDKFactory.class, UnityPlugin.class, ScreenUtil.class}) {
            set(c, "instance", null);
        }
        set(UnityPlugin.class, "context", null);
        set(GameActivityProxy.class, "activityProxy", null);
        set(ZQLaunchActivity.class, "launchActivity", null);
        UnityPlugin.isGameStart = new TNotifyValue<>(false);
        UnityPlugin.ReceiveRunAppUri = "";
        Application app = RuntimeEnvironment.getApplication();
        app.onCreate();
        return app;
    }

    static Intent gameIntent(String link) {
        return new FlutterActivity.NewEngineIntentBuilder(GameActivity.class).initialRoute("/")
                .build(RuntimeEnvironment.getApplication()).setData(Uri.parse(link));
    }
}
