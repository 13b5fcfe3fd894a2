/*
 * File helpers: hashing a file's contents to lowercase hex, copying bytes from a file or an app
 * asset, a change marker taken from the last-modified time, recursive deletion, and choosing an
 * app files directory. getHash passes its digest to toHexString. delFolder and delAllFile call
 * each other to empty a tree depth-first before removing its directories.
 */
package me.garlenex.sdktool.utils;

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
     * 生成文件hash
     *
     * @param path
     * @param algorithm
     * @return
     * @throws IOException
     * @throws NoSuchAlgorithmException
     */
    public static String getHash(String path, String algorithm) throws IOException,
            NoSuchAlgorithmException {
        File file = new File(path);
        MessageDigest digest;
        try (InputStream fis = new FileInputStream(file)) {
            // The file is read in 8192-byte chunks (1024 << 3), so a large file never has to fit
            // in memory. An unknown algorithm name throws NoSuchAlgorithmException to the caller
            // after the stream is closed.
            byte[] buffer = new byte[1024 << 3];
            digest = MessageDigest.getInstance(algorithm);
            int numRead = 0;
            while ((numRead = fis.read(buffer)) != -1) {
                digest.update(buffer, 0, numRead);
            }
        }
        // The hex string is twice the digest length: 32 characters for MD5, 64 for SHA-256.
        return toHexString(digest.digest());
    }

    /**
     * 文件copy
     */
    public static boolean copyFile(File sourceFile, File destFile) {
        // An existing destFile is overwritten. Any IOException, including a missing source, gives
        // false, and try-with-resources closes both streams.
        try (FileInputStream fis = new FileInputStream(sourceFile);
             FileOutputStream fos = new FileOutputStream(destFile)) {
            byte[] bt = new byte[1024];
            int num;
            while ((num = fis.read(bt)) != -1) {
                fos.write(bt, 0, num);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 从apk assets文件夹中复制文件至指定目录 若文件已存在则不再复制
     *
     * @param context  activity
     * @param filename 文件名
     * @param desPath  文件路径(到文件夹)
     */
    public static void CopyFileFromAssets(Context context, String filename, String desPath) {
        File desDirFile = new File(desPath);
        // The result of mkdirs is not checked. If the folder can't be made, opening the output
        // fails, and the catch handles it.
        desDirFile.mkdirs();
        File desfile = new File(desPath + "/" + filename);
        if (!desfile.exists()) {
            //文件在assets文件夹中
            AssetManager am = context.getAssets();
            // filename is used both as the asset path and as the destination name. Failures
            // are printed and swallowed, and a partly written file is deleted.
            try (InputStream is = am.open(filename);
                 FileOutputStream fos = new FileOutputStream(desfile)) {
                byte[] buffer = new byte[1024];
                int numRead;
                while ((numRead = is.read(buffer)) != -1) { //当没有读完时，继续写入文件
                    fos.write(buffer, 0, numRead);
                }
            } catch (Exception e) {
                e.printStackTrace();
                desfile.delete();
            }
        }
    }

    /**
     * 生成文件hash2（使用文件最后修改时间）
     *
     * @param path
     * @return
     */
    public static String getHash2(String path) {
        File file = new File(path);
        // Returns "0" when the file does not exist, since File.lastModified gives 0 then. The
        // value tracks when the file was written, not what its bytes are.
        return String.valueOf(file.lastModified());
    }

    /**
     * 将byte数组文件转16进制字符串输出
     *
     * @param bytes
     * @return
     */
    protected static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // The masks undo sign extension. Byte 0xAB (-85) gives (0xAB & 0xf0) >>> 4 = 10, which
            // is 'a', and 0xAB & 0x0f = 11, which is 'b'.
            sb.append(hexChar[(bytes[i] & 0xf0) >>> 4]);
            sb.append(hexChar[bytes[i] & 0x0f]);
        }
        return sb.toString();
    }

    private static char[] hexChar = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
            '9', 'a', 'b', 'c', 'd', 'e', 'f'};


    /**
     * @param folderPath 删除文件夹
     */
    public static void delFolder(String folderPath) {
        try {
            delAllFile(folderPath); //删除完里面所有内容
            // File.delete removes only an empty folder, so the contents must be cleared first, or
            // this delete fails without any error.
            new File(folderPath).delete(); //删除空文件夹
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param path 删除指定文件夹下所有文件
     */
    public static void delAllFile(String path) {
        File file = new File(path);
        // A missing path or a plain file is left untouched.
        if (!file.exists()) {
            return;
        }
        if (!file.isDirectory()) {
            return;
        }
        String[] tempList = file.list();
        File temp = null;
        for (int i = 0; i < tempList.length; i++) {
            if (path.endsWith(File.separator)) {
                temp = new File(path + tempList[i]);
            } else {
                temp = new File(path + File.separator + tempList[i]);
            }
            if (temp.isFile()) {
                temp.delete();
            }
            // A subfolder is emptied recursively and then removed through delFolder, so the walk
            // clears the deepest entries first.
            if (temp.isDirectory()) {
                FileUtil.delAllFile(path + "/" + tempList[i]);//先删除文件夹里面的文件
                FileUtil.delFolder(path + "/" + tempList[i]);//再删除空文件夹
            }
        }
    }

    public static File getAvailableFilesDir(Context context) {
        String state = Environment.getExternalStorageState();
        // The app-specific external folder is preferred when storage is mounted.
        // getExternalFilesDir can still return null, and then internal storage is used.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            File dir = context.getExternalFilesDir(null);
            if (dir != null) {
                return dir;
            }
        }
        return context.getFilesDir();
    }

    public static String getAvailableFilesPath(Context context) {
        return getAvailableFilesDir(context).getAbsolutePath();
    }
}
