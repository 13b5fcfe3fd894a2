/*
 * Stand-in for the EasyAds ad aggregator's reward video: a load also caches the video; a show
 * plays it through: exposure, complete, reward, close.
 */
package com.easyads.core.reward;

import android.app.Activity;

import com.easyads.core.EasyAdBase;

public class EasyAdRewardVideo extends EasyAdBase {
    private final EARewardVideoListener mRewardListener;

    public EasyAdRewardVideo(Activity activity, EARewardVideoListener listener) {
        super(activity, null, listener);
        mRewardListener = listener;
    }

    @Override
    protected void onLoaded() {
        super.onLoaded();
        mRewardListener.onVideoCached();
    }

    @Override
    protected void onShown() {
        super.onShown();
        mRewardListener.onVideoComplete();
        mRewardListener.onAdReward();
        mRewardListener.onAdClose();
    }
}
