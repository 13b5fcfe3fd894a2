/*
 * Stand-in for the EasyAds ad aggregator's interstitial listener.
 */
package com.easyads.core.inter;

import com.easyads.core.EABaseListener;

public interface EAInterstitialListener extends EABaseListener {
}
