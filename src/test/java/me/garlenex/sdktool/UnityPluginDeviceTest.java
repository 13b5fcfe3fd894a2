/*
 * Robolectric tests that call UnityPlugin's static device calls the way the game does and check
 * what they return or start through shadows of the package manager, activity, alarm manager,
 * vibrator and log. setUp clears statics that an earlier test may have cached: the vibrator, the
 * new-version flag, the clipboard and the game-start flag. It then builds a fresh activity and
 * passes it to setContext, so every call in a test reads from that activity. Messages sent to
 * Unity are read back from log items under the "Unity" tag. Those messages appear only after
 * gameStart.
 */
package me.garlenex.sdktool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Vibrator;
import android.util.DisplayMetrics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.List;

import me.garlenex.sdktool.listener.IGameListener;
import me.garlenex.sdktool.utils.AppUtil;
import me.garlenex.sdktool.utils.ClipboardUtil;
import me.garlenex.sdktool.utils.TNotifyValue;
import me.garlenex.sdktool.utils.VersionUtil;

/** The device calls, run as the game runs them once the activity is set. */
@RunWith(RobolectricTestRunner.class)
public class UnityPluginDeviceTest {
    /**
     * Built anew in each setUp. Intents the plugin starts are read back from this activity's
     * shadow.
     */
    private Activity activity;

    @Before
    public void setUp() {
        // Statics cached from an earlier test's context.
        ReflectionHelpers.setStaticField(UnityPlugin.class, "vibrator", null);
        // A true flag left over from another test would change what isNewVersion answers here.
        ReflectionHelpers.setStaticField(VersionUtil.class, "hasRequestNewVersion", false);
        // Cleared so the clipboard is looked up again from this test's activity rather than an
        // earlier one.
        ClipboardUtil.clipboard = null;
        // A fresh holder drops callbacks and a started state left by other tests. Until gameStart
        // sets it, events are not sent.
        UnityPlugin.isGameStart = new TNotifyValue<>(false);
        // setup() takes the activity through create, start and resume before the plugin is given
        // it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Runs after the statics are cleared, so anything setContext caches comes from this
        // activity.
        new UnityPlugin().setContext(activity);
    }

    @After
    public void tearDown() {
        // Leaves the game not started for whatever test runs next.
        UnityPlugin.isGameStart = new TNotifyValue<>(false);
    }

    /** What the Unity player stand-in was sent, as "object.method: message". */
    static List<String> unityMessages() {
        List<String> out = new ArrayList<>();
        // Items come back in logging order. That order lets eventsReachDeviceOnceTheGameHasStarted
        // compare the whole list as a string.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            out.add(item.msg);
        }
        return out;
    }

    @Test
    public void packageFactsComeFromThePackage() throws Exception {
        // Read from the same package manager the plugin asks, so the expected source path is the
        // one the plugin should report.
        PackageInfo info = activity.getPackageManager().getPackageInfo("com.ying.jjzc", 0);
        assertEquals(1, UnityPlugin.getVersionCode());
        assertEquals("1.0", UnityPlugin.getVersionName());
        assertEquals(info.applicationInfo.sourceDir, UnityPlugin.getPackagePath());
        assertEquals("com.ying.jjzc", UnityPlugin.getUniqueName());
    }

    @Test
    public void dataTextAndClipboardKeepValues() {
        UnityPlugin.saveData("level", 7);
        UnityPlugin.saveText("name", "hero");
        assertEquals(7, UnityPlugin.readData("level", 0));
        assertEquals("hero", UnityPlugin.readText("name", ""));
        UnityPlugin.eraseData("level");
        // After the erase, the passed default comes back: -1 here shows the stored 7 is gone.
        assertEquals(-1, UnityPlugin.readData("level", -1));

        assertTrue(UnityPlugin.copyTextToClipboard("code 42"));
        assertEquals("code 42", UnityPlugin.getTextFromClipboard());
    }

    // The launcher activity, not any other MAIN activity of the package, is the one started.
    @Test
    public void runAppStartsTheLauncherActivityOrReportsNoApp() {
        // runApp answers an int, so the enum is compared by ordinal; a successful start answers 0
        // below.
        assertEquals(AppUtil.RunAppResult.FailBecauseNoApp.ordinal(), UnityPlugin.runApp("com.example.none"));

        ComponentName other = new ComponentName("com.example.game", "com.example.game.Debug");
        ComponentName launcher = new ComponentName("com.example.game", "com.example.game.Main");
        // Both filters carry MAIN and DEFAULT, and only the launcher's adds LAUNCHER. Matching on
        // MAIN alone would fit either activity, but only Main may be started.
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        IntentFilter launch = new IntentFilter(Intent.ACTION_MAIN);
        launch.addCategory(Intent.CATEGORY_LAUNCHER);
        launch.addCategory(Intent.CATEGORY_DEFAULT);
        main.addCategory(Intent.CATEGORY_DEFAULT);
        // Activities are registered before their filters are added.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(other);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(other, main);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(launcher, launch);

        assertEquals(0, UnityPlugin.runApp("com.example.game"));
        // getNextStartedActivity takes the earliest intent the activity started and removes it.
        assertEquals(launcher, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void marketJumpOpensTheMarketLinkOfTheManifestMarket() {
        assertEquals("com.android.vending", UnityPlugin.getAppMarketPackageName());
        assertTrue(UnityPlugin.jumpToAppMarket(UnityPlugin.getAppMarketPackageName()));
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The link carries this app's own package id, and the intent is tied to the market package
        // so only that app handles it.
        assertEquals("market://details?id=com.ying.jjzc", market.getDataString());
        assertEquals("com.android.vending", market.getPackage());
    }

    @Test
    public void newVersionIsTrueOncePerUpdate() {
        // Gives the package an update time for isNewVersion to compare; the first call after it
        // answers true.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo("com.ying.jjzc")
                .lastUpdateTime = 1000L;
        assertTrue(UnityPlugin.isNewVersion());
        // The next start of the same version.
        ReflectionHelpers.setStaticField(VersionUtil.class, "hasRequestNewVersion", false);
        // With the flag cleared, as on a fresh start, the same update time answers false. So the
        // first call recorded it.
        assertFalse(UnityPlugin.isNewVersion());
    }

    @Test
    public void screenSizeResetAndVibrate() {
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics counts the whole display, system bars included, and the plugin's width
        // and height must match it.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        assertEquals(dm.widthPixels, UnityPlugin.getScreenWidth());
        assertEquals(dm.heightPixels, UnityPlugin.getScreenHeight());

        assertTrue(UnityPlugin.resetApp());
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // The shadow records the data clear that resetApp asks of ActivityManager.
        assertTrue(shadowOf(am).isApplicationUserDataCleared());

        UnityPlugin.vibrate();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        // One vibrate call lasts 250 ms.
        assertEquals(250, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void installPackageReportsAMissingFileAndOpensTheInstallerForAFile() throws Exception {
        // Started first; otherwise the failure event would be dropped, as events before gameStart
        // are.
        UnityPlugin.gameStart();
        // A path with no file answers with an InstallPackageFail event to Device.OnDeviceEvent
        // rather than opening the installer.
        UnityPlugin.installPackage(new File(activity.getFilesDir(), "none.apk").getPath());
        assertTrue(unityMessages().contains(
                "Device.OnDeviceEvent: {\"type\":\"event\",\"event\":\"InstallPackageFail\"}"));

        File apk = new File(activity.getFilesDir(), "new.apk");
        // The file must exist for the installer to be opened.
        new FileWriter(apk).append("apk").close();
        UnityPlugin.installPackage(apk.getPath());
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content", install.getData().getScheme());
        // The content Uri uses the app's package id plus ".fileprovider" as authority, so the
        // installer reads the package through it.
        assertEquals("com.ying.jjzc.fileprovider", install.getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // After opening the installer, the plugin finishes the activity and kills its own process.
        // ShadowProcess only records the kill, so the test goes on.
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        // Others may read the package for the installer, but not change it.
        assertEquals("rw-r--r--", PosixFilePermissions.toString(Files.getPosixFilePermissions(apk.toPath())));
    }

    @Test
    public void restartAppSchedulesTheRestartAndCloses() {
        // The game listener is told of the close just before System.exit: stop there.
        IGameListener stop = new IGameListener() {
            public void onGameInitFinished() { }
            // Throwing here stops restartApp before System.exit, which would otherwise end the
            // test run.
            public void onGameClose() { throw new IllegalStateException("exit"); }
        };
        // Added to the shared SDK singleton, so it is removed in finally, or later tests closing
        // the app would throw too.
        SDK.getInstance().addGameListener(stop);
        try {
            UnityPlugin.restartApp("me.garlenex.moba.LaunchActivity");
            // Reached only if the listener was never told of the close.
            fail("closeApp returned");
        } catch (IllegalStateException expected) {
            assertEquals("exit", expected.getMessage());
        } finally {
            SDK.getInstance().removeGameListener(stop);
        }
        assertTrue(activity.isFinishing());
        AlarmManager am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // Before closing, restartApp set an RTC alarm. Its PendingIntent holds the intent for the
        // named launch activity.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.getType());
        Intent restart = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("me.garlenex.moba.LaunchActivity", restart.getComponent().getClassName());
    }

    @Test
    public void eventsReachDeviceOnceTheGameHasStarted() {
        UnityPlugin.onEvent("early");
        // Events before gameStart are not queued: after the start only "late" reaches the log.
        assertTrue(unityMessages().isEmpty());
        UnityPlugin.gameStart();
        UnityPlugin.onEvent("late");
        assertEquals("[Device.OnDeviceEvent: {\"type\":\"event\",\"event\":\"late\"}]",
                unityMessages().toString());
    }
}
