/*
 * Stand-in for the EasyAds ad aggregator's splash listener.
 */
package com.easyads.core.splash;

import com.easyads.core.EABaseListener;

public interface EASplashListener extends EABaseListener {
}
