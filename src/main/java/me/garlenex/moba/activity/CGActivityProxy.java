/*
 * Puts a splash overlay above the Flutter view and shows the privacy-policy dialog when Policy
 * reports that the rule has not been shown. There are two paths to finishing the splash. The
 * isGameStart callback checks hasShowRule, and rule(true) checks isGameStart's current value, so
 * the one that happens second calls SDK.onPrivacyAgreement and splashUtil.finishWhenTimerFinished.
 * When the splash effects end, the view is removed and Flutter receives an OnDeviceEvent with code
 * 0 and event SplashScreenOk. It relies on context being bound before onCreate.
 */
package me.garlenex.moba.activity;

import android.os.Bundle;
import android.view.Choreographer;
import android.view.View;
import android.widget.FrameLayout;

import com.ying.jjzc.R;

import java.util.HashMap;
import java.util.Map;

import me.garlenex.moba.util.SplashUtil;
import me.garlenex.moba.util.ThreadUtil;
import me.garlenex.moba.util.UpdateResourcesUtil;
import me.garlenex.moba.garlenex_kit.GarlenexKitPlugin;
import me.garlenex.sdktool.SDK;
import me.garlenex.sdktool.SDKPlugin;
import me.garlenex.sdktool.UnityPlugin;
import me.garlenex.sdktool.policy.Policy;
import me.garlenex.sdktool.utils.TNotifyValue;
import me.garlenex.sdktool.utils.ViewUtil;

public class CGActivityProxy extends BaseActivityProxy implements Policy.RuleListener {
    private SplashUtil splashUtil;
    private Boolean hasShowRule;
    /**
     * The callback is kept so that onDestroy can remove the same instance from
     * UnityPlugin.isGameStart.
     */
    private TNotifyValue.Callback<Boolean> gameStartCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //初始化启动页
        splashUtil = new SplashUtil();
        // Read here and set again when the rules are accepted. hasShowRule is a Boolean that the
        // listeners below unbox, so it must be set before they can fire.
        hasShowRule = Policy.getInstance().hasShowRule(context);
        splashUtil.setContext(context, new SplashUtil.SplashEventListener() {
            @Override
            public void onSplashWaitFinished() {
                //Splash等待时间结束
                if(hasShowRule) {
                    rule(true);
                } else {
                    showPolicy();
                }
            }
            @Override
            public void onSplashFinished() {
                //Splash的特效已经结束
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        removeSplash();
                    }
                },50);

                //回报 SplashScreenOk
                Map<String, Object> map = new HashMap<>();
                map.put("code", 0);
                map.put("event", "SplashScreenOk");

                //回调Flutter
                if (GarlenexKitPlugin.channel != null) {
                    GarlenexKitPlugin.channel.invokeMethod("OnDeviceEvent", map);
                }
            }
        });

        // This fires on any change of isGameStart, not only a change to true. It finishes the
        // splash only if the policy has already been accepted.
        UnityPlugin.isGameStart.addCallback(gameStartCallback = new TNotifyValue.Callback<Boolean>() {
            @Override
            public void onValueChanged(Boolean oldValue, Boolean newValue) {
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if(hasShowRule) {
                            //分发事件给SDK对应的事件监听器
                            SDK.getInstance().onPrivacyAgreement();

                            //Flutter准备好后才开始倒计时，
                            splashUtil.finishWhenTimerFinished();
                        }
                    }
                });
            }
        });
        startSplash();
    }

    /**
     * The view is added to ViewUtil's root at full size. The frame callback then brings it to the
     * front on every frame and posts itself again, so it stays above anything added later. The
     * loop stops on the first frame where getView returns null.
     */
    public void startSplash() {
        final View view = splashUtil.getView();
        splashUtil.start();
        ViewUtil.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                View view = splashUtil.getView();
                if (view != null) {
                    ViewUtil.bringToFront(view);
                    Choreographer.getInstance().postFrameCallback(this);
                }
            }
        });
    }

    /**
     * After clear, the frame loop started in startSplash ends on its next frame once getView
     * returns null.
     */
    public void removeSplash() {
        ViewUtil.removeView(splashUtil.getView());
        splashUtil.clear();
    }

    private void showPolicy() {
        String policyText = UpdateResourcesUtil.readFile(context, "policy.txt");
        // Passing this as the listener routes the user's choice to rule() and the two link taps to
        // oneClick and twoClick.
        Policy.getInstance().showRuleDialog(context, context.getString(R.string.policy_title), policyText, R.color.link, this);
    }

    @Override
    public void rule(boolean agreed) {
        if (agreed) {
            hasShowRule = true;
            // If the game has not started yet, the isGameStart callback finishes once it starts.
            if(UnityPlugin.isGameStart.getValue()) {
                //分发事件给SDK对应的事件监听器
                SDK.getInstance().onPrivacyAgreement();
                //Flutter准备好后才开始倒计时，
                splashUtil.finishWhenTimerFinished();
            }
        } else {
            //退出应用
            SDKPlugin.getInstance().exitGame();
        }
    }

    /**
     * The first link in the policy dialog opens the licence agreement.
     */
    @Override
    public void oneClick() {
        SDKPlugin.getInstance().showAgreementWithLicence();
    }

    /**
     * The second link in the policy dialog opens the privacy agreement.
     */
    @Override
    public void twoClick() {
        SDKPlugin.getInstance().showAgreementWithPrivacy();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        // Unregistering stops isGameStart from holding this proxy, and through it the activity,
        // after destruction.
        UnityPlugin.isGameStart.delCallback(gameStartCallback);
    }
}
