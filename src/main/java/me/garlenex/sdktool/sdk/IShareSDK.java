/*
 * Share provider contract: platforms are chosen by integer index, and isSupportPlatform can check
 * one before Share sends a ShareContent to it. Results are delivered to the IShareListener set
 * here.
 */
package me.garlenex.sdktool.sdk;

import android.app.Activity;

import me.garlenex.sdktool.entity.ShareContent;
import me.garlenex.sdktool.listener.IShareListener;

public interface IShareSDK {
    boolean isSupportPlatform(int index);
    boolean Share(int index,ShareContent content);
    void setListener(IShareListener listener);
    void setActivity(Activity activity);
}
