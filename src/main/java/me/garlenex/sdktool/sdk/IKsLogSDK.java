/*
 * Event-reporting contract for activation, registration, payments, role level-ups, retention after
 * fixed numbers of days, passing key game levels and watching rewarded videos.
 */
package me.garlenex.sdktool.sdk;

import android.app.Activity;

public interface IKsLogSDK {
    void setActivity(Activity activity);

    void onAppActive();

    void onRegister();

    /**
     * The amount is a double, so fractional sums pass through unchanged.
     */
    void onPay(double sum);

    void onGameUpgradeRole(int level);

    void onNextDayStay();

    void onWeekStay();

    void on6dayStay();

    void on5dayStay();

    void on4dayStay();

    void on3dayStay();

    void on2dayStay();

    void on14dayStay();

    void on30dayStay();

    void onPassKeyGameCard();

    void onGameWatchRewardVideo();

}
