/*
 * Stand-in for the EasyAds ad aggregator's reward video listener.
 */
package com.easyads.core.reward;

import com.easyads.core.EABaseListener;

public interface EARewardVideoListener extends EABaseListener {
    void onVideoCached();

    void onVideoComplete();

    void onVideoSkip();

    void onAdReward();

    void onRewardServerInf(EARewardServerCallBackInf serverCallBackInf);
}
