/*
 * Stand-in for the channel plug-in (type 0; the channel's own service is not rebuilt): channel id,
 * name, app id and custom params come from its attributes in sdk_config.xml, and it reports init
 * succeeded once it has its activity.
 */
package me.garlenex.sdk.channel;

import android.app.Activity;
import android.content.Context;

import me.garlenex.sdktool.SDKConfig;
import me.garlenex.sdktool.listener.IChannelListener;
import me.garlenex.sdktool.sdk.IChannelSDK;
import me.garlenex.sdktool.utils.JSONUtils;
import me.garlenex.sdktool.utils.LogUtils;

import org.json.JSONObject;

public class ChannelPlugin implements IChannelSDK {
    private SDKConfig mConfig;
    private IChannelListener mListener;
    private boolean mInited = false;

    public ChannelPlugin(Context context, SDKConfig config) {
        mConfig = config;
    }

    @Override
    public void setActivity(Activity activity) {
        if (!mInited && activity != null) {
            mInited = true;
            LogUtils.i("ChannelPlugin init succeed, channelId=" + getChannelId());
            if (mListener != null) {
                mListener.onSDKInitSucceed();
            }
        }
    }

    @Override
    public int getChannelId() {
        return mConfig.getInt("channelId");
    }

    @Override
    public String getChannelName() {
        return mConfig.getString("channelName");
    }

    @Override
    public String getChannelAppId() {
        return mConfig.getString("channelAppId");
    }

    @Override
    public JSONObject getChannelCustomParams() {
        return JSONUtils.getJsonObject(mConfig.getString("customParams"));
    }

    @Override
    public void setListener(IChannelListener channelListener) {
        mListener = channelListener;
    }
}
