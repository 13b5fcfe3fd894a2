/*
 * String key-value store for SDK settings. Keys are lower-cased on every put and lookup, so case
 * does not matter, and the typed getters fall back to 0 or false.
 */
package me.garlenex.sdktool;

import java.util.HashMap;
import java.util.Map;

import me.garlenex.sdktool.utils.LogUtils;

public class SDKConfig {

    private Map<String, String> configs = new HashMap<>();

    @Override
    public String toString() {
        return configs.toString();
    }

    public boolean contains(String key) {
        // A null key throws NullPointerException at toLowerCase.
        boolean ret = configs.containsKey(key.toLowerCase());
        LogUtils.d("sdkConfig contains key=" + key.toLowerCase() + " exsit:" + ret);
        return ret;
    }

    public void put(String key, String value) {
        // The first value stored for a key wins: put("Debug","true") followed by
        // put("debug","false") keeps "true".
        if (!contains(key)) {
            LogUtils.d("sdkConfig put[" + key.toLowerCase() + "] = " + value);
            configs.put(key.toLowerCase(), value);
        }
    }

    public String getConfigContents() {
        return configs.toString();
    }

    public int getInitializeIndex() {
        return this.getInt("initIndex");
    }

    public String getString(String key) {
        if (this.contains(key)) {
            LogUtils.d("sdkConfig getValue key=" + key.toLowerCase());
            return configs.get(key.toLowerCase());
        }

        return null;
    }

    public Integer getInt(String key) {
        String value = this.getString(key);
        if (value != null) {
            // A non-numeric value makes Integer.valueOf throw NumberFormatException.
            return Integer.valueOf(value);
        }

        return 0;
    }

    public boolean getBoolean(String key) {
        String value = this.getString(key);
        if (value != null) {
            // Only "true", in any letter case, gives true; "yes" or "1" give false.
            return Boolean.valueOf(value.toLowerCase());
        }

        return false;
    }
}
