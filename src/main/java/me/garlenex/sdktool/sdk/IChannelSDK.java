/*
 * Describes the distribution channel: a numeric id, a name, an app id and custom parameters as
 * JSON, plus an Activity and an IChannelListener for initialization success.
 */
package me.garlenex.sdktool.sdk;

import android.app.Activity;

import me.garlenex.sdktool.listener.IChannelListener;

import org.json.JSONObject;

public interface IChannelSDK {

    void setActivity(Activity activity);
    int getChannelId();
    String getChannelName();
    String getChannelAppId();
    JSONObject getChannelCustomParams();
    void setListener(IChannelListener channelListener);
}
