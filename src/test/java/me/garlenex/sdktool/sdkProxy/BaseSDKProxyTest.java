/*
 * Robolectric tests of when the SDK proxies create their plugins and what an ad call answers when
 * its plugin can't be made. Both tests first call PluginHost.resetSdk so the singletons start
 * empty. PluginHost then drives the app stages and records the results passed back to it in order.
 */
package me.garlenex.sdktool.sdkProxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Map;

import me.garlenex.sdk.PluginHost;
import me.garlenex.sdktool.SDK;
import me.garlenex.sdktool.SDKConfig;
import me.garlenex.sdktool.SDKFactory;
import me.garlenex.sdktool.SDKPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BaseSDKProxyTest {

    @Test
    public void aPluginIsCreatedOnlyOnceItsStageIsReached() throws Exception {
        PluginHost.resetSdk();
        PluginHost.startApp();
        // After startApp only the initIndex 0 plugin exists. Index 1 waits for a screen to open
        // and index 2 for onAppActive.
        assertNotNull(ChannelSDK.getInstance().plugin);   // initIndex 0
        assertNull(UserSDK.getInstance().plugin);         // initIndex 1
        assertNull(KsLogSDK.getInstance().plugin);        // initIndex 2

        PluginHost.openScreen();
        assertNotNull(UserSDK.getInstance().plugin);
        assertNull(KsLogSDK.getInstance().plugin);

        SDKPlugin.getInstance().onAppActive();
        assertNotNull(KsLogSDK.getInstance().plugin);
    }

    @Test
    public void aMissingPluginOrAnUnknownTypeAnswersMinusOne() throws Exception {
        PluginHost.resetSdk();
        SDKFactory.getInstance().init(RuntimeEnvironment.getApplication());
        // The config map is keyed by plugin type. Type 27 is pointed at a class name that doesn't
        // exist, and type 26 is removed.
        Map<Integer, SDKConfig> plugins = ReflectionHelpers.getField(SDKFactory.getInstance(), "pluginsConfig");
        SDKConfig missing = new SDKConfig();
        missing.put("name", "me.garlenex.sdk.adsdk.NoSuchAd");
        missing.put("initIndex", "1");
        plugins.put(27, missing);
        plugins.remove(26);
        // SDK.init runs after the edit so that it reads the changed map.
        SDK.getInstance().init(RuntimeEnvironment.getApplication());
        PluginHost host = PluginHost.openScreen();

        SDKPlugin.getInstance().loadAndShowAd(27, "splash-id", 0);
        SDKPlugin.getInstance().loadAndShowAd(26, "inter-id", 0);
        // After the "init" entry, both the unloadable class (27) and the absent type (26) answer
        // -1.
        assertEquals(Arrays.asList("init", "ad:27:-1", "ad:26:-1"), host.results);
    }
}
