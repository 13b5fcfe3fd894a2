/*
 * File helpers: hashing a file's bytes into lowercase hex, copying files or APK assets to disk,
 * deleting folder trees, and picking the app's files directory. getHash streams the file through
 * MessageDigest and formats the digest with toHexString. delAllFile and delFolder call each other
 * to empty and then remove nested folders. getAvailableFilesDir prefers app-specific external
 * storage and falls back to internal storage, and UpdateResourcesUtil builds its update path on
 * it.
 */
package me.garlenex.moba.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileUtil {

    /**
     * Maps a nibble value 0..15 to its lowercase hex digit for toHexString.
     */
    private static char[] hexChar = {
            '0' , '1' , '2' , '3' ,
            '4' , '5' , '6' , '7' ,
            '8' , '9' , 'a' , 'b' ,
            'c' , 'd' , 'e' , 'f'};

    /*
    获取文件的Hash哈希
     */
    public static String getHash(String filePath, String hashType) throws IOException, NoSuchAlgorithmException {

        File file = new File(filePath);
        try (InputStream fi = new FileInputStream(file)) {

            byte[] buffer = new byte[8192];

            // hashType is a standard algorithm name such as MD5 or SHA-256. An unknown name throws
            // NoSuchAlgorithmException to the caller, and a missing or unreadable file throws
            // IOException.
            MessageDigest digest = MessageDigest.getInstance(hashType);

            int len;
            while ((len = fi.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }

            return toHexString(digest.digest());
        }
    }

    /*
    文件拷贝
     */
    public static boolean copyFile(File sourceFile, File targetFile){

        // Both streams are closed by try-with-resources, and an existing target is truncated and
        // overwritten. Any IOException, including a missing source, is logged and gives false.
        try (FileInputStream inputStream = new FileInputStream(sourceFile);
             FileOutputStream outputStream    = new FileOutputStream(targetFile)) {

            byte[] buffer = new byte[1024];
            int length;
            while ( (length = inputStream.read(buffer)) != -1){
                outputStream.write(buffer, 0, length);
            }

            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 将Assets里任意格式文件拷贝到指定目录（目标已存在则跳过）
     * @param fileName
     * @param filePath
     */
    public static void CopyFileFromAssets(Context context, String fileName, String filePath) {

        new File(filePath).mkdirs();

        // An existing target is kept as is, so a changed asset is not copied again until the file
        // is removed.
        File targetFile = new File(filePath + "/" + fileName);
        if (!targetFile.exists())
        {
            AssetManager assetManager = context.getAssets();
            try (InputStream inputStream    = assetManager.open(fileName);
                 FileOutputStream outputStream = new FileOutputStream(targetFile)) {
                byte[] buffer = new byte[1024];
                int length;
                while ((length = inputStream.read(buffer)) != -1)
                {
                    outputStream.write(buffer, 0, length);
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
                // 不留下拷贝了一半的文件，下次重新拷贝
                targetFile.delete();
            }
        }
    }

    /*
    文件最后修改时间
     */
    public static String getHash2(String filePath){

        File file = new File(filePath);
        // Returns the modification time in milliseconds since the epoch as a decimal string, not a
        // content hash; a missing file gives "0".
        return String.valueOf(file.lastModified());
    }

    protected static String toHexString(byte[] bytes) {

        StringBuilder sb = new StringBuilder(bytes.length * 2);

        for (int i = 0;i < bytes.length;i++) {
            // Each byte becomes two digits, high nibble first. The masks drop the sign extension
            // of negative bytes, so 0xAB (-85 as a byte) gives 'a' then 'b'.
            sb.append(hexChar[(bytes[i] & 0xf0) >>> 4]);
            sb.append(hexChar[bytes[i] & 0x0f]);
        }

        return sb.toString();
    }

    /**
     * 删除文件夹
     * @param folderPath
     */
    public static void delFolder(String folderPath) {
        try {
            // Emptying the folder first is required because File.delete removes only empty
            // directories.
            delAllFile(folderPath); //删除完里面所有内容
            new File(folderPath).delete(); //删除空文件夹
        } catch (Exception e) {
            System.out.println("\u00c9\u00be\u00b3\u00fd\u00ce\u00c4\u00bc\u00fe\u00bc\u00d0\u00b2\u00d9\u00d7\u00f7\u00b3\u00f6\u00b4\u00ed");
            e.printStackTrace();

        }

    }

    /**
     * 删除文件夹里面的所有文件
     * @param path
     */
    public static void delAllFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        if (!file.isDirectory()) {
            return;
        }
        String[] tempList = file.list();
        File temp = null;
        for (int i = 0; i < tempList.length; i++) {
            // Avoids a doubled separator when path already ends with one: "/a/" plus "x" gives
            // "/a/x".
            if (path.endsWith(File.separator)) {
                temp = new File(path + tempList[i]);
            } else {
                temp = new File(path + File.separator + tempList[i]);
            }
            if (temp.isFile()) {
                temp.delete();
            }
            if (temp.isDirectory()) {
                delAllFile(path + "/" + tempList[i]);//先删除文件夹里面的文件
                delFolder(path + "/" + tempList[i]);//再删除空文件夹
            }
        }
    }

    public static File getAvailableFilesDir(Context context)
    {
        // 如果有外部储存空间
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
        {
            // Used only when external storage is mounted; getExternalFilesDir can still return
            // null, in which case internal getFilesDir is used.
            File path = context.getExternalFilesDir(null);
            if (path != null)
                return path;
        }

        // 没有外部储存空间
        return context.getFilesDir();
    }

    public static String getAvailableFilesPath(Context context)
    {
        return getAvailableFilesDir(context).getAbsolutePath();
    }
}
