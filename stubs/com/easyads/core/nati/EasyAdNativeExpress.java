/*
 * Stand-in for the EasyAds ad aggregator's native express ad: its placeholder goes into the
 * container set with setAdContainer; without one, rendering fails.
 */
package com.easyads.core.nati;

import android.app.Activity;
import android.view.ViewGroup;

import com.easyads.core.EasyAdBase;

public class EasyAdNativeExpress extends EasyAdBase {
    private final EANativeExpressListener mNativeListener;

    public EasyAdNativeExpress(Activity activity, EANativeExpressListener listener) {
        super(activity, null, listener);
        mNativeListener = listener;
    }

    public void setAdContainer(ViewGroup adContainer) {
        mAdContainer = adContainer;
    }

    @Override
    protected void onShown() {
        if (mAdContainer != null) {
            mNativeListener.onAdRenderSuccess();
        } else {
            mNativeListener.onAdRenderFailed();
        }
        super.onShown();
    }
}
