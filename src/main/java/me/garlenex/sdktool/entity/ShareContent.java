/*
 * Holds a share request's content, comment, title and integer type, built from a JSON object
 * through the JSONUtils getters.
 */
package me.garlenex.sdktool.entity;

import me.garlenex.sdktool.utils.JSONUtils;

import org.json.JSONObject;

public class ShareContent {
    public String Content;
    public String Comment;
    public String Title;
    public int Type;

    /**
     * Returns a new object on each call; the three text fields are read with getString and type
     * with getInt, under the keys content, comment, title and type.
     */
    public static ShareContent parseJson(JSONObject shareContentDetail){
        ShareContent ret = new ShareContent();
        ret.Content = JSONUtils.getString(shareContentDetail,"content");
        ret.Comment = JSONUtils.getString(shareContentDetail,"comment");
        ret.Title = JSONUtils.getString(shareContentDetail,"title");
        ret.Type = JSONUtils.getInt(shareContentDetail,"type");
        return ret;
    }
}
