/*
 * Bridges one EasyAds reward video to the SDK's ad listener. load, show and loadAndShow all go
 * through SafeGetEasyAdRewardVideo, which builds the EasyAdRewardVideo on its first call and
 * returns the cached one after that. Each EasyAds callback becomes one IAdListener.onAdResult call
 * carrying an SDKDefine result code, so setListener must run before any callback fires. The cached
 * object is dropped when SDK dispatches onDestroy to its activity listeners, and the next call
 * then builds a fresh one.
 */
package me.garlenex.sdk.adsdk;

import android.app.Activity;
import android.content.Context;

import com.easyads.EasyAds;
import com.easyads.core.reward.EARewardServerCallBackInf;
import com.easyads.core.reward.EARewardVideoListener;
import com.easyads.core.reward.EasyAdRewardVideo;
import com.easyads.model.EALogLevel;
import com.easyads.model.EasyAdError;

import me.garlenex.sdktool.SDK;
import me.garlenex.sdktool.SDKConfig;
import me.garlenex.sdktool.SDKDefine;
import me.garlenex.sdktool.listener.ActivityListener;
import me.garlenex.sdktool.listener.IAdListener;
import me.garlenex.sdktool.sdk.IAdSDK;
import me.garlenex.sdktool.utils.LogUtils;

/**
 * 激励视频
 * Wraps one EasyAdRewardVideo that is built on first use and reused until the activity listener
 * below clears it on destroy.
 */
public class AdRewardVideo implements IAdSDK {
    private Context mContext;
    private SDKConfig mConfig;
    private IAdListener mListener;
    private Activity mActivity;
    private EasyAdRewardVideo mEasyAdRewardVideo;

    /**
     * Read once from the "debug" config key; a missing key yields false, so EasyAds debug logging
     * stays off.
     */
    private boolean mDebug;

    public AdRewardVideo(Context context, SDKConfig config) {
        mContext = context;
        mConfig = config;

        mDebug = config.getBoolean("debug");
    }

    @Override
    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void setListener(IAdListener listener) {
        this.mListener = listener;
    }

    // 安全获取激励视频对象
    private EasyAdRewardVideo SafeGetEasyAdRewardVideo() {
        // A reused object keeps the activity and listener from its first build, so a later
        // setActivity has no effect on it until onDestroy clears the cache.
        if (mEasyAdRewardVideo != null) {
            return mEasyAdRewardVideo;
        }

        // Debug mode is switched on in EasyAds only when a new object is built, not on each load.
        if (mDebug) {
            EasyAds.setDebug(true, EALogLevel.MAX);
        }

        // Each callback logs and then reports to mListener with an empty channel code; only a
        // failure passes the EasyAds error code and message through.
        EARewardVideoListener rewardVideoListener = new EARewardVideoListener() {
            @Override
            public void onAdSucceed() {
                LogUtils.i("广告就绪");
                mListener.onAdResult(SDKDefine.SDK_AD_RESULT_LOAD, "", "广告就绪");
            }

            @Override
            public void onAdExposure() {
                LogUtils.i("广告展示");
                mListener.onAdResult(SDKDefine.SDK_AD_RESULT_SHOW, "", "广告展示");

            }

            @Override
            public void onAdFailed(EasyAdError errorData) {
                LogUtils.i("广告加载失败 code=" + errorData.code + " msg=" + errorData.msg);
                mListener.onAdResult(SDKDefine.SDK_AD_RESULT_ERROR, errorData.code, errorData.msg);
            }

            @Override
            public void onAdClicked() {
                LogUtils.i("广告点击");
                mListener.onAdResult(SDKDefine.SDK_AD_RESULT_CLICK, "", "广告点击");
            }

            @Override
            public void onVideoCached() {
                LogUtils.i("广告缓存成功");
                mListener.onAdResult(SDKDefine.SDK_AD_RESULT_CACHE, "", "广告缓存成功");

            }

            @Override
            public void onVideoComplete() {
                LogUtils.i("广告播放完毕");
                // Completion is reported with an empty message, unlike the other results.
                mListener.onAdResult(SDKDefine.SDK_AD_RESULT_FINISH, "", "");


            }

            @Override
            public void onVideoSkip() {
                LogUtils.i("广告播放跳过");
                mListener.onAdResult(SDKDefine.SDK_AD_RESULT_SKIP, "", "广告播放跳过");
            }

            @Override
            public void onAdClose() {
                LogUtils.i("广告关闭");
                mListener.onAdResult(SDKDefine.SDK_AD_RESULT_CLOSE, "", "广告关闭");

            }

            @Override
            public void onAdReward() {
                LogUtils.i("激励发放");
                mListener.onAdResult(SDKDefine.SDK_AD_RESULT_REWARD, "", "激励发放");
            }

            @Override
            public void onRewardServerInf(EARewardServerCallBackInf serverCallBackInf) {
                // The server reward info is only logged and is not forwarded to mListener.
                LogUtils.i("onRewardServerInf" + serverCallBackInf);
            }
        };

        // Whatever mActivity holds at this moment is passed in, so setActivity should be called
        // before the first load or show.
        mEasyAdRewardVideo = new EasyAdRewardVideo(mActivity, rewardVideoListener);

        // 添加监听
        SDK.getInstance().addActivityListener(new ActivityListener() {
            @Override
            public void onDestroy() {
                super.onDestroy();
                // Clearing the field makes the next SafeGet call build a new object with the
                // activity current at that time.
                mEasyAdRewardVideo = null;
            }
        });

        return mEasyAdRewardVideo;
    }

    @Override
    public void load(String adid, int priceEcpm) {
        EasyAdRewardVideo easyAdRewardVideo = SafeGetEasyAdRewardVideo();
        // setData comes before loadOnly so that the load request uses this ad id.
        easyAdRewardVideo.setData(adid);
        easyAdRewardVideo.loadOnly();
    }

    @Override
    public void show() {
        // Shows whatever the cached object has loaded; if called before any load, it builds a new
        // object with no ad id set.
        SafeGetEasyAdRewardVideo().show();
    }

    @Override
    public void hide() {

    }

    @Override
    public void loadAndShow(String adid, int priceEcpm) {
        EasyAdRewardVideo easyAdRewardVideo = SafeGetEasyAdRewardVideo();
        // Same order as load, but EasyAds loads and then shows in one call.
        easyAdRewardVideo.setData(adid);
        easyAdRewardVideo.loadAndShow();
    }
}
