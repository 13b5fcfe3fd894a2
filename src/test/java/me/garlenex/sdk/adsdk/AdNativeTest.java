/*
 * Shows an ad of type 29 through SDKPlugin on a freshly started PluginHost. It checks how the ad's
 * container is laid out in the root and what results a single tap sends to the game listener.
 */
package me.garlenex.sdk.adsdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Arrays;

import me.garlenex.sdk.PluginHost;
import me.garlenex.sdktool.SDKPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdNativeTest {

    @Test
    public void nativeAdIsPinnedToTheBottomAndATapClicksThenCloses() throws Exception {
        PluginHost host = PluginHost.start();
        host.results.clear();
        SDKPlugin.getInstance().loadAndShowAd(29, "native-id", 200);
        // The ad view is added through the main looper, so the queue is drained before looking for
        // it.
        shadowOf(Looper.getMainLooper()).idle();

        // The ad container is the root's last child, and its height is the 200 passed to
        // loadAndShowAd.
        ViewGroup container = (ViewGroup) host.root.getChildAt(host.root.getChildCount() - 1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        assertEquals(Gravity.BOTTOM, params.gravity);
        assertEquals(200, params.height);

        container.getChildAt(0).performClick();
        assertEquals(Arrays.asList("ad:29:1", "ad:29:2", "ad:29:4", "ad:29:8"), host.results);
        // Closing empties the container rather than removing it from the root.
        assertEquals(0, container.getChildCount());
    }
}
