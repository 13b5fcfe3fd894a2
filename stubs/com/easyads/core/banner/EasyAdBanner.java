/*
 * Stand-in for the EasyAds ad aggregator's banner: its placeholder takes the express size set
 * with setCsjExpressSize (dp) in the container it was given.
 */
package com.easyads.core.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.easyads.core.EasyAdBase;
import com.easyads.utils.ScreenUtil;

public class EasyAdBanner extends EasyAdBase {
    private int mExpressWidth;
    private int mExpressHeight;

    public EasyAdBanner(Activity activity, ViewGroup adContainer, EABannerListener listener) {
        super(activity, adContainer, listener);
    }

    public void setCsjExpressSize(int width, int height) {
        mExpressWidth = width;
        mExpressHeight = height;
    }

    @Override
    protected ViewGroup.LayoutParams placeholderParams() {
        if (mExpressWidth <= 0 || mExpressHeight <= 0) {
            return super.placeholderParams();
        }
        return new ViewGroup.LayoutParams(ScreenUtil.dip2px(mActivity, mExpressWidth), ScreenUtil.dip2px(mActivity, mExpressHeight));
    }
}
