/*
 * Ad provider contract: it takes an Activity and an IAdListener for outcomes, loads an ad by id
 * and type, and shows it either separately or through loadAndShow; hide removes it.
 */
package me.garlenex.sdktool.sdk;

import android.app.Activity;

import me.garlenex.sdktool.listener.IAdListener;

public interface IAdSDK {
    void setListener(IAdListener listener);

    void load(String adId, int adType);

    void show();

    void loadAndShow(String adId, int adType);

    void setActivity(Activity activity);

    void hide();
}
