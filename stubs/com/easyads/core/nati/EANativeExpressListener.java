/*
 * Stand-in for the EasyAds ad aggregator's native express listener.
 */
package com.easyads.core.nati;

import com.easyads.core.EABaseListener;

public interface EANativeExpressListener extends EABaseListener {
    void onAdRenderSuccess();

    void onAdRenderFailed();
}
