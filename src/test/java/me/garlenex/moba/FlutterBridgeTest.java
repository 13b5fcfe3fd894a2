/*
 * Restarts the app, builds a GameActivity with its Flutter engine, and records every call sent to
 * Dart. The tests deliver calls from Dart on two channels and check the replies and their effects.
 * They also raise SDK results and look for them in the recorded calls. The listener is added in
 * setUp before the activity is built, so calls made during start-up are recorded too. Because
 * addListener is static, tearDown must remove it, or later tests would keep feeding this list.
 */
package me.garlenex.moba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import me.garlenex.sdktool.SDK;
import me.garlenex.sdktool.UnityPlugin;
import me.garlenex.sdktool.utils.LogUtils;

@RunWith(RobolectricTestRunner.class)
public class FlutterBridgeTest {
    private final List<String> toDart = new ArrayList<>();
    /**
     * Map arguments are copied into a TreeMap so keys print sorted, e.g. {code=0, sdkCode=200,
     * sdkMsg=ok}, whatever the order of the original map.
     */
    private final BinaryMessenger.Listener listener =
            (channel, call) -> toDart.add(channel + " " + call.method + " "
                    + (call.arguments instanceof Map ? new TreeMap<>((Map<?, ?>) call.arguments) : call.arguments));
    private BinaryMessenger messenger;

    @Before
    public void setUp() throws Exception {
        BridgeTestSupport.restartApp();
        BinaryMessenger.addListener(listener);
        // setup() takes the activity through create, start and resume before its engine's
        // messenger is read.
        messenger = Robolectric.buildActivity(GameActivity.class, BridgeTestSupport.gameIntent("jjzc://a"))
                .setup().get().getFlutterEngine().getDartExecutor().getBinaryMessenger();
    }

    @After
    public void tearDown() {
        BinaryMessenger.removeListener(listener);
    }

    /** Delivers a call from Dart and gives the reply as text. */
    private String dart(String channel, String method, Object arguments) {
        StringBuilder reply = new StringBuilder();
        // deliver must return true, meaning a handler took the call. The reply is read right
        // after, so a reply that arrives later would leave it empty.
        assertTrue(messenger.deliver(channel, new MethodCall(method, arguments), new MethodChannel.Result() {
            public void success(Object result) { reply.append("success ").append(result); }
            public void error(String code, String msg, Object details) { reply.append("error ").append(msg); }
            public void notImplemented() { reply.append("notImplemented"); }
        }));
        return reply.toString();
    }

    // Dart's calls on both channels, the SDK channel's among them, reach their methods.
    @Test
    public void dartCallsReachTheirMethodsAndGetReplies() {
        // A one-item list is passed; afterwards LogUtils.logLevel reads 3.
        assertEquals("success null", dart("com.ying.jzds/sdk", "setLogLevel", Collections.singletonList(3)));
        assertEquals(3, LogUtils.logLevel);
        assertEquals("success null", dart("garlenex_kit", "gameStart", null));
        assertTrue(UnityPlugin.isGameStart.getValue());
        assertEquals("success 7", dart("garlenex_kit", "readData", Arrays.asList("none", 7)));
        // An unknown method name gets notImplemented, not an error.
        assertEquals("notImplemented", dart("com.ying.jzds/sdk", "noSuchCall", null));
    }

    // SDK results go to Dart with the method names and keys the Unity side gets.
    @Test
    public void sdkResultsReachDart() {
        // These go through the SDK singleton, whose listener was set while GameActivity started.
        SDK.getInstance().onLoginResult(0, 200, "ok");
        SDK.getInstance().onAdResult(25, 1, "c", "m");
        // The expected text is in TreeMap order, which is why type comes after sdkMsg.
        assertTrue(toDart.contains("com.ying.jzds/sdk onLoginResult {code=0, sdkCode=200, sdkMsg=ok}"));
        assertTrue(toDart.contains("com.ying.jzds/sdk onAdResult {code=1, sdkCode=c, sdkMsg=m, type=25}"));
    }
}
