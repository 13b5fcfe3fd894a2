/*
 * Checks LaunchActivity when it is created with a view intent that carries a link. It must report
 * itself to the SDK's launch listeners, start GameActivity at the root route with that link as
 * data, and then finish. setUp restarts the app, registers a listener that keeps whichever
 * activity it is given, and creates the launch activity. assertOpensGame reads the next start that
 * the activity's shadow recorded.
 */
package me.garlenex.moba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.flutter.embedding.android.FlutterActivity;
import me.garlenex.sdktool.SDK;
import me.garlenex.sdktool.listener.ActivityListener;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    private ActivityController<LaunchActivity> launch;
    private Activity reported;

    @Before
    public void setUp() throws Exception {
        BridgeTestSupport.restartApp();
        SDK.getInstance().addLaunchActivityListener(new ActivityListener() {
            @Override
            public void onCreate(Activity activity, Bundle savedInstanceState) { reported = activity; }
        });
        launch = Robolectric.buildActivity(LaunchActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("jjzc://room/1"))).create();
    }

    /**
     * Takes the next recorded start, so each call uses one up. The intent must name GameActivity,
     * carry "/" as its initial-route extra and hold the link as its data Uri.
     */
    private void assertOpensGame(String link) {
        Intent started = shadowOf(launch.get()).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("/", started.getStringExtra(FlutterActivity.EXTRA_INITIAL_ROUTE));
        assertEquals(Uri.parse(link), started.getData());
    }

    // Launch: reports to the SDK's launch listeners, opens the game, finishes.
    @Test
    public void launchOpensGameAtRootWithLinkAndFinishes() {
        assertSame(launch.get(), reported);
        assertOpensGame("jjzc://room/1");
        assertTrue(launch.get().isFinishing());
    }

    // onNewIntent forwards the new intent, not the old one.
    @Test
    public void newIntentForwardsItsOwnLink() {
        // Drops the start recorded during create, so the next recorded start can only come from
        // the new intent.
        shadowOf(launch.get()).clearNextStartedActivities();
        launch.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("jjzc://room/2")));
        assertOpensGame("jjzc://room/2");
    }
}
