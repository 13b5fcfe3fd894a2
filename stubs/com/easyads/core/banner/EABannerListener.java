/*
 * Stand-in for the EasyAds ad aggregator's banner listener.
 */
package com.easyads.core.banner;

import com.easyads.core.EABaseListener;

public interface EABannerListener extends EABaseListener {
}
