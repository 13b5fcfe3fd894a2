/*
 * Drives GameActivity's splash screen and first-run rules dialog in real time and on a paused main
 * looper. It checks three outcomes: which calls reach the sign-in plug-in, whether the splash
 * image goes away, and what event reaches Dart. start() resets the SDK and activity-proxy
 * singletons and the game-start flag, initialises the SDK, builds the game screen, and swaps the
 * user plug-in for a proxy that records method names. dialog() waits for the rules dialog and
 * pass() advances both clocks. A BinaryMessenger listener, added and removed around each test,
 * collects the OnDeviceEvent arguments.
 */
package me.garlenex.moba.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.ying.jjzc.R;

import io.flutter.plugin.common.BinaryMessenger;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import me.garlenex.moba.GameActivity;
import me.garlenex.moba.activity.GameActivityProxy;
import me.garlenex.moba.util.SplashUtil;
import me.garlenex.sdktool.SDK;
import me.garlenex.sdktool.UnityPlugin;
import me.garlenex.sdktool.listener.IGameListener;
import me.garlenex.sdktool.policy.Policy;
import me.garlenex.sdktool.sdk.IUserSDK;
import me.garlenex.sdktool.sdkProxy.BaseSDKProxy;
import me.garlenex.sdktool.sdkProxy.UserSDK;
import me.garlenex.sdktool.utils.TNotifyValue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

/**
 * Splash and privacy rules on the game screen. The splash runs on real time
 * (java.util.Timer) and on the main looper, so both clocks are moved together.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashRulesTest {
    /**
     * The one event the Dart side must receive once the splash has ended. assertSplashEnded
     * expects exactly one of it.
     */
    private static final Map<String, Object> SPLASH_OK = Map.of("code", 0, "event", "SplashScreenOk");

    private final List<String> sdkCalls = new ArrayList<>();
    private final List<Object> dartEvents = new ArrayList<>();
    /**
     * Keeps only OnDeviceEvent calls, so other traffic on the channel cannot change the event
     * count.
     */
    private final BinaryMessenger.Listener dart = (channel, call) -> {
        if (call.method.equals("OnDeviceEvent")) dartEvents.add(call.arguments);
    };
    private GameActivity activity;

    @Before
    public void listen() {
        BinaryMessenger.addListener(dart);
    }

    @After
    public void unlisten() {
        BinaryMessenger.removeListener(dart);
    }

    @Test
    public void firstStartShowsRulesAndAgreeEndsSplash() throws Exception {
        start();
        assertNotNull(activity.findViewById(R.id.splashImg));
        // gameStart comes before the user answers, so ending the splash has to wait for agreement.
        UnityPlugin.gameStart();
        AlertDialog dialog = dialog();
        assertEquals(activity.getString(R.string.policy_title), shadowOf(dialog).getTitle());
        // The dialog cannot be dismissed by cancelling, so the user must press agree or disagree.
        assertFalse(shadowOf(dialog).isCancelable());
        TextView message = dialog.findViewById(android.R.id.message);
        Spanned text = (Spanned) message.getText();
        // The message must hold two clickable spans. As getSpans returns them, the first covers
        // the agreement title and the second the privacy title.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        TextPaint paint = new TextPaint();
        links[0].updateDrawState(paint);
        assertEquals(activity.getColor(R.color.link), paint.getColor());
        // Clicking each link must call its plug-in method, and these two calls are the first
        // entries expected in sdkCalls below.
        links[0].onClick(message);
        links[1].onClick(message);

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One second of real and looper time after agreement gives the splash time to end.
        pass(1000);
        assertEquals(Arrays.asList("showAgreementWithLicence", "showAgreementWithPrivacy", "onPrivacyAgreement"), sdkCalls);
        assertSplashEnded();
        assertTrue(Policy.getInstance().hasShowRule(activity));
    }

    @Test
    public void secondStartShowsNoRules() throws Exception {
        start();
        AlertDialog dialog = dialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pass(100);
        // start() again rebuilds the SDK and the screen, but the accepted rules outlast it. So no
        // new dialog may appear, and the latest dialog is still the first one.
        start();
        UnityPlugin.gameStart();
        // 2.5 s is long enough for a dialog to show if one were going to.
        pass(2500);
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(Collections.singletonList("onPrivacyAgreement"), sdkCalls);
        assertSplashEnded();
    }

    @Test
    public void disagreeExitsGame() throws Exception {
        start();
        AlertDialog dialog = dialog();
        // Stops SDK.exitGame at the game listeners, before System.exit.
        SDK.getInstance().addGameListener(new IGameListener() {
            public void onGameInitFinished() {
            }

            public void onGameClose() {
                throw new IllegalStateException("game closed");
            }
        });
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The exception comes out of pass(), which shows that the exit path runs in main-looper
        // work after the click. Reaching fail() means onGameClose was never called.
        try {
            pass(100);
            fail("exitGame not reached");
        } catch (IllegalStateException e) {
            assertEquals("game closed", e.getMessage());
        }
        // Disagreeing leaves the rules unaccepted, so the dialog would show again on the next
        // start.
        assertFalse(Policy.getInstance().hasShowRule(activity));
    }

    // Fault: accepting the rules never set hasShowRule, so a later gameStart was ignored.
    @Test
    public void gameStartAfterAgreeEndsSplash() throws Exception {
        start();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pass(100);
        // Here gameStart follows the agreement, the reverse of the first test. The single
        // onPrivacyAgreement entry shows no link was clicked.
        UnityPlugin.gameStart();
        pass(1000);
        assertEquals(Collections.singletonList("onPrivacyAgreement"), sdkCalls);
        assertSplashEnded();
    }

    // Fault: once the countdown had run out, finishWhenTimerFinished never ended the splash.
    @Test
    public void agreeAfterCountdownRanOutEndsSplash() throws Exception {
        start();
        UnityPlugin.gameStart();
        AlertDialog dialog = dialog();
        // The dialog stays open for 1.5 s before agree is pressed, so the splash must still end on
        // agreement after its own timer has already run.
        pass(1500);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pass(1000);
        assertSplashEnded();
    }

    // Fault: with no splash config, and so no images, start() threw on the empty image list.
    @Test
    public void splashWithoutConfigStillEnds() throws Exception {
        // Frames only run when the looper clock moves, as in start().
        ShadowChoreographer.setPaused(true);
        // Built from NoConfigActivity, so SplashUtil cannot find the app's splash config through
        // this context.
        Activity bare = Robolectric.buildActivity(NoConfigActivity.class).setup().get();
        List<String> events = new ArrayList<>();
        SplashUtil splash = new SplashUtil();
        splash.setContext(bare, new SplashUtil.SplashEventListener() {
            public void onSplashWaitFinished() {
                events.add("wait");
                // finishWhenTimerFinished is called from inside the wait callback. The test
                // expects it to lead to onSplashFinished within the 1.5 s below.
                splash.finishWhenTimerFinished();
            }

            public void onSplashFinished() {
                events.add("finished");
            }
        });
        bare.setContentView(splash.getView());
        splash.start();
        pass(1500);
        assertEquals(Arrays.asList("wait", "finished"), events);
    }

    /** An activity whose assets hold no splashConfig.xml. */
    public static class NoConfigActivity extends Activity {
        @Override
        public AssetManager getAssets() {
            // Returning the framework's shared AssetManager hides the app's own packaged assets
            // from any code that asks this activity for them.
            return AssetManager.getSystem();
        }
    }

    /** Starts the game screen as a new process would, with the sign-in plug-in recording calls. */
    private void start() throws Exception {
        // The splash re-posts a frame callback each frame: let frames follow the clock.
        ShadowChoreographer.setPaused(true);
        // Clearing these statics makes getInstance build fresh objects, as a new process would.
        // Without this, state from an earlier start() or test would carry over.
        ReflectionHelpers.setStaticField(SDK.class, "instance", null);
        ReflectionHelpers.setStaticField(GameActivityProxy.class, "activityProxy", null);
        // A new TNotifyValue discards the true value and any listeners left by an earlier
        // gameStart.
        UnityPlugin.isGameStart = new TNotifyValue<>(false);
        SDK.getInstance().init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Swapped in after setup(), so calls made while the activity is created are not recorded.
        // From here on, the name of every IUserSDK method called is added to sdkCalls.
        ReflectionHelpers.setField(BaseSDKProxy.class, UserSDK.getInstance(), "plugin", Proxy.newProxyInstance(
                IUserSDK.class.getClassLoader(), new Class<?>[]{IUserSDK.class}, (p, m, a) -> {
                    sdkCalls.add(m.getName());
                    return null;
                }));
        // Starts each run with an empty record. A second start() in one test also wipes the first
        // run's calls, which is why secondStartShowsNoRules expects a single entry.
        sdkCalls.clear();
    }

    private void assertSplashEnded() {
        // findViewById returning null means the splash image is no longer among the activity's
        // views.
        assertNull(activity.findViewById(R.id.splashImg));
        // Exactly one SplashScreenOk event: ending the splash twice would add a second entry.
        assertEquals(Collections.singletonList(SPLASH_OK), dartEvents);
    }

    private static AlertDialog dialog() throws InterruptedException {
        // Polls up to 600 times, 15 ms each, about 9 s in all, and returns null if no dialog has
        // appeared by then.
        for (int i = 0; i < 600 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) pass(15);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Moves real time and the looper's clock together, one frame (15 ms) at a time. */
    private static void pass(long ms) throws InterruptedException {
        // Advances in 15 ms steps, so a request that is not a multiple of 15 is rounded up; for
        // example, pass(100) runs 7 steps, or 105 ms. Sleeping and idling alternate so that Timer
        // tasks on real time and looper tasks both move forward.
        for (long t = 0; t < ms; t += 15) {
            Thread.sleep(15);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15));
        }
    }
}
