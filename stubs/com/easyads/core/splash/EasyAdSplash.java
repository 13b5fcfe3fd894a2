/*
 * Stand-in for the EasyAds ad aggregator's splash: its placeholder fills the container it was
 * given; setShowInSingleActivity keeps its value.
 */
package com.easyads.core.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.easyads.core.EasyAdBase;

public class EasyAdSplash extends EasyAdBase {
    private boolean mShowInSingleActivity = true;

    public EasyAdSplash(Activity activity, ViewGroup adContainer, EASplashListener listener) {
        super(activity, adContainer, listener);
    }

    public void setShowInSingleActivity(boolean showInSingleActivity) {
        mShowInSingleActivity = showInSingleActivity;
    }
}
