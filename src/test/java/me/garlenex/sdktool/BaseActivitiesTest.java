/*
 * Exercises the base activities and application against the SDK singleton. It covers key events
 * from ZQActivity and ZQUnityActivity, the JSON results and logs ZQUnityActivity forwards,
 * ZQLaunchActivity's once-per-process setup, and SDK initialisation in ZQApplication. A recording
 * ActivityListener collects the callbacks it sees. tearDown unregisters it, clears the SDK and log
 * listeners and restores the log level, because these statics would otherwise carry over into
 * later tests.
 */
package me.garlenex.sdktool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

import me.garlenex.sdktool.activity.ZQActivity;
import me.garlenex.sdktool.activity.ZQLaunchActivity;
import me.garlenex.sdktool.activity.ZQUnityActivity;
import me.garlenex.sdktool.application.ZQApplication;
import me.garlenex.sdktool.listener.ActivityListener;
import me.garlenex.sdktool.utils.LogUtils;

/** The base activities and application for other games. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivitiesTest {
    /**
     * Read when the test instance is constructed, before any test changes it, so tearDown can put
     * it back.
     */
    private final int level = LogUtils.logLevel;
    private final List<String> calls = new ArrayList<>();
    private final ActivityListener recorder = new ActivityListener() {
        @Override
        public void onCreate(Activity activity, Bundle savedInstanceState) { calls.add("create"); }
        @Override
        public void onNewIntent(Intent intent) { calls.add("newIntent"); }
        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) { calls.add("down"); return true; }
        @Override
        public boolean onKeyUp(int keyCode, KeyEvent event) { calls.add("up"); return true; }
        @Override
        public boolean onKeyLongPress(int keyCode, KeyEvent event) { calls.add("long"); return true; }
    };

    @After
    public void tearDown() {
        SDK.getInstance().removeActivityListener(recorder);
        SDK.getInstance().removeLaunchActivityListener(recorder);
        SDK.getInstance().setSDKListener(null);
        LogUtils.listener = null;
        LogUtils.logLevel = level;
    }

    // Key-up and long-press reach their own SDK methods, not SDK.onKeyDown.
    @Test
    public void keysReachTheSdkByKind() {
        SDK.getInstance().addActivityListener(recorder);
        for (Class<? extends Activity> type : List.of(ZQActivity.class, ZQUnityActivity.class)) {
            calls.clear();
            Activity activity = Robolectric.buildActivity(type).setup().get();
            // The same event goes to all three methods, so only the method called decides where it
            // is routed.
            KeyEvent event = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP);
            assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, event));
            assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_VOLUME_UP, event));
            assertTrue(activity.onKeyLongPress(KeyEvent.KEYCODE_VOLUME_UP, event));
            // One entry per call: a key-up or long-press routed through SDK.onKeyDown would show
            // up as "down".
            assertEquals(type.getName(), List.of("create", "down", "up", "long"), calls);
        }
    }

    @Test
    public void unityActivitySendsResultsAndLogsToSdkAsJson() {
        // Info level lets the info line from the init callback through as an onLogInfo message.
        LogUtils.logLevel = SDKDefine.LOG_LEVEL_INFO;
        // The test relies on creating this activity to have SDK results and logs sent as the
        // messages that unityMessages returns.
        Robolectric.buildActivity(ZQUnityActivity.class).setup();
        SDK.getInstance().onLoginResult(0, 200, "ok");
        SDK.getInstance().onAdResult(25, 9, "ch", "reward");
        SDK.getInstance().onSDKInitSucceed();
        LogUtils.e("boom");

        List<String> sent = UnityPluginDeviceTest.unityMessages();
        // Each message is the callback name, a colon and a space, then JSON with the fields in the
        // order given. An empty payload still keeps the trailing space.
        assertTrue(sent.toString(), sent.contains(
                "SDK.onLoginResult: {\"code\":0,\"sdkCode\":200,\"sdkMsg\":\"ok\"}"));
        assertTrue(sent.toString(), sent.contains(
                "SDK.onAdResult: {\"type\":25,\"code\":9,\"sdkCode\":\"ch\",\"sdkMsg\":\"reward\"}"));
        assertTrue(sent.contains("SDK.onSDKInitSucceed: "));
        assertTrue(sent.contains("SDK.onLogError: boom"));
        assertTrue(sent.toString(), sent.contains("SDK.onLogInfo: SDKListener.onSDKInitSucceed()"));
    }

    @Test
    public void launchSetupRunsOncePerProcess() {
        // Cleared so the first build below runs the full setup.
        ReflectionHelpers.setStaticField(ZQLaunchActivity.class, "launchActivity", null);
        SDK.getInstance().addLaunchActivityListener(recorder);
        Robolectric.buildActivity(ZQLaunchActivity.class).setup().pause().stop().destroy();
        Robolectric.buildActivity(ZQLaunchActivity.class).setup();
        // The second launch, after the first is destroyed, yields only newIntent, so create
        // reaches the listener once per process.
        assertEquals(List.of("create", "newIntent"), calls);
    }

    @Test
    public void applicationInitialisesTheSdkOnce() {
        ReflectionHelpers.setStaticField(SDK.class, "instance", null);
        ReflectionHelpers.setStaticField(SDKFactory.class, "instance", null);
        ZQApplication app = new ZQApplication();
        // attachBaseContext is protected, so it is called reflectively to give the new application
        // a base context before onCreate.
        ReflectionHelpers.callInstanceMethod(android.content.ContextWrapper.class, app, "attachBaseContext",
                ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        app.onCreate();
        SDKConfig config = SDKFactory.getInstance().getSDKConfig();
        // A second onCreate must keep the same config object.
        app.onCreate();

        assertNotNull(config);
        assertSame(app, SDK.getInstance().getContext());
        assertSame(config, SDKFactory.getInstance().getSDKConfig());
        // Still eleven proxies after two onCreate calls: registering them again would make the
        // list longer.
        assertEquals(11, ((List<?>) ReflectionHelpers.getField(SDK.getInstance(), "proxies")).size());
    }
}
