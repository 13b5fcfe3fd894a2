/*
 * Stand-in for the KsLog ad-attribution plug-in (type 4; the attribution service is not rebuilt):
 * each event is written with its value to the log.
 */
package me.garlenex.sdk.channel;

import android.app.Activity;
import android.content.Context;

import me.garlenex.sdktool.SDKConfig;
import me.garlenex.sdktool.sdk.IKsLogSDK;
import me.garlenex.sdktool.utils.LogUtils;

public class KsLogPlugin implements IKsLogSDK {

    public KsLogPlugin(Context context, SDKConfig config) {
    }

    private void log(String event) {
        LogUtils.i("KsLog " + event);
    }

    @Override
    public void setActivity(Activity activity) {
    }

    @Override
    public void onAppActive() {
        log("appActive");
    }

    @Override
    public void onRegister() {
        log("register");
    }

    @Override
    public void onPay(double sum) {
        log("pay sum=" + sum);
    }

    @Override
    public void onGameUpgradeRole(int level) {
        log("upgradeRole level=" + level);
    }

    @Override
    public void onNextDayStay() {
        log("nextDayStay");
    }

    @Override
    public void onWeekStay() {
        log("weekStay");
    }

    @Override
    public void on6dayStay() {
        log("6dayStay");
    }

    @Override
    public void on5dayStay() {
        log("5dayStay");
    }

    @Override
    public void on4dayStay() {
        log("4dayStay");
    }

    @Override
    public void on3dayStay() {
        log("3dayStay");
    }

    @Override
    public void on2dayStay() {
        log("2dayStay");
    }

    @Override
    public void on14dayStay() {
        log("14dayStay");
    }

    @Override
    public void on30dayStay() {
        log("30dayStay");
    }

    @Override
    public void onPassKeyGameCard() {
        log("passKeyGameCard");
    }

    @Override
    public void onGameWatchRewardVideo() {
        log("watchRewardVideo");
    }
}
