/*
 * Shows a bottom banner ad through the EasyAds banner API and reports each ad event to an
 * IAdListener as an SDKDefine result code. load, show and loadAndShow each post to the main thread
 * and get the banner from SafeGetEasyAdBanner. On first use that method builds a bottom-pinned
 * container, attaches it to the page and registers an activity listener. hide tears all three
 * down, so the next call builds them again. setListener must be called before any ad event
 * arrives, because every callback reports through mListener.
 */
package me.garlenex.sdk.adsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.easyads.core.banner.EABannerListener;
import com.easyads.core.banner.EasyAdBanner;
import com.easyads.model.EasyAdError;
import com.easyads.utils.ScreenUtil;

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

public class AdBanner implements IAdSDK {
    private Context mContext;
    private Activity mActivity;
    private SDKConfig mConfig;
    private IAdListener mListener;
    /**
     * Set together with mBannerContainer in SafeGetEasyAdBanner and cleared together in hide, so
     * both are null before the first build and after each hide.
     */
    private EasyAdBanner mEasyAdBanner;
    private FrameLayout mBannerContainer;

    /**
     * The one listener this instance has registered with SDK, or null; any earlier one is removed
     * before a new one is added, so they do not pile up.
     */
    private IActivityListener mActivityListener;

    public AdBanner(Context context, SDKConfig config) {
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
     * Returns the cached banner, or builds one; the container is made from the Unity activity,
     * while the banner itself is bound to mActivity.
     */
    private EasyAdBanner SafeGetEasyAdBanner() {
        if (mEasyAdBanner != null) {
            return mEasyAdBanner;
        }

        EABannerListener listener = new EABannerListener() {
            @Override
            public void onAdSucceed() {
                LogUtils.i("广告就绪");
                mListener.onAdResult(SDKDefine.SDK_AD_RESULT_LOAD, "", "广告就绪");
            }

            @Override
            public void onAdExposure() {
                LogUtils.i("广告展示");
                // The container has no background until an ad is exposed; it is then painted white
                // and raised above the other views on the page.
                mBannerContainer.setBackgroundColor(Color.WHITE);
                ViewUtil.bringToFront(mBannerContainer);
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
                // Closing tears the banner down, so a later load or show builds a fresh container
                // and banner.
                hide();
                mListener.onAdResult(SDKDefine.SDK_AD_RESULT_CLOSE, "", "广告关闭");
            }
        };

        Activity activity = UnityPlugin.instance().getContext();
        mBannerContainer = new FrameLayout(activity);
        // Full width, height taken from content, and bottom gravity, so the banner sits along the
        // bottom edge.
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        mBannerContainer.setLayoutParams(frameLayoutParams);
        // A high elevation keeps the container drawn above sibling views that have a lower
        // elevation.
        mBannerContainer.setElevation(10000f);
        mEasyAdBanner = new EasyAdBanner(mActivity, mBannerContainer, listener);
        // The screen width is converted from pixels to dp, because the size call below takes dp.
        int width = ScreenUtil.px2dip(mActivity, ScreenUtil.getScreenWidth(mActivity));
        // 第一个参数为广告宽，第二个参数为广告高，单位dp
        mEasyAdBanner.setCsjExpressSize(width, (int) (width / 300.0 * 75.0));

        // Any listener still registered from an earlier build is dropped before the new one is
        // added.
        if (mActivityListener != null) {
            SDK.getInstance().removeActivityListener(mActivityListener);
        }
        mActivityListener = new ActivityListener() {
            @Override
            public void onResume() {
                super.onResume();
                if (mBannerContainer != null) {
                    // Raises the container again on each resume; the null check covers a resume
                    // that comes after hide has cleared it.
                    ViewUtil.bringToFront(mBannerContainer);
                }
            }

            @Override
            public void onDestroy() {
                super.onDestroy();
                // Activity destruction runs hide, which also unregisters this listener.
                hide();
            }
        };
        SDK.getInstance().addActivityListener(mActivityListener);

        // The container is attached as soon as it is built, before any ad loads.
        ViewUtil.addView(mBannerContainer);
        return mEasyAdBanner;
    }

    @Override
    public void load(final String pKey, int pTimeout) {
        // Posted to the main thread like loadAndShow: the first call builds the container.
        SDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                EasyAdBanner easyAdBanner = SafeGetEasyAdBanner();
                easyAdBanner.setData(pKey);
                easyAdBanner.loadOnly();
            }
        });
    }

    @Override
    public void hide() {
        // Posted to the main thread because it removes a view; each step is null-checked, so a
        // repeated call does nothing more.
        SDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mBannerContainer != null) {
                    ViewUtil.removeView(mBannerContainer);
                    mBannerContainer = null;
                }

                if (mEasyAdBanner != null) {
                    mEasyAdBanner.destroy();
                    mEasyAdBanner = null;
                }

                if (mActivityListener != null) {
                    SDK.getInstance().removeActivityListener(mActivityListener);
                    mActivityListener = null;
                }
            }
        });
    }

    @Override
    public void show() {
        SDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // If hide has run or nothing was loaded, this builds a new banner and calls show
                // without calling setData first.
                SafeGetEasyAdBanner().show();
            }
        });
    }

    @Override
    public void loadAndShow(final String pKey, int pTimeout) {
        SDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                EasyAdBanner easyAdBanner = SafeGetEasyAdBanner();
                easyAdBanner.setData(pKey);
                easyAdBanner.loadAndShow();
            }
        });
    }
}
