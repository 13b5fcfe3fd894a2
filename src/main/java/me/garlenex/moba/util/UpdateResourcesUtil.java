/*
 * Looks up a resource name in an update folder before the APK assets, so files placed under
 * RuntimeAssets/UpdateAssets in the app's files directory take the place of the packaged copies.
 * checkExternalFile does the lookup, and the other methods build on it to open a stream, read
 * text, return a media source, or report a modification time. The folder's base comes from
 * FileUtil.getAvailableFilesPath, so it follows the external or internal storage choice made
 * there.
 */
package me.garlenex.moba.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class UpdateResourcesUtil {

    public final static String UpdateAssetPath = "/RuntimeAssets/UpdateAssets";

    /*
    检查外部是否存在文件，存在返回文件对象，不存在返回null
     */
    public static File checkExternalFile(Context context, String assetName){

        try {
            // With a files directory of /x/files, the asset a.xml is looked for at
            // /x/files/RuntimeAssets/UpdateAssets/a.xml.
            String dirPath = FileUtil.getAvailableFilesPath(context) + UpdateAssetPath;
            File externalFile;

            File dir = new File(dirPath);
            // 资源根目录
            if (!dir.exists()) {
                // A failed mkdirs is ignored; the lookup then finds nothing and null is returned.
                dir.mkdirs();
            }

            externalFile = new File(dirPath + "/" + assetName);
            if (externalFile.exists()){
                return externalFile;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /*
    支持APK与外部更新
     */
    public static InputStream openFile(Context context, String assetName){
        // The caller owns the returned stream and must close it. null means the name exists in
        // neither place, because AssetManager.open throws for a missing asset and that is caught.
        InputStream inputStream = null;

        try {
            File file = checkExternalFile(context, assetName);
            if (file != null){
                inputStream = new FileInputStream(file);
            } else {
                inputStream = context.getAssets().open(assetName);
            }
            if (inputStream != null)
                return inputStream;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /*
    读取文件内容
     */
    public static String readFile(Context context, String assetName) {

        String res = "";

        // Lines are joined without separators, so "a\nb\nc" reads as "abc". A missing file or a
        // read error returns "".
        try (InputStream inputStream = openFile(context, assetName)){
            if (inputStream == null) return res;
            // 逐行读取文件内容
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
                String line;
                StringBuilder builder = new StringBuilder("");
                while((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                res = builder.toString();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
            res = "";
        }

        return res;
    }

    /**
     * 读取AssetResources资源文件，支持包内与外部更新
     * 返回两种数据
     * AssetFileDescriptor：包内资源的文件描述，使用mediaPlayer.setDataSource()
     * String：文件路径字符串类型
     *
     * @param context
     * @param assetName
     * @return
     */
    public static Object getMediaRes(Context context, String assetName){

        try {
            // An updated file comes back as its absolute path String and a packaged one as an
            // AssetFileDescriptor, so callers have to check the type with instanceof before use.
            File file = checkExternalFile(context, assetName);
            if (file != null){
                return file.getAbsolutePath();
            }

            // openFd throws for assets stored compressed in the APK; that is caught and gives
            // null, so media assets must be packaged uncompressed.
            AssetFileDescriptor afd = context.getAssets().openFd(assetName);
            if (afd != null)
                return afd;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /*
    获取文件修改时间
     */
    public static long getFileModifiedTime(Context context, String assetName) {

        try {
            File file = checkExternalFile(context, assetName);
            if (file != null) {
                // Millisecond epoch time of the file in the update folder.
                return file.lastModified();
            }

            // APK assets have no per-file time, so the package's lastUpdateTime is used, which
            // changes on each install or update. Returns 0 when neither source exists.
            // open, unlike openFd, also finds assets stored compressed.
            try (InputStream asset = context.getAssets().open(assetName)) {
                return context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }
}
