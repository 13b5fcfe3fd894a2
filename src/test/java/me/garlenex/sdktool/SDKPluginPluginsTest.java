/*
 * Calls SDKPlugin as the game would, for ads, sign-in, channel data, sharing and analytics, on an
 * SDK freshly started in a PluginHost before each test. Results come back through the host's
 * results list, as strings of kind and codes, with the error code and message added for ad errors.
 * Analytics and crash calls are checked against log lines under a single tag, which log() gathers.
 * Ad views are checked as children of the host's root FrameLayout after the main looper is idled.
 */
package me.garlenex.sdktool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.stream.Collectors;

import me.garlenex.sdk.PluginHost;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Ads, sign-in, channel, share and analytics through SDKPlugin, as the game calls them, on the plug-ins sdk_config.xml names. */
@RunWith(RobolectricTestRunner.class)
public class SDKPluginPluginsTest {
    private final SDKPlugin sdk = SDKPlugin.getInstance();
    private PluginHost host;

    @Before
    public void setUp() throws Exception {
        host = PluginHost.start();
    }

    private static String log() {
        // Joins every message logged under the tag, one per line, so an entry that spans lines can
        // be matched as one string.
        return ShadowLog.getLogsForTag("garlenex").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
    }

    @Test
    public void adsReachTheGameWithTheirType() {
        host.results.clear();
        sdk.loadAndShowAd(25, "reward-id", 0);
        // The whole sequence for type 25 arrives synchronously, before any looper idle.
        assertEquals(Arrays.asList("ad:25:1", "ad:25:5", "ad:25:2", "ad:25:6", "ad:25:9", "ad:25:8"), host.results);

        host.results.clear();
        sdk.loadAndShowAd(28, "banner-id", 0);
        // This view is attached through the main looper, so it only appears after idling.
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout banner = (FrameLayout) host.root.getChildAt(host.root.getChildCount() - 1);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals("AD", ((TextView) banner.getChildAt(0)).getText().toString());
        sdk.hideAd(28);
        shadowOf(Looper.getMainLooper()).idle();
        // An index of -1 means the view is no longer a child of the root after hideAd.
        assertEquals(-1, host.root.indexOfChild(banner));
        assertEquals(Arrays.asList("ad:28:1", "ad:28:2"), host.results);
    }

    @Test
    public void aBannerLoadedOffTheMainThreadIsBuiltOnIt() throws Exception {
        Thread engine = new Thread(() -> sdk.loadAd(28, "banner-id", 0));
        engine.start();
        engine.join();
        // The count is taken after the thread has ended, so the one extra child must come from
        // work posted to the main looper.
        int before = host.root.getChildCount();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, host.root.getChildCount());
    }

    @Test
    public void aSplashClosedAndLoadedAgainLeavesOnlyTheNewOne() {
        int before = host.root.getChildCount();
        sdk.loadAndShowAd(27, "splash-id", 0);
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout first = (FrameLayout) host.root.getChildAt(before);
        // Clicking the first child of the ad's view closes it before the reload.
        first.getChildAt(0).performClick();
        sdk.loadAd(27, "splash-id", 0);
        shadowOf(Looper.getMainLooper()).idle();
        // After reloading, the first container is gone and the root has exactly one child more
        // than before.
        assertEquals(-1, host.root.indexOfChild(first));
        assertEquals(before + 1, host.root.getChildCount());
    }

    @Test
    public void anAdWithoutIdFailsWithTheAdError() {
        host.results.clear();
        sdk.loadAd(26, "", 0);
        // An empty id fails at once with result code 3, so the host appends the error code and
        // message.
        assertEquals(Arrays.asList("ad:26:3:1001:ad id is empty"), host.results);
    }

    @Test
    public void signInLogsInAndOutAndShowsTheAgreements() {
        sdk.saveUid("u1");
        sdk.saveSid("s1");
        sdk.login();
        assertTrue(sdk.isLogin());
        assertEquals("u1", sdk.getUid());
        // The login params are JSON built from the saved uid and sid.
        assertEquals("{\"uid\":\"u1\",\"sid\":\"s1\"}", sdk.getChannelLoginParams());
        sdk.logout();
        assertFalse(sdk.isLogin());
        // containsAll is used because init and other results may also be in the list.
        assertTrue(host.results.containsAll(Arrays.asList("login:0", "logout:0")));

        sdk.showAgreementWithPrivacy();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("隐私政策", shadowOf(dialog).getTitle().toString());
        // Only the start of the message text is compared.
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("本隐私政策"));
    }

    @Test
    public void channelInfoComesFromTheConfig() throws Exception {
        assertTrue(host.results.contains("init"));
        // getChannel and getChannelID both report the configured id.
        assertEquals(100, sdk.getChannel());
        assertEquals(100, sdk.getChannelID());
        assertEquals("garlenex", sdk.getChannelName());
        assertEquals("jjzc100", sdk.getChannelAppId());
        // The custom params are a JSON string, and only its server field is checked.
        assertEquals("cn", new JSONObject(sdk.getChannelCustomParams()).getString("server"));
    }

    @Test
    public void shareToSystemOpensTheChooser() {
        String info = "{\"title\":\"T\",\"content\":\"hello\",\"type\":1}";
        assertTrue(sdk.isSupportPlatform(SDKDefine.SDK_SHARE_PLATFORM_System));
        assertTrue(sdk.share(SDKDefine.SDK_SHARE_PLATFORM_System, info));
        // The share starts a chooser from the host's activity. The chooser wraps a send intent
        // whose text is the content field of info.
        Intent chooser = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("hello", send.getStringExtra(Intent.EXTRA_TEXT));

        // The second platform's share returns false, and both attempts are reported to the host
        // with their result codes and platform numbers.
        assertFalse(sdk.share(SDKDefine.SDK_SHARE_PLATFORM_QQ, info));
        assertTrue(host.results.containsAll(Arrays.asList("share:0:9", "share:-3:3")));
    }

    @Test
    public void analyticsAndCrashCallsWriteTheirEvents() {
        assertEquals("jjzc_official", sdk.getSubChannel());
        // Sets the user id that the AppLog lines below carry.
        sdk.setUserUniqueID("u9");
        sdk.onEventRegister("phone", true);
        sdk.onGameAddiction("60", "{\"sid\":\"s\"}");
        sdk.adShowEnd("lv3", "tpl", "slot", "done");
        sdk.onPay(6.5);
        sdk.on14dayStay();
        sdk.reportException(1, "Tag", "boom", "at x", true);
        String log = log();
        assertTrue(log.contains("AppLog register user=u9 method=phone success=true"));
        assertTrue(log.contains("AppLog addiction user=u9 eventName=60 params={\"sid\":\"s\"}"));
        // The adShowEnd arguments appear in call order under the log's field names code, slot,
        // adType and ext.
        assertTrue(log.contains("AppLog adShowEnd user=u9 code=lv3 slot=tpl adType=slot ext=done"));
        assertTrue(log.contains("KsLog pay sum=6.5"));
        assertTrue(log.contains("KsLog 14dayStay"));
        // The crash line puts the stack text on its own line after the message and uncaught flag.
        assertTrue(log.contains("CrashLog exception type=1 name=Tag message=boom uncaught=true\nat x"));
    }

    @Test
    public void purchaseGivesContentNameAndIdTheirPlaces() {
        sdk.onEventPurchase("gem", "id7", "name7", 2, "cny", "o1", 600, true);
        // onEventPurchase takes the id before the name, while the log writes contentName first, so
        // the check ties each value to its field.
        assertTrue(log().contains("contentType=gem contentName=name7 contentId=id7 quantity=2"));
    }
}
