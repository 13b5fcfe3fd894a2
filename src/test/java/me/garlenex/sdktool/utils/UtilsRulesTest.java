/*
 * Robolectric tests of the rules sdktool's utilities keep: case-blind SDKConfig lookups with
 * defaults, LogUtils level filtering through a listener, null-tolerant JSONUtils, the change-only
 * and every-set notifying holders, centre-crop scaling, and asset reads that prefer the update
 * folder. Files are also hashed, copied and deleted. Tests that change LogUtils' static level and
 * listener restore them in finally, and the read helper turns any stream into a string.
 */
package me.garlenex.sdktool.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import me.garlenex.sdktool.SDKConfig;
import me.garlenex.sdktool.SDKDefine;
import me.garlenex.sdktool.listener.ILogWriteListener;

/** The rules the device calls and the SDK rest on. */
@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    @Test
    public void sdkConfigKeysIgnoreCaseAndMissingKeysGiveDefaults() {
        SDKConfig config = new SDKConfig();
        // The keys differ only in case. The test expects the first value, so the second put does
        // not replace it.
        config.put("Channel", "12");
        config.put("CHANNEL", "99");
        config.put("Debug", "TRUE");
        assertEquals("12", config.getString("channel"));
        assertEquals(12, (int) config.getInt("cHaNnEl"));
        // "TRUE" reads as true whatever its case.
        assertTrue(config.getBoolean("debug"));
        assertNull(config.getString("none"));
        // A missing key gives 0 from getInt, null from getString and false from getBoolean.
        assertEquals(0, (int) config.getInt("initIndex"));
        assertFalse(config.getBoolean("none"));
    }

    // WARNING ranks above INFO, so the INFO level keeps warnings.
    @Test
    public void logLevelsPassTheirLevelAndAbove() {
        final List<String> seen = new ArrayList<>();
        // Saved so the finally block can restore the static level for other tests.
        int before = LogUtils.logLevel;
        LogUtils.listener = new ILogWriteListener() {
            public void onLogWarning(String msg) { seen.add(msg); }
            public void onLogInfo(String msg) { seen.add(msg); }
            public void onLogError(String msg) { seen.add(msg); }
            public void onLogDebug(String msg) { seen.add(msg); }
        };
        try {
            int[] levels = {SDKDefine.LOG_LEVEL_ALL, SDKDefine.LOG_LEVEL_INFO,
                    SDKDefine.LOG_LEVEL_WARNING, SDKDefine.LOG_LEVEL_NONE};
            for (int level : levels) {
                LogUtils.logLevel = level;
                // Each message carries its level's value, so "0d" means debug sent while the level
                // was LOG_LEVEL_ALL.
                LogUtils.d(level + "d");
                LogUtils.i(level + "i");
                LogUtils.w(level + "w");
                LogUtils.e(level + "e");
            }
        } finally {
            LogUtils.listener = null;
            LogUtils.logLevel = before;
        }
        // Traced by level: ALL (0) passes all four, INFO (2) drops debug, WARNING (3) keeps only w
        // and e, and NONE passes none.
        assertEquals("[0d, 0i, 0w, 0e, 2i, 2w, 2e, 3w, 3e]", seen.toString());
    }

    @Test
    public void jsonUtilsHandleNullsWithoutThrowing() throws Exception {
        JSONObject json = new JSONObject("{\"nil\":null,\"n\":\"x\"}");
        // A null object, a JSON null and a missing key all give null. The non-number "x" gives 0
        // instead of throwing.
        assertNull(JSONUtils.getString(null, "k"));
        assertNull(JSONUtils.getString(json, "nil"));
        assertNull(JSONUtils.getString(json, "missing"));
        assertEquals(0, JSONUtils.getInt(json, "n"));
        assertNull(JSONUtils.getStringList(json, "missing"));
        // Text that isn't JSON gives null rather than an exception.
        assertNull(JSONUtils.getJsonObject("not json"));

        JSONUtils.setValue(json, "s", (String) null);
        JSONUtils.setValue(json, "o", (Object) null);
        JSONUtils.setValue(null, "s", "v");
        // A null String is stored as "", a null Object is not stored at all, and a null JSON
        // object is ignored.
        assertEquals("", json.getString("s"));
        assertFalse(json.has("o"));
    }

    @Test
    public void notifyValueTellsChangesAndNotifyVariableTellsEverySet() {
        final List<String> seen = new ArrayList<>();
        TNotifyValue<Boolean> value = new TNotifyValue<>(false);
        TNotifyValue.Callback<Boolean> callback = (o, n) -> seen.add("value " + o + ">" + n);
        value.addCallback(callback);
        value.setValue(true);
        // TNotifyValue calls back only on a change, so the second true adds nothing. After
        // delCallback, the false isn't reported either.
        value.setValue(true);
        value.delCallback(callback);
        value.setValue(false);

        TNotifyVariable<Integer> variable = new TNotifyVariable<>(1);
        TNotifyVariable.Listener<Integer> listener = (o, n) -> seen.add("var " + o + ">" + n);
        variable.addListener(listener);
        // TNotifyVariable reports every set, even the same value (1>1).
        variable.setValue(1);
        variable.setValue(2);
        variable.removeListener(listener);
        variable.setValue(3);

        assertEquals("[value false>true, var 1>1, var 1>2]", seen.toString());
        // Removing the listener stops reports, not the set itself.
        assertEquals(3, (int) variable.getValue());
    }

    // The crop offsets and size are the target's, applied after scaling.
    @Test
    public void centerCropGivesExactlyTheAskedSize() {
        Bitmap wide = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        // Both cases are covered: a wide source shrunk and a tall source enlarged. Each must come
        // out exactly the asked size.
        Bitmap down = ResourceUtil.CenterCropScaleBitmap(wide, 30, 30);
        assertEquals(30, down.getWidth());
        assertEquals(30, down.getHeight());

        Bitmap tall = Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888);
        Bitmap up = ResourceUtil.CenterCropScaleBitmap(tall, 40, 40);
        assertEquals(40, up.getWidth());
        assertEquals(40, up.getHeight());
    }

    @Test
    public void updateFolderOverridesAssets() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String name = "activityProxyConfig.xml";
        // With nothing in the update folder, openFile reads the packaged asset; a name found in
        // neither place gives null.
        assertTrue(read(UpdateResourcesUtil.openFile(app, name)).contains("GameActivityProxy"));
        assertNull(UpdateResourcesUtil.openFile(app, "none.xml"));
        // A compressed asset still has the package's update time.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).lastUpdateTime = 1234L;
        assertEquals(1234L, UpdateResourcesUtil.getFileModifiedTime(app, name));

        // A file of the same name under the available files path plus UpdateAssetPath takes over
        // from the asset.
        File updated = new File(FileUtil.getAvailableFilesPath(app) + UpdateResourcesUtil.UpdateAssetPath, name);
        new FileWriter(updated).append("<config>new</config>").close();
        assertEquals("<config>new</config>", read(UpdateResourcesUtil.openFile(app, name)));
        assertEquals(updated.getAbsolutePath(), UpdateResourcesUtil.getMediaRes(app, name));
        // Once overridden, both the path and the modified time come from the updated file.
        assertEquals(updated.lastModified(), UpdateResourcesUtil.getFileModifiedTime(app, name));
    }

    /**
     * Reads to the end in 256-byte chunks, closes the stream and decodes the bytes as UTF-8.
     */
    static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[256];
        // Stops at -1; each read may fill less than the whole buffer, so only n bytes are written.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }

    @Test
    public void fileHashCopyAndFolderDelete() throws Exception {
        File root = new File(RuntimeEnvironment.getApplication().getFilesDir(), "tree");
        File source = new File(root, "sub/deeper/a.txt");
        // Two nested folders are created, so delFolder must delete recursively to remove root.
        source.getParentFile().mkdirs();
        new FileWriter(source).append("abc").close();

        // The well-known MD5 of "abc", as lowercase hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", FileUtil.getHash(source.getPath(), "MD5"));
        File copy = new File(root, "b.txt");
        assertTrue(FileUtil.copyFile(source, copy));
        assertEquals("abc", read(new java.io.FileInputStream(copy)));
        // Copying a missing file answers false instead of throwing.
        assertFalse(FileUtil.copyFile(new File(root, "none"), new File(root, "c.txt")));

        FileUtil.delFolder(root.getPath());
        // The root folder itself is removed, not just its contents.
        assertFalse(root.exists());
    }
}
