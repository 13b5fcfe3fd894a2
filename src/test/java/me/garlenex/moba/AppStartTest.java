/*
 * After a fresh app start under Robolectric, checks three things. SDKFactory holds a
 * configuration. Every SDK proxy whose config has initialize index 0 has created its plugin, and
 * at least one such proxy exists. Today's log file contains the SDK.init() line.
 */
package me.garlenex.moba;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import me.garlenex.sdktool.SDK;
import me.garlenex.sdktool.SDKConfig;
import me.garlenex.sdktool.SDKFactory;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    // App start: the configured plug-ins are created and Log4J writes its daily file.
    @Test
    public void startCreatesConfiguredPluginsAndWritesDailyLog() throws Exception {
        Application app = BridgeTestSupport.restartApp();

        assertNotNull(SDKFactory.getInstance().getSDKConfig());
        int created = 0;
        for (Object proxy : ReflectionHelpers.<List<?>>getField(SDK.getInstance(), "proxies")) {
            SDKConfig config = (SDKConfig) ReflectionHelpers.getField(proxy, "config");
            // Proxies with no config or another index are skipped; their plugin is not checked.
            if (config != null && config.getInitializeIndex() == 0) {
                // The proxy's class name is the failure message, so a failure names the proxy that
                // lacks its plugin.
                assertNotNull(proxy.getClass().getSimpleName(),
                        ReflectionHelpers.getField(proxy, "plugin"));
                created++;
            }
        }
        assertTrue(created > 0);

        // The file name uses today's date in the default time zone, so a run that crosses midnight
        // looks for the next day's file.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        File log = new File(app.getExternalFilesDir(null), "Logs/Date" + day + ".log");
        assertTrue(new String(Files.readAllBytes(log.toPath()), "UTF-8").contains("SDK.init()"));
    }
}
