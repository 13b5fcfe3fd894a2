/*
 * Runs GameActivity under Robolectric and checks two things: its lifecycle and back presses reach
 * listeners registered on the SDK singleton, and the link in its intent becomes the URI that
 * UnityPlugin stores. setUp first restarts the app through BridgeTestSupport, so each test starts
 * from a fresh SDK. It then registers a recording listener and builds the activity, without
 * creating it, on a game intent that carries a link. Each test drives the controller as far as it
 * needs and compares the recorded strings or the stored link.
 */
package me.garlenex.moba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import me.garlenex.sdktool.SDK;
import me.garlenex.sdktool.UnityPlugin;
import me.garlenex.sdktool.listener.ActivityListener;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /**
     * Records each listener callback in call order. onCreate adds whether the activity it receives
     * is a GameActivity, so "create true" shows the SDK was handed the game screen itself.
     */
    private final List<String> seen = new ArrayList<>();
    private ActivityController<GameActivity> game;

    @Before
    public void setUp() throws Exception {
        BridgeTestSupport.restartApp();
        SDK.getInstance().addActivityListener(new ActivityListener() {
            @Override
            public void onCreate(Activity activity, Bundle savedInstanceState) {
                seen.add("create " + (activity instanceof GameActivity));
            }
            @Override
            public void onStart() { seen.add("start"); }
            @Override
            public void onResume() { seen.add("resume"); }
            @Override
            public void onPause() { seen.add("pause"); }
            @Override
            public void onStop() { seen.add("stop"); }
            @Override
            public void onDestroy() { seen.add("destroy"); }
            @Override
            public void onBackPressed() { seen.add("back"); }
        });
        // buildActivity only constructs the activity. Each test then decides how far to drive it,
        // for example with setup(), which runs create, start and resume.
        game = Robolectric.buildActivity(GameActivity.class, BridgeTestSupport.gameIntent("jjzc://room/1"));
    }

    @Test
    public void lifecycleReachesSdkListeners() {
        game.setup().pause().stop().destroy();
        // Exactly this order and no more: a duplicated or missing callback in the forwarding would
        // change the list.
        assertEquals(Arrays.asList("create true", "start", "resume", "pause", "stop", "destroy"), seen);
    }

    // Back reaches the SDK's back listeners through GameActivity.onBackPressed.
    @Test
    public void backReachesSdkListeners() {
        game.setup().get().onBackPressed();
        assertTrue(seen.contains("back"));
    }

    // The launch link is stored and handed on.
    @Test
    public void launchLinkIsWhatGetUriReturns() {
        game.setup();
        assertEquals("jjzc://room/1", UnityPlugin.getUri());
        // newIntent on an activity that is already set up delivers a second link, so the stored
        // URI must follow the latest intent rather than keep the first.
        game.newIntent(BridgeTestSupport.gameIntent("jjzc://room/2"));
        assertEquals("jjzc://room/2", UnityPlugin.getUri());
    }

    // processUri stores the link.
    @Test
    public void processUriStoresTheLink() {
        UnityPlugin.instance().processUri("jjzc://x");
        assertEquals("jjzc://x", UnityPlugin.getUri());
    }

    // setContext gives the activity to ScreenUtil, whose getters need it.
    @Test
    public void setContextGivesScreenUtilTheActivity() {
        // There is no setup() call here, so the activity is only constructed, and setContext alone
        // must give ScreenUtil enough to report a positive width.
        UnityPlugin.instance().setContext(game.get());
        assertTrue(UnityPlugin.getScreenWidth() > 0);
    }
}
