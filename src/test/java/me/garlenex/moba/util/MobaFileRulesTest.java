/*
 * Checks the app's file helpers under Robolectric. UpdateResourcesUtil reads a named file from the
 * update folder when a copy exists there, and from the packaged assets when it does not. It also
 * reports that file's path and modified time. FileUtil hashes files, copies them, extracts assets
 * and deletes folders.
 */
package me.garlenex.moba.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;

/** The app's own file helpers and the update folder over the assets. */
@RunWith(RobolectricTestRunner.class)
public class MobaFileRulesTest {

    @Test
    public void updateFolderOverridesAssets() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String name = "activityProxyConfig.xml";
        // With no update copy yet, the packaged asset is what gets read.
        assertTrue(UpdateResourcesUtil.readFile(app, name).contains("GameActivityProxy"));

        // The update copy lives under the available files path plus UpdateAssetPath, and the test
        // writes it straight there.
        File updated = new File(FileUtil.getAvailableFilesPath(app) + UpdateResourcesUtil.UpdateAssetPath, name);
        new FileWriter(updated).append("<config>\n<name>new</name>\n</config>").close();
        // The written text has newlines but the result has none, so readFile joins the lines
        // without line breaks.
        assertEquals("<config><name>new</name></config>", UpdateResourcesUtil.readFile(app, name));
        assertEquals(updated.getAbsolutePath(), UpdateResourcesUtil.getMediaRes(app, name));
        // Once an update copy exists, both the media path and the modified time come from that
        // file.
        assertEquals(updated.lastModified(), UpdateResourcesUtil.getFileModifiedTime(app, name));
    }

    // Fault: an asset in neither place made readFile throw NullPointerException.
    @Test
    public void readFileOfMissingAssetIsEmpty() {
        assertEquals("", UpdateResourcesUtil.readFile(RuntimeEnvironment.getApplication(), "none.txt"));
    }

    // Fault: openFd fails on an asset stored compressed, so its time came back as 0.
    @Test
    public void compressedAssetHasPackageTime() {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the package's lastUpdateTime, so an asset that has no file of its own must report
        // that time.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).lastUpdateTime = 1234L;
        assertEquals(1234L, UpdateResourcesUtil.getFileModifiedTime(app, "policy.txt"));
    }

    @Test
    public void fileHashCopyAndFolderDelete() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File root = new File(app.getFilesDir(), "tree");
        File source = new File(root, "sub/deeper/a.txt");
        source.getParentFile().mkdirs();
        new FileWriter(source).append("abc").close();

        // Expected lower-case hex digest of the three-byte file.
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", FileUtil.getHash(source.getPath(), "SHA-1"));
        File copy = new File(root, "b.txt");
        assertTrue(FileUtil.copyFile(source, copy));
        assertEquals(FileUtil.getHash(source.getPath(), "MD5"), FileUtil.getHash(copy.getPath(), "MD5"));
        // A missing source gives false rather than an exception.
        assertFalse(FileUtil.copyFile(new File(root, "none"), new File(root, "c.txt")));

        // Extracts the named asset into the given directory under the same name.
        FileUtil.CopyFileFromAssets(app, "activityProxyConfig.xml", root.getPath());
        assertTrue(new File(root, "activityProxyConfig.xml").length() > 0);

        // Removes nested subfolders and files, and the root folder itself.
        FileUtil.delFolder(root.getPath());
        assertFalse(root.exists());
    }
}
