/*
 * Stand-in for the EasyAds ad aggregator: the events every ad type reports.
 */
package com.easyads.core;

import com.easyads.model.EasyAdError;

public interface EABaseListener {
    void onAdSucceed();

    void onAdExposure();

    void onAdFailed(EasyAdError error);

    void onAdClicked();

    void onAdClose();
}
