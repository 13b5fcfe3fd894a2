/*
 * Stand-in for the AppLog analytics plug-in (type 3; the analytics service is not rebuilt): each
 * event is written with all its values to the log, and the sub-channel comes from its attribute in
 * sdk_config.xml.
 */
package me.garlenex.sdk.channel;

import android.app.Activity;
import android.content.Context;

import me.garlenex.sdktool.SDKConfig;
import me.garlenex.sdktool.sdk.IAppLogSDK;
import me.garlenex.sdktool.utils.LogUtils;

import org.json.JSONObject;

public class AppLogPlugin implements IAppLogSDK {
    private SDKConfig mConfig;
    private String mUserUniqueID = "";

    public AppLogPlugin(Context context, SDKConfig config) {
        mConfig = config;
    }

    private void log(String event, String values) {
        LogUtils.i("AppLog " + event + " user=" + mUserUniqueID + " " + values);
    }

    @Override
    public void setActivity(Activity activity) {
    }

    @Override
    public String getSubChannel() {
        return mConfig.getString("subChannel");
    }

    @Override
    public void onEventRegister(String method, boolean success) {
        log("register", "method=" + method + " success=" + success);
    }

    @Override
    public void onEventPurchase(String contentType, String contentName, String contentId, int quantity, String currency, String orderId, int status, boolean success) {
        log("purchase", "contentType=" + contentType + " contentName=" + contentName + " contentId=" + contentId
                + " quantity=" + quantity + " currency=" + currency + " orderId=" + orderId + " status=" + status + " success=" + success);
    }

    @Override
    public void onGameAddiction(String eventName, JSONObject deviceData) {
        log("addiction", "eventName=" + eventName + " params=" + deviceData);
    }

    @Override
    public void setUserUniqueID(String userUniqueID) {
        mUserUniqueID = userUniqueID;
        log("setUserUniqueID", "");
    }

    @Override
    public void adButtonClick(String code, String adNetworkSlotId, String adType) {
        log("adButtonClick", "code=" + code + " slot=" + adNetworkSlotId + " adType=" + adType);
    }

    @Override
    public void adShow(String code, String adNetworkSlotId, String adType) {
        log("adShow", "code=" + code + " slot=" + adNetworkSlotId + " adType=" + adType);
    }

    @Override
    public void adShowEnd(String code, String adNetworkSlotId, String adType, String extValue) {
        log("adShowEnd", "code=" + code + " slot=" + adNetworkSlotId + " adType=" + adType + " ext=" + extValue);
    }
}
