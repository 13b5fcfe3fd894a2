/*
 * Reports the outcome of a share as an error code, a type and a description; IShareSDK.setListener
 * registers it.
 */
package me.garlenex.sdktool.listener;

public interface IShareListener {
    void onShareResult(int errCode,int type,String desc);
}
