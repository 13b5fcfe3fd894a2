/*
 * Resolves a named resource by first looking for an override file under the UpdateAssets directory
 * inside FileUtil's files path, and otherwise falling back to the APK's bundled assets. Each
 * lookup method goes through checkExternalFile, which also creates that directory if it is
 * missing. Failures are printed and turned into null or 0 rather than thrown.
 */
package me.garlenex.sdktool.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class UpdateResourcesUtil {
    public static final String UpdateAssetPath = "/RuntimeAssets/UpdateAssets";

    /**
     * Returns the override file for filePath, or null when it does not exist or any exception
     * occurs while building the path.
     */
    public static File checkExternalFile(Context context, String filePath) {
        try {
            String dirPath = FileUtil.getAvailableFilesPath(context) + UpdateAssetPath;
            File folder = new File(dirPath);
            if (!folder.exists())
                folder.mkdirs();
            File file = new File(dirPath + "/" + filePath);
            if (file.exists())
                return file;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static InputStream openFile(Context context, String assetName) {
        try {
            File file = checkExternalFile(context, assetName);
            if (file != null) {
                return new FileInputStream(file);
            }
            // Reached only without an override; a missing asset makes open throw, so the catch
            // returns null.
            InputStream inputStream = context.getAssets().open(assetName);
            if (inputStream != null)
                return inputStream;

        }catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns a String absolute path for an override file but an AssetFileDescriptor for a bundled
     * asset, so callers must check the type. openFd throws for compressed assets, and that case
     * yields null.
     */
    public static Object getMediaRes(Context context, String assetName) {
        try {
            File file = checkExternalFile(context, assetName);
            if (file != null)
                return file.getAbsolutePath();

            AssetFileDescriptor afd = context.getAssets().openFd(assetName);
            if (afd != null)
                return afd;
        }catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * An override file reports its own modification time. A bundled asset has none, so the
     * package's lastUpdateTime is returned instead. The result is 0 when neither is found.
     */
    public static long getFileModifiedTime(Context context, String assetName) {
        try {
            File file = checkExternalFile(context, assetName);
            if (file != null)
                return file.lastModified();

            // open also finds compressed assets, which openFd refuses.
            InputStream asset = context.getAssets().open(assetName);
            if (asset != null) {
                // The stream only proves the asset exists, so it is closed at once.
                asset.close();
                PackageManager packageManager = context.getApplicationContext().getPackageManager();
                PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);
                return info.lastUpdateTime;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }
}
