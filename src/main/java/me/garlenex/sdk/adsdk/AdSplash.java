/*
 * Shows one EasyAds splash ad inside a full-screen FrameLayout that it adds to and removes from
 * the view tree. SafeGetEasyAdSplash builds the container, the EasyAdSplash and a destroy listener
 * together on first use, and load, show and loadAndShow all go through it. A load failure or a
 * close calls hide, which posts removal of the container and destroys the ad. The next call
 * therefore starts again with a new container and a new ad object. Both adding and removing the
 * view are posted to the main thread through SDK.
 */
package me.garlenex.sdk.adsdk;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.easyads.core.splash.EASplashListener;
import com.easyads.core.splash.EasyAdSplash;
import com.easyads.model.EasyAdError;

import me.garlenex.sdktool.SDK;
import me.garlenex.sdktool.SDKConfig;
import me.garlenex.sdktool.SDKDefine;
import me.garlenex.sdktool.UnityPlugin;
import me.garlenex.sdktool.listener.ActivityListener;
import me.garlenex.sdktool.listener.IActivityListener;
import me.garlenex.sdktool.listener.IAdListener;
import me.garlenex.sdktool.sdk.IAdSDK;
import me.garlenex.sdktool.utils.LogUtils;
import me.garlenex.sdktool.utils.ViewUtil;

/**
 * 开屏广告
 */
public class AdSplash implements IAdSDK {

    private Context mContext;
    private SDKConfig mConfig;
    private IAdListener mListener;
    private Activity mActivity;

    private FrameLayout mSplashContainer;
    private EasyAdSplash mEasyAdSplash;

    /**
     * The destroy listener of the latest build, kept so that the next build can unregister it
     * before adding its own.
     */
    private IActivityListener mActivityListener;

    public AdSplash(Context context, SDKConfig config) {
        mContext = context;
        mConfig = config;
    }

    @Override
    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void setListener(IAdListener listener) {
        this.mListener = listener;
    }


    // 安全获取开屏广告对象
    private EasyAdSplash SafeGetEasyAdSplash() {
        // The cached ad is cleared by hide and by the activity destroy listener; until then the
        // same container and ad are reused.
        if (mEasyAdSplash != null) {
            return mEasyAdSplash;
        }

        EASplashListener splashListener = new EASplashListener() {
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
                // A failure tears the ad down, so a retry builds a new one instead of reusing the
                // failed object.
                AdSplash.this.hide();
            }

            @Override
            public void onAdClicked() {
                LogUtils.i("广告点击");
                mListener.onAdResult(SDKDefine.SDK_AD_RESULT_CLICK, "", "广告点击");
            }

            @Override
            public void onAdClose() {
                LogUtils.i("广告关闭");
                mListener.onAdResult(SDKDefine.SDK_AD_RESULT_CLOSE, "", "广告关闭");
                // Closing removes the container from the screen and frees the ad.
                AdSplash.this.hide();
            }
        };

        // The container takes its activity from UnityPlugin, while the ad object gets mActivity.
        Activity activity = UnityPlugin.instance().getContext();

        mSplashContainer = new FrameLayout(activity);
        mSplashContainer.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        mEasyAdSplash = new EasyAdSplash(mActivity, mSplashContainer, splashListener);
        //关闭SHOW_IN_SINGLE_ACTIVITY模式
        mEasyAdSplash.setShowInSingleActivity(false);

        // 添加监听
        // Drop the listener of the previous ad object first, so listeners do not pile up.
        if (mActivityListener != null) {
            SDK.getInstance().removeActivityListener(mActivityListener);
        }
        mActivityListener = new ActivityListener() {
            @Override
            public void onDestroy() {
                super.onDestroy();
                mEasyAdSplash = null;
            }
        };
        SDK.getInstance().addActivityListener(mActivityListener);

        // Because this is posted, the container is attached after this method returns, even when
        // the method runs on the main thread.
        SDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // show
                ViewUtil.addView(mSplashContainer);
            }
        });

        return mEasyAdSplash;
    }

    @Override
    public void load(String adid, int priceEcpm) {
        EasyAdSplash easyAdSplash = SafeGetEasyAdSplash();
        easyAdSplash.setData(adid);
        easyAdSplash.loadOnly();
    }

    @Override
    public void hide() {
        // Removal is posted, so it may run after destroy() below has already run on the calling
        // thread. It removes this container even if a new load has built the next one by then.
        if (mSplashContainer != null) {
            final FrameLayout container = mSplashContainer;
            SDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ViewUtil.removeView(container);
                }
            });
        }

        // The null check makes a second hide harmless for the ad object, since the first hide
        // already destroyed and cleared it.
        if (mEasyAdSplash != null) {
            mEasyAdSplash.destroy();
            mEasyAdSplash = null;
        }
    }

    @Override
    public void show() {
        // Before any load, this builds and attaches a new container and ad with no ad id set.
        SafeGetEasyAdSplash().show();
    }

    @Override
    public void loadAndShow(String adid, int priceEcpm) {
        EasyAdSplash easyAdSplash = SafeGetEasyAdSplash();
        // setData comes before the load so that the request uses this ad id.
        easyAdSplash.setData(adid);
        easyAdSplash.loadAndShow();
    }
}
