/*
 * Displays an EasyAds native express ad in a bottom-pinned container and forwards its callbacks,
 * render failures included, to an IAdListener as SDKDefine result codes. load and loadAndShow
 * first record the requested height. They then get the ad from SafeGetEasyAdNative, which on first
 * use builds the container, attaches it to the page and registers an activity listener. Every
 * public call posts to the main thread. hide removes the container, destroys the ad and drops the
 * listener, and show does nothing until a container exists.
 */
package me.garlenex.sdk.adsdk;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.easyads.core.nati.EANativeExpressListener;
import com.easyads.core.nati.EasyAdNativeExpress;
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

public class AdNative implements IAdSDK {
    private Context mContext;
    private Activity mActivity;
    private SDKConfig mConfig;
    private IAdListener mListener;
    private EasyAdNativeExpress mEasyAdNative;
    /**
     * Holds the rendered ad; it is null before the first build and after hide, and is set and
     * cleared together with mEasyAdNative.
     */
    private RelativeLayout mNativeContainer;

    private IActivityListener mActivityListener;

    /**
     * Container height in pixels, read only when the container is built; it stays zero until load
     * or loadAndShow sets it.
     */
    private int mHeight = 0;

    public AdNative(Context context, SDKConfig config) {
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
     * Returns the cached ad, or builds the container and the ad; the container comes from the
     * Unity activity, while the ad is bound to mActivity.
     */
    private EasyAdNativeExpress SafeGetEasyAdNative() {
        if (mEasyAdNative != null) {
            return mEasyAdNative;
        }

        //先设置点监听回调
        EANativeExpressListener listener = new EANativeExpressListener() {
            @Override
            public void onAdSucceed() {
                LogUtils.i("广告就绪");
                mListener.onAdResult(SDKDefine.SDK_AD_RESULT_LOAD, "", "广告就绪");
            }

            @Override
            public void onAdRenderSuccess() {
                // Render success is only logged; the listener learns that the ad is on screen
                // through onAdExposure.
                LogUtils.i("广告渲染成功");
            }

            @Override
            public void onAdExposure() {
                LogUtils.i("广告展示");

                // The container is raised to the front only once the ad is exposed.
                ViewUtil.bringToFront(mNativeContainer);

                mListener.onAdResult(SDKDefine.SDK_AD_RESULT_SHOW, "", "广告展示");
            }

            @Override
            public void onAdFailed(EasyAdError error) {
                LogUtils.i("广告加载失败 code=" + error.code + " msg=" + error.msg);
                mListener.onAdResult(SDKDefine.SDK_AD_RESULT_ERROR, error.code, error.msg);
            }

            // A render failure reaches the listener as a failure.
            @Override
            public void onAdRenderFailed() {
                LogUtils.i("广告渲染失败");
                mListener.onAdResult(SDKDefine.SDK_AD_RESULT_ERROR, "", "广告渲染失败");
            }

            @Override
            public void onAdClicked() {
                LogUtils.i("广告点击");
                mListener.onAdResult(SDKDefine.SDK_AD_RESULT_CLICK, "", "广告点击");
            }

            @Override
            public void onAdClose() {
                LogUtils.i("广告关闭");
                // Close is only reported; the container stays on the page until hide runs.
                mListener.onAdResult(SDKDefine.SDK_AD_RESULT_CLOSE, "", "广告关闭");
            }
        };

        Activity activity = UnityPlugin.instance().getContext();
        mNativeContainer = new RelativeLayout(activity);
        // The container goes into the root view, a FrameLayout, so it is pinned by gravity.
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeight, Gravity.BOTTOM);
        mNativeContainer.setLayoutParams(frameLayoutParams);
        // A high elevation keeps the container drawn above sibling views that have a lower
        // elevation.
        mNativeContainer.setElevation(10000f);
        mEasyAdNative = new EasyAdNativeExpress(mActivity, listener);
        // 传入一个ViewGroup用来装这条广告
        mEasyAdNative.setAdContainer(mNativeContainer);

        // Any listener left from an earlier build is removed before the new one is registered.
        if (mActivityListener != null) {
            SDK.getInstance().removeActivityListener(mActivityListener);
        }
        mActivityListener = new ActivityListener() {
            @Override
            public void onResume() {
                super.onResume();
                // Raises the container again on each resume; the null check covers a resume that
                // comes after hide.
                if (mNativeContainer != null) {
                    ViewUtil.bringToFront(mNativeContainer);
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
        // 添加到页面中
        ViewUtil.addView(mNativeContainer);
        return mEasyAdNative;
    }

    @Override
    public void load(final String adid, final int height) {
        SDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The height is stored before the build so a new container uses it; an existing
                // container keeps the height it was built with. For example, load with 200 and
                // then 300, with no hide between, leaves a 200 px container.
                mHeight = height;
                EasyAdNativeExpress easyAdNative = SafeGetEasyAdNative();
                easyAdNative.setData(adid);
                easyAdNative.loadOnly();
            }
        });
    }

    @Override
    public void hide() {
        SDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Each piece is null-checked, so hiding twice, or before any load, does nothing
                // more.
                if (mNativeContainer != null) {
                    ViewUtil.removeView(mNativeContainer);
                    mNativeContainer = null;
                }

                if (mEasyAdNative != null) {
                    mEasyAdNative.destroy();
                    mEasyAdNative = null;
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
                // show does nothing until load or loadAndShow has built the container, and nothing
                // again after hide.
                if (mNativeContainer != null) {
                    SafeGetEasyAdNative().show();
                }
            }
        });
    }

    @Override
    public void loadAndShow(final String adid, final int height) {
        SDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // As in load, the height only applies if this call builds the container.
                mHeight = height;
                EasyAdNativeExpress easyAdNative = SafeGetEasyAdNative();
                easyAdNative.setData(adid);
                // Fetches and shows the ad in one step; onAdExposure then raises the container.
                easyAdNative.loadAndShow();
            }
        });
    }
}
