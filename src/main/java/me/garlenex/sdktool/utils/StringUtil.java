/*
 * Treats null and the zero-length string as empty, but whitespace-only text is not empty.
 */
package me.garlenex.sdktool.utils;

public class StringUtil {
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
