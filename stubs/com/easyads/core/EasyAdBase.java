/*
 * Stand-in for the EasyAds ad aggregator's common ad object (the ad services are not rebuilt):
 * setData keeps the ad id; loadOnly succeeds when an ad id is set and fails with an EasyAdError
 * when none is; show exposes a loaded ad once, putting a placeholder (a solid shape with the word
 * AD) into the container when there is one; a tap on the placeholder answers clicked, then close;
 * destroy removes the placeholder.
 */
package com.easyads.core;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easyads.EasyAds;
import com.easyads.model.EALogLevel;
import com.easyads.model.EasyAdError;

public abstract class EasyAdBase {
    public static final String ERROR_NO_AD_ID = "1001";
    public static final String ERROR_NOT_LOADED = "1002";

    protected final Activity mActivity;
    protected ViewGroup mAdContainer;
    private final EABaseListener mListener;
    private String mAdId;
    private boolean mLoaded = false;
    private View mPlaceholder;

    protected EasyAdBase(Activity activity, ViewGroup adContainer, EABaseListener listener) {
        mActivity = activity;
        mAdContainer = adContainer;
        mListener = listener;
    }

    public void setData(String adId) {
        mAdId = adId;
    }

    public void loadOnly() {
        if (mAdId == null || mAdId.isEmpty()) {
            mLoaded = false;
            fail(ERROR_NO_AD_ID, "ad id is empty");
            return;
        }
        mLoaded = true;
        EasyAds.log(EALogLevel.MAX, "loaded " + mAdId);
        onLoaded();
    }

    /** Called once a load succeeded. */
    protected void onLoaded() {
        mListener.onAdSucceed();
    }

    public void show() {
        if (!mLoaded) {
            fail(ERROR_NOT_LOADED, "no ad loaded");
            return;
        }
        // A loaded ad is shown once.
        mLoaded = false;
        EasyAds.log(EALogLevel.MAX, "show " + mAdId);
        if (mAdContainer != null) {
            addPlaceholder();
        }
        onShown();
    }

    /** Called once a loaded ad is shown. */
    protected void onShown() {
        mListener.onAdExposure();
    }

    public void loadAndShow() {
        loadOnly();
        if (mLoaded) {
            show();
        }
    }

    public void destroy() {
        mLoaded = false;
        removePlaceholder();
    }

    /** Layout of the placeholder in the container: the whole container unless a size is set. */
    protected ViewGroup.LayoutParams placeholderParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void addPlaceholder() {
        removePlaceholder();
        TextView view = new TextView(mAdContainer.getContext());
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.DKGRAY);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EasyAds.log(EALogLevel.MAX, "clicked " + mAdId);
                mListener.onAdClicked();
                removePlaceholder();
                mListener.onAdClose();
            }
        });
        mAdContainer.addView(view, placeholderParams());
        mPlaceholder = view;
    }

    private void removePlaceholder() {
        if (mPlaceholder != null) {
            if (mPlaceholder.getParent() instanceof ViewGroup) {
                ((ViewGroup) mPlaceholder.getParent()).removeView(mPlaceholder);
            }
            mPlaceholder = null;
        }
    }

    private void fail(String code, String msg) {
        EasyAds.log(EALogLevel.DEFAULT, "failed " + code + " " + msg);
        mListener.onAdFailed(new EasyAdError(code, msg));
    }
}
