/*
 * A single callback for successful channel SDK initialization; it is registered through
 * IChannelSDK.setListener.
 */
package me.garlenex.sdktool.listener;

public interface IChannelListener {
    void onSDKInitSucceed();
}
