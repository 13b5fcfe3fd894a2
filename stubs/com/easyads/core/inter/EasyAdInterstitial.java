/*
 * Stand-in for the EasyAds ad aggregator's interstitial: no container, show answers exposure.
 */
package com.easyads.core.inter;

import android.app.Activity;

import com.easyads.core.EasyAdBase;

public class EasyAdInterstitial extends EasyAdBase {
    public EasyAdInterstitial(Activity activity, EAInterstitialListener listener) {
        super(activity, null, listener);
    }
}
