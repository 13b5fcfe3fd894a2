/*
 * Null-tolerant wrappers over org.json. The getters return null or 0 when the object is null, the
 * key is absent or holds JSON null, or reading fails. The setters do nothing for a null object.
 * JSON errors are printed and swallowed, so callers get defaults instead of exceptions. The list
 * helpers convert between JSONArray and List<String>, and the List setter goes through getArray.
 */
package me.garlenex.sdktool.utils;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils {


    public static String getString(JSONObject data, String key) {
        String value = null;
        try {
            // The isNull check makes a key that holds JSON null give null, just like a missing
            // key.
            if (data != null && data.has(key) && !data.isNull(key)) {
                value = data.getString(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static int getInt(JSONObject data, String key) {
        int value = 0;
        try {
            if (data != null && data.has(key) && !data.isNull(key)) {
                // A value that can't be read as an int throws, is printed, and leaves 0. A stored
                // 0 and a failure therefore look the same.
                value = data.getInt(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static long getLong(JSONObject data, String key) {
        long value = 0;
        try {
            if (data != null && data.has(key) && !data.isNull(key)) {
                value = data.getLong(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }


    public static JSONObject getJsonObject(String data) {
        JSONObject jObj = null;
        try {
            // Any exception while parsing is caught, and null is returned.
            jObj = new JSONObject(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jObj;
    }

    public static JSONArray getArray(JSONObject data, String key) {
        JSONArray list = null;
        try {
            if (data != null && data.has(key) && !data.isNull(key)) {
                list = data.getJSONArray(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static List<String> getStringList(JSONObject data, String key) {
        List<String> value = null;
        try {
            if (data != null && data.has(key) && !data.isNull(key)) {
                // Delegates to the JSONArray overload, so one unreadable element makes the whole
                // result null.
                value = JSONUtils.getStringList(data.getJSONArray(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static List<String> getStringList(JSONArray data) {
        if (data != null) {
            try {
                // Elements keep array order. If any element fails, the partial list is discarded
                // and null is returned.
                List<String> result = new LinkedList<String>();
                for (int i = 0; i < data.length(); i++) {
                    result.add(data.getString(i));
                }
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static JSONArray getArray(List<String> data) {
        if (data != null) {
            try {
                // Each string becomes one array element, in list order.
                return new JSONArray(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static void setValue(JSONObject data, String key, String value) {
        if (data != null) {
            try {
                // A null string is stored as "", so the key is still written.
                data.put(key, value == null ? "" : value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void setValue(JSONObject data, String key, int value) {
        if (data != null) {
            try {
                data.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void setValue(JSONObject data, String key, float value) {
        if (data != null) {
            try {
                // The float is widened to double. NaN or infinity makes put throw, which is
                // printed, and the key is left unset.
                data.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void setValue(JSONObject data, String key, boolean value) {
        if (data != null) {
            try {
                data.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void setValue(JSONObject data, String key, long value) {
        if (data != null) {
            try {
                data.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void setValue(JSONObject data, String key, double value) {
        if (data != null) {
            try {
                data.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void setValue(JSONObject data, String key, Object value) {
        // Unlike the String overload, a null value here writes nothing, so the key stays absent.
        if (data != null && value != null) {
            try {
                data.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void setValue(JSONObject data, String key, List<String> value) {
        if (data != null && value != null) {
            try {
                final JSONArray array = getArray(value);
                if (array != null)
                    data.put(key, array);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
