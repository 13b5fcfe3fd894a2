/*
 * Single entry point for game code: each method forwards to a singleton proxy for user login,
 * channel data, crash reports, analytics events, ads or sharing, and this class keeps no state of
 * its own. Methods that hand JSON back turn a null result into an empty object before converting
 * it to a string, so callers get "{}" rather than null. Ad methods choose a proxy by switching on
 * the integer ad type from SDKDefine. A type that matches no case is ignored without error.
 */
package me.garlenex.sdktool;

import android.app.Activity;

import me.garlenex.sdktool.entity.ShareContent;
import me.garlenex.sdktool.sdkProxy.AdBannerSDK;
import me.garlenex.sdktool.sdkProxy.AdInterstitialSDK;
import me.garlenex.sdktool.sdkProxy.AdNativeSDK;
import me.garlenex.sdktool.sdkProxy.AdRewardVideoSDK;
import me.garlenex.sdktool.sdkProxy.AdSplashSDK;
import me.garlenex.sdktool.sdkProxy.AppLogSDK;
import me.garlenex.sdktool.sdkProxy.ChannelSDK;
import me.garlenex.sdktool.sdkProxy.CrashLogSDK;
import me.garlenex.sdktool.sdkProxy.KsLogSDK;
import me.garlenex.sdktool.sdkProxy.ShareSDK;
import me.garlenex.sdktool.sdkProxy.UserSDK;
import me.garlenex.sdktool.utils.JSONUtils;
import me.garlenex.sdktool.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

// SDK对外类，唯一入口
public class SDKPlugin {

    private SDKPlugin() {

    }

    private static SDKPlugin instance;

    /**
     * Created on first call and reused; the object has no fields, so any instance behaves the
     * same.
     */
    public static SDKPlugin getInstance() {
        if (instance == null) {
            instance = new SDKPlugin();
        }
        return instance;
    }

    public void init(final Activity activity) {
    }

    // /////////////////////// SDK Core ///////////////////////

    //设置log打印级别
    public void setLogLevel(int level) {
        // Writes a static field of LogUtils, so the level applies to every later reader of that
        // field in the process, not just to this facade.
        LogUtils.logLevel = level;
    }

    // /////////////////////// User SDK ///////////////////////
    // 登录
    public void login() {
        // The login and session calls below pass straight to UserSDK with no checks, so results
        // and failures come from that proxy.
        UserSDK.getInstance().login();
    }

    public void loginWithoutRealnameAuth() {
        UserSDK.getInstance().loginWithoutRealnameAuth();
    }
    //渠道切换登录
    public void switchLogin() {
        UserSDK.getInstance().switchLogin();
    }

    //渠道登出
    public void logout() {
        UserSDK.getInstance().logout();
    }

    public boolean isLogin() {
        return UserSDK.getInstance().isLogin();
    }

    public String getSid() {
        return UserSDK.getInstance().getSid();
    }

    public void saveSid(String sid) {
        UserSDK.getInstance().saveSid(sid);
    }

    public String getUid() {
        return UserSDK.getInstance().getUid();
    }

    public void saveUid(String uid) {
        UserSDK.getInstance().saveUid(uid);
    }

    public String getChannelLoginParams() {
        // A null from UserSDK becomes an empty JSONObject, so the string returned is "{}" instead
        // of null.
        JSONObject result = UserSDK.getInstance().getChannelLoginParams();
        if (result == null) {
            result = new JSONObject();
        }
        return result.toString();
    }

    // /////////////////////// SDK Other Case ///////////////////////
    public void showAgreementWithLicence() {
        UserSDK.getInstance().showAgreementWithLicence();
    }

    public void showAgreementWithPrivacy() {
        UserSDK.getInstance().showAgreementWithPrivacy();
    }

    //退出游戏
    public void exitGame() {
        SDK.getInstance().exitGame();
    }

    //渠道ID
    public int getChannel() {
        // Read from SDK, whereas getChannelID below reads ChannelSDK, so the two values come from
        // different objects.
        return SDK.getInstance().getChannel();
    }

    //渠道ID
    public int getChannelID() {
        return ChannelSDK.getInstance().getChannelId();
    }

    //渠道appId
    public String getChannelAppId() {
        return ChannelSDK.getInstance().getChannelAppId();
    }

    //渠道自定义参数
    public String getChannelCustomParams() {
        // Same null-to-"{}" rule as getChannelLoginParams.
        JSONObject result = ChannelSDK.getInstance().getChannelCustomParams();
        if (result == null) {
            result = new JSONObject();
        }
        return result.toString();
    }

    public String getChannelName() {
        return ChannelSDK.getInstance().getChannelName();
    }

    public void reportException(int level, String tag, String msg, String stack, boolean quit) {
        // All five values pass through unchanged; what quit does is up to CrashLogSDK.
        CrashLogSDK.getInstance().reportException(level, tag, msg, stack, quit);
    }

    // /////////////////////// AppLog SDK ///////////////////////

    public String getSubChannel() {
        return AppLogSDK.getInstance().getSubChannel();
    }

    public void setUserUniqueID(String uid) {
        AppLogSDK.getInstance().setUserUniqueID(uid);
    }

    public void onEventRegister(String type, boolean success) {
        AppLogSDK.getInstance().onEventRegister(type, success);
    }

    public void onGameAddiction(String play_time, String sid) {
        try {
            // The sid argument must be JSON object text. For example, {"sid":"abc"} parses and is
            // forwarded, while plain abc throws JSONException, which is caught, so nothing is sent
            // and the caller is not told.
            JSONObject params = new JSONObject(sid);
            AppLogSDK.getInstance().onGameAddiction(play_time, params);
        } catch (JSONException e) {

        }
    }

    public void onEventPurchase(String content_type, String content_id, String content_name,
                                int content_num, String currency, String order_id, int amount, boolean success) {
        AppLogSDK.getInstance().onEventPurchase(content_type, content_name, content_id,
                content_num, currency, order_id, amount, success);
    }

    public void adButtonClick(String level, String adTemplateID, String adSlotID) {
        // The three ad event methods forward level, template id and slot id unchanged; adShowEnd
        // also passes the action string.
        AppLogSDK.getInstance().adButtonClick(level, adTemplateID, adSlotID);
    }

    public void adShow(String level, String adTemplateID, String adSlotID) {
        AppLogSDK.getInstance().adShow(level, adTemplateID, adSlotID);
    }

    public void adShowEnd(String level, String adTemplateID, String adSlotID, String action) {
        AppLogSDK.getInstance().adShowEnd(level, adTemplateID, adSlotID, action);
    }

    // 快手ADCenter SDK
    public void onAppActive() {
        // Each of these KsLogSDK calls forwards one event with no argument checks and no return
        // value; among the stay methods, only the day count in the name differs.
        KsLogSDK.getInstance().onAppActive();
    }

    public void onNextDayStay() {
        KsLogSDK.getInstance().onNextDayStay();
    }

    public void onWeekStay() {
        KsLogSDK.getInstance().onWeekStay();
    }

    public void on2dayStay() {
        KsLogSDK.getInstance().on2dayStay();
    }

    public void on3dayStay() {
        KsLogSDK.getInstance().on3dayStay();
    }

    public void on4dayStay() {
        KsLogSDK.getInstance().on4dayStay();
    }

    public void on5dayStay() {
        KsLogSDK.getInstance().on5dayStay();
    }

    public void on6dayStay() {
        KsLogSDK.getInstance().on6dayStay();
    }

    public void on14dayStay() {
        KsLogSDK.getInstance().on14dayStay();
    }

    public void on30dayStay() {
        KsLogSDK.getInstance().on30dayStay();
    }

    public void onRegister() {
        KsLogSDK.getInstance().onRegister();
    }

    public void onPay(double amount) {
        // amount is a double here, unlike the int amount passed to onEventPurchase.
        KsLogSDK.getInstance().onPay(amount);
    }

    public void onGameUpgradeRole(int level) {
        KsLogSDK.getInstance().onGameUpgradeRole(level);
    }

    public void onGameWatchRewardVideo() {
        KsLogSDK.getInstance().onGameWatchRewardVideo();
    }

    public void onPassKeyGameCard() {
        KsLogSDK.getInstance().onPassKeyGameCard();
    }

    /* 广告模块 start */
    // 广告类型：25激励视频，26插屏，27开屏，28横幅，29原生

    //读取广告
    public void loadAd(final int type, final String adid, final int index) {
        // adid and index are passed unchanged to the chosen proxy's load. For example, the reward
        // video type calls AdRewardVideoSDK.load(adid, index), and any other number falls to
        // default and does nothing.
        switch (type) {
            case SDKDefine.SDK_PLUGIN_TYPE_AD_REWARD_VIDEO:
                AdRewardVideoSDK.getInstance().load(adid, index);
                break;
            case SDKDefine.SDK_PLUGIN_TYPE_AD_INTERSTITIAL:
                AdInterstitialSDK.getInstance().load(adid, index);
                break;
            case SDKDefine.SDK_PLUGIN_TYPE_AD_SPLASH:
                AdSplashSDK.getInstance().load(adid, index);
                break;
            case SDKDefine.SDK_PLUGIN_TYPE_AD_BANNER:
                AdBannerSDK.getInstance().load(adid, index);
                break;
            case SDKDefine.SDK_PLUGIN_TYPE_AD_Native:
                AdNativeSDK.getInstance().load(adid, index);
                break;
            default:
                break;
        }
    }

    public void hideAd(final int type) {
        // Only banner and native ads handle hide; reward video, interstitial and splash types fall
        // to default and are ignored.
        switch (type) {
            case SDKDefine.SDK_PLUGIN_TYPE_AD_BANNER:
                AdBannerSDK.getInstance().hide();
                break;
            case SDKDefine.SDK_PLUGIN_TYPE_AD_Native:
                AdNativeSDK.getInstance().hide();
                break;
            default:
                break;
        }
    }

    public void showAd(final int type) {
        // show takes no id or index, so which ad appears is left to the proxy; loadAndShowAd
        // passes both in one call.
        switch (type) {
            case SDKDefine.SDK_PLUGIN_TYPE_AD_REWARD_VIDEO:
                AdRewardVideoSDK.getInstance().show();
                break;
            case SDKDefine.SDK_PLUGIN_TYPE_AD_INTERSTITIAL:
                AdInterstitialSDK.getInstance().show();
                break;
            case SDKDefine.SDK_PLUGIN_TYPE_AD_SPLASH:
                AdSplashSDK.getInstance().show();
                break;
            case SDKDefine.SDK_PLUGIN_TYPE_AD_BANNER:
                AdBannerSDK.getInstance().show();
                break;
            case SDKDefine.SDK_PLUGIN_TYPE_AD_Native:
                AdNativeSDK.getInstance().show();
                break;
            default:
                break;
        }
    }


    public void loadAndShowAd(final int type, final String adid, final int index) {
        // Same five types as loadAd, each routed to the proxy's combined loadAndShow with the same
        // adid and index.
        switch (type) {
            case SDKDefine.SDK_PLUGIN_TYPE_AD_REWARD_VIDEO:
                AdRewardVideoSDK.getInstance().loadAndShow(adid, index);
                break;
            case SDKDefine.SDK_PLUGIN_TYPE_AD_INTERSTITIAL:
                AdInterstitialSDK.getInstance().loadAndShow(adid, index);
                break;
            case SDKDefine.SDK_PLUGIN_TYPE_AD_SPLASH:
                AdSplashSDK.getInstance().loadAndShow(adid, index);
                break;
            case SDKDefine.SDK_PLUGIN_TYPE_AD_BANNER:
                AdBannerSDK.getInstance().loadAndShow(adid, index);
                break;
            case SDKDefine.SDK_PLUGIN_TYPE_AD_Native:
                AdNativeSDK.getInstance().loadAndShow(adid, index);
                break;
            default:
                break;
        }
    }

    /* 广告模块 end */

    // /////////////////////// Share SDK ///////////////////////
    public boolean share(int platform, String shareInfo) {
        // Returns false without calling ShareSDK when JSONUtils gives no object for shareInfo.
        // Otherwise the JSON becomes a ShareContent and ShareSDK's result is returned.
        JSONObject shareJson = JSONUtils.getJsonObject(shareInfo);
        if (shareJson != null) {
            ShareContent model = ShareContent.parseJson(shareJson);
            return ShareSDK.getInstance().Share(platform, model);
        }
        return false;
    }

    public boolean isSupportPlatform(int platform) {
        // Asks ShareSDK whether the platform number is supported; nothing is cached here.
        return ShareSDK.getInstance().isSupportPlatform(platform);
    }
}
