/*
 * Wraps an EasyAds interstitial behind the IAdSDK interface and forwards its callbacks to an
 * IAdListener as SDKDefine result codes. load, show and loadAndShow all go through
 * SafeGetEasyAdInterstitial. That method builds the interstitial against mActivity on first use
 * and keeps it until an activity destroy event clears it. Unlike the banner and native wrappers,
 * these calls run on the caller's thread and use no view container.
 */
package me.garlenex.sdk.adsdk;

import android.app.Activity;
import android.content.Context;

import com.easyads.core.inter.EAInterstitialListener;
import com.easyads.core.inter.EasyAdInterstitial;
import com.easyads.model.EasyAdError;

import me.garlenex.sdktool.SDK;
import me.garlenex.sdktool.SDKConfig;
import me.garlenex.sdktool.SDKDefine;
import me.garlenex.sdktool.listener.ActivityListener;
import me.garlenex.sdktool.listener.IActivityListener;
import me.garlenex.sdktool.listener.IAdListener;
import me.garlenex.sdktool.sdk.IAdSDK;
import me.garlenex.sdktool.utils.LogUtils;

public class AdInterstitial implements IAdSDK {
    private Context mContext;
    private Activity mActivity;
    private SDKConfig mConfig;
    private IAdListener mListener;
    /**
     * Null before the first build and after the destroy listener runs; otherwise it is reused by
     * every call.
     */
    private EasyAdInterstitial mEasyAdInterstitial;

    /**
     * Destroy listener registered for the current interstitial; it is null until the first build.
     */
    private IActivityListener mActivityListener;

    public AdInterstitial(Context context, SDKConfig config) {
        mContext = context;
        mConfig = config;
    }

    @Override
    public void setActivity(Activity pActivity) {
        mActivity = pActivity;
    }

    @Override
    public void setListener(IAdListener pListener) {
        mListener = pListener;
    }

    /**
     * Creates the interstitial lazily against mActivity and reuses it until the activity is
     * destroyed. Each new instance registers its own destroy listener in place of the last one.
     */
    private EasyAdInterstitial SafeGetEasyAdInterstitial() {
        if (mEasyAdInterstitial != null) {
            return mEasyAdInterstitial;
        }

        EAInterstitialListener listener = new EAInterstitialListener() {
            @Override
            public void onAdSucceed() {
                LogUtils.i("广告就绪");
                // Every callback goes through mListener, so setListener must have been called
                // before any ad event arrives.
                mListener.onAdResult(SDKDefine.SDK_AD_RESULT_LOAD, "", "广告就绪");
            }

            @Override
            public void onAdExposure() {
                LogUtils.i("广告展示");
                mListener.onAdResult(SDKDefine.SDK_AD_RESULT_SHOW, "", "广告展示");
            }

            @Override
            public void onAdFailed(EasyAdError error) {
                LogUtils.i("广告加载失败 code=" + error.code + " msg=" + error.msg);
                mListener.onAdResult(SDKDefine.SDK_AD_RESULT_ERROR, error.code, error.msg);
            }

            @Override
            public void onAdClicked() {
                LogUtils.i("广告点击");
                mListener.onAdResult(SDKDefine.SDK_AD_RESULT_CLICK, "", "广告点击");
            }

            @Override
            public void onAdClose() {
                LogUtils.i("广告关闭");
                // Close is only reported; the interstitial stays cached for the next load or show.
                mListener.onAdResult(SDKDefine.SDK_AD_RESULT_CLOSE, "", "广告关闭");
            }
        };
        // Bound to the activity that setActivity last supplied, so setActivity must come before
        // the first call.
        mEasyAdInterstitial = new EasyAdInterstitial(mActivity, listener);
        // Drop the previous interstitial's listener first, so listeners do not pile up.
        if (mActivityListener != null) {
            SDK.getInstance().removeActivityListener(mActivityListener);
        }
        mActivityListener = new ActivityListener() {
            @Override
            public void onDestroy() {
                super.onDestroy();
                // The interstitial goes with its activity. The next call then builds a new
                // interstitial against the current mActivity.
                if (mEasyAdInterstitial != null) {
                    mEasyAdInterstitial.destroy();
                }
                mEasyAdInterstitial = null;
            }
        };
        SDK.getInstance().addActivityListener(mActivityListener);
        return mEasyAdInterstitial;
    }

    @Override
    public void load(String pKey, int pTimeout) {
        // Sets the placement key on the cached or new instance and only fetches the ad; show
        // displays it later.
        EasyAdInterstitial easyAdInterstitial = SafeGetEasyAdInterstitial();
        easyAdInterstitial.setData(pKey);
        easyAdInterstitial.loadOnly();
    }

    @Override
    public void hide() {

    }

    @Override
    public void show() {
        // Uses the existing instance; after an activity destroy this builds a new one that has no
        // key set.
        SafeGetEasyAdInterstitial().show();
    }

    @Override
    public void loadAndShow(String pKey, int pTimeout) {
        // Fetches and displays the ad in one step, using the key given here.
        EasyAdInterstitial easyAdInterstitial = SafeGetEasyAdInterstitial();
        easyAdInterstitial.setData(pKey);
        easyAdInterstitial.loadAndShow();
    }
}
