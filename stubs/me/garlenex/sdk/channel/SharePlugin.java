/*
 * Stand-in for the share plug-in (type 9; the platforms' share services are not rebuilt): only the
 * System platform is supported, by opening Android's share chooser with the content.
 */
package me.garlenex.sdk.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import me.garlenex.sdktool.SDKConfig;
import me.garlenex.sdktool.SDKDefine;
import me.garlenex.sdktool.entity.ShareContent;
import me.garlenex.sdktool.listener.IShareListener;
import me.garlenex.sdktool.sdk.IShareSDK;

public class SharePlugin implements IShareSDK {
    private Activity mActivity;
    private IShareListener mListener;

    public SharePlugin(Context context, SDKConfig config) {
    }

    @Override
    public boolean isSupportPlatform(int index) {
        return index == SDKDefine.SDK_SHARE_PLATFORM_System;
    }

    @Override
    public boolean Share(int index, ShareContent content) {
        if (!isSupportPlatform(index)) {
            mListener.onShareResult(SDKDefine.SDK_SHARE_RESULT_NOT_SUPPORT_PLATFORM, index, "platform not supported");
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, content.Title);
        intent.putExtra(Intent.EXTRA_TEXT, content.Content);
        mActivity.startActivity(Intent.createChooser(intent, content.Title));
        mListener.onShareResult(SDKDefine.SDK_SHARE_RESULT_SUCCESS, index, "share chooser opened");
        return true;
    }

    @Override
    public void setListener(IShareListener listener) {
        mListener = listener;
    }

    @Override
    public void setActivity(Activity activity) {
        mActivity = activity;
    }
}
