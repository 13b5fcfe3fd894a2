/*
 * Analytics contract: takes an Activity, attaches a user unique ID, and reports registration,
 * purchases, game addiction data and ad clicks, shows and show ends. Each ad event is identified
 * by a code, a network slot id and an ad type. getSubChannel returns a sub-channel string.
 */
package me.garlenex.sdktool.sdk;

import android.app.Activity;

import org.json.JSONObject;

public interface IAppLogSDK {
    void setActivity(Activity activity);

    String getSubChannel();

    void onEventRegister(String method, boolean success);

    /**
     * A purchase carries an integer status and a separate success flag, along with the quantity,
     * currency and order id.
     */
    void onEventPurchase(String contentType, String contentName, String contentId, int quantity, String currency, String orderId, int status, boolean success);

    void onGameAddiction(String eventName, JSONObject deviceData);

    void setUserUniqueID(String userUniqueID);

    void adButtonClick(String code, String adNetworkSlotId, String adType);

    void adShow(String code, String adNetworkSlotId, String adType);

    void adShowEnd(String code, String adNetworkSlotId, String adType, String extValue);
}
