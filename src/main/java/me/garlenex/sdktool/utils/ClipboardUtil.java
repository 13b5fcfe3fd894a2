/*
 * Copies text to and reads text from the system clipboard. Both methods use a ClipboardManager
 * that is cached in a static field on first use, from whichever context arrives first.
 */
package me.garlenex.sdktool.utils;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtil {
    public static ClipboardManager clipboard = null;

    private static void initManager(Context context) {
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * 拷贝文字到剪贴板
     *
     * @param context
     * @param text
     * @return true 成功 false 失败
     */
    public static boolean copyTextToClipboard(Context context, String text) {
        // Any failure in the try, including a null manager, is printed and returns false.
        if (clipboard == null) initManager(context);
        try {
            // The clip label "data" is fixed, and getTextFromClipboard reads only the text, never
            // the label.
            ClipData clipData = ClipData.newPlainText("data", text);
            clipboard.setPrimaryClip(clipData);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * 从剪切板获取文字
     *
     * @param context
     * @return 成功取得文字返回字符串，失败返回""
     */
    public static String getTextFromClipboard(Context context) {
        if (clipboard == null) initManager(context);
        if (clipboard == null) return "";
        // Only plain-text clips are read, and only their first item. Anything else gives an empty
        // string.
        if (clipboard.hasPrimaryClip() && clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            android.content.ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
            return item.getText().toString();
        }
        return "";
    }
}
