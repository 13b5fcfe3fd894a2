/*
 * Shows a sequence of splash images from splashConfig.xml in one ImageView, fading each in,
 * holding it for its own duration and fading it out, then holds the last image while a countdown
 * runs. setContext inflates the layout and parses the config, getView hands the container to the
 * host, and start runs fadeIn, fadeWait and fadeOut over the images in turn. After the last
 * image's hold, the countdown starts and onSplashWaitFinished fires. The host ends the splash with
 * finishWhenTimerFinished, which takes effect at the next hold, the next countdown tick, or at
 * once if the countdown has already run out; the last fadeOut then calls onSplashFinished.
 * Activity pause and resume cancel and restart the countdown through the SDK lifecycle listener.
 */
package me.garlenex.moba.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.garlenex.sdktool.SDK;
import me.garlenex.sdktool.listener.ActivityListener;
import me.garlenex.sdktool.utils.ResourceUtil;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class SplashUtil {

    private Activity mActivity;
    private ImageView mSplashImg;
    private FrameLayout mContainer;
    private List<SplashImage> mSplashImages; //多张启动图片
    private SplashEventListener mListener;
    /**
     * Set by finishWhenTimerFinished and checked in fadeWait, onTick and onFinish to end the
     * splash.
     */
    private boolean bNeedTimerFinish; //是否强制停止倒计时
    /**
     * Set just before a countdown-driven final fadeOut so that onTick, onFinish and
     * finishWhenTimerFinished start it at most once; the fadeWait path does not set it.
     */
    private boolean bTimerHasFinish;  //倒计时是否完成
    /**
     * True once startCountDownTimer has created mCountDownTimer; the lifecycle listener checks it
     * so it never touches a timer that does not exist yet.
     */
    private boolean bTimerHasStart;
    private boolean bTimerRanOut;     //倒计时是否已走完
    private boolean bActivityPause;
    private int     currentIndex;     //当前图片显示Index
    /**
     * Countdown length in milliseconds, taken from the timer element's duration attribute; it
     * stays 0 when the attribute is absent, so the countdown finishes right away.
     */
    private long    mTimerDuration;
    private CountDownTimer mCountDownTimer;

    public void setContext(Activity activity,SplashEventListener listener) {
        // 布局和资源文件
        mListener  = listener;
        mActivity  = activity;
        // Inflated with a null parent, so the caller has to add getView() to a layout for it to
        // show.
        mContainer = (FrameLayout)(mActivity.getLayoutInflater().inflate(ResourceUtil.getLayoutId(mActivity, "layout_splash"), null));
        mSplashImg = mContainer.findViewById(ResourceUtil.getId(mActivity, "splashImg"));
        // 读取配置
        mSplashImages = new ArrayList<SplashImage>();
        // A missing asset or unparsable XML is only logged. Images read before the failure are
        // kept, and with none, start still runs the fade chain with 0 ms holds.
        try {
            loadConfigs();
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载配置文件
     * @throws DocumentException
     */
    private void loadConfigs() throws DocumentException, IOException {
        SAXReader reader = new SAXReader();
        Document document = null;

        // Unlike the other config files here, this one is read only from the APK assets, never
        // from the update folder.
        try (InputStream inputStream = mActivity.getAssets().open("splashConfig.xml")) {
            document   = reader.read(inputStream);
        }
        Element root = document.getRootElement();

        for (Iterator it1 = root.elementIterator(); it1.hasNext();){
            Element el = (Element)it1.next();

            if (el.getName().equals("timer")){
                // Timer
                for (Iterator it2 = el.attributeIterator(); it2.hasNext();){
                    Attribute att = (Attribute) it2.next();
                    if (att.getName().equals("duration")) {
                        mTimerDuration = Long.valueOf(att.getValue());
                    }
                }
            }
            else if (el.getName().equals("images")){
                // images
                for (Iterator it3 = el.elementIterator(); it3.hasNext();){
                    Element el2 = (Element)it3.next();
                    // 遍历Image属性
                    Iterator it4 = el2.attributeIterator();

                    // Each child of the images element becomes one SplashImage whatever its tag
                    // name; attributes other than src and duration are ignored.
                    SplashImage si = new SplashImage();
                    while (it4.hasNext()){
                        Attribute att = (Attribute)it4.next();
                        // Image图片
                        if (att.getName().equals("src")) {
                            String name = att.getValue();
                            si.Bitmap = ResourceUtil.createBitmap(mActivity, name);
                        }
                        // Image时间
                        else if (att.getName().equals("duration")){
                            // Duration is in milliseconds, since fadeWait passes it to
                            // Timer.schedule. An image without a bitmap, or with a duration of 0
                            // or less, is dropped by isValid.
                            si.Duration = Integer.valueOf(att.getValue());
                        }
                        
                    }

                    // 有效则添加
                    if (si.isValid()) mSplashImages.add(si);
                }
            }
        }
    }

    public View getView(){
        return mContainer;
    }

    public void clear(){
        mContainer = null;
    }
    /**
     * 最少Timer结束后自动退出启动界面
     */
    public void finishWhenTimerFinished(){
        // 标记需要强制结束计时
        bNeedTimerFinish = true;
        // 倒计时已走完时立即结束
        if (bTimerRanOut && !bTimerHasFinish) {
            // Reached only after onFinish has set bTimerRanOut. Before that, the flag set above is
            // enough, and fadeWait or the next onTick ends the splash. Setting bTimerHasFinish
            // first keeps the final fadeOut from starting twice.
            bTimerHasFinish = true;
            fadeOut();
        }
    }

    private ActivityListener mActivityListener = new ActivityListener() {
        @Override
        public void onPause() {
            bActivityPause = true;
            // bTimerHasStart guards against a null mCountDownTimer before the last image's hold;
            // once the final fadeOut has begun, the timer is left alone.
            if (!bTimerHasFinish && bTimerHasStart)
                mCountDownTimer.cancel();
        }
        @Override
        public void onResume() {
            bActivityPause = false;
            if (!bTimerHasFinish && bTimerHasStart)
                mCountDownTimer.start();
        }
    };

    public void start(){
        // Resets every flag from any earlier run; the lifecycle listener added below is removed
        // again in splashFinish.
        bNeedTimerFinish = false;
        bTimerHasStart   = false;
        bTimerHasFinish  = false;
        bTimerRanOut     = false;
        bActivityPause   = false;

        // 添加生命周期监听
        SDK.getInstance().addActivityListener(mActivityListener);

        // 显示第一张图片
        currentIndex = 0;
        // With no valid images the view stays empty, but the fade chain still runs, so the
        // countdown and both callbacks still happen.
        if (mSplashImages.size() > 0)
            mSplashImg.setImageBitmap(mSplashImages.get(0).Bitmap);
        // 动画
        fadeIn();
    }

    /**
     * 图片入场动画
     */
    private void fadeIn(){
        Animation fadeIn = AnimationUtils.loadAnimation(
                mActivity,
                ResourceUtil.getAnimId(mActivity, "fade_in"));
        mSplashImg.startAnimation(fadeIn);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Every image's fade-in leads to fadeWait, which decides between holding, moving
                // on and ending.
                fadeWait();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 等待
     */
    private void fadeWait(){
        // A pending finish request skips the hold and fades out directly. This path leaves
        // bTimerHasFinish false and never starts the countdown, and any remaining images then fade
        // in and out the same way without holds.
        if (bNeedTimerFinish){
            // 停止播放
            fadeOut();
        } else {
            // 等待（没有有效图片时不等待）
            int duration = mSplashImages.isEmpty() ? 0 : mSplashImages.get(currentIndex).Duration;
            // java.util.Timer runs the task on its own background thread, so the follow-up is
            // posted back with runOnUiThread before any view is touched. The task cancels its
            // timer so that thread ends after this single run.
            Timer timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On the last image, or with no images since 0 + 1 >= 0, the image
                            // stays up, the countdown starts and the host is told the minimum wait
                            // is over. Otherwise the current image fades out; for three images,
                            // indexes 0 and 1 fade out and index 2 starts the countdown.
                            if (currentIndex + 1 >= mSplashImages.size()) {
                                startCountDownTimer();
                                mListener.onSplashWaitFinished();
                            } else {
                                // 有下一张图，淡出
                                fadeOut();
                            }
                        }
                    });
                }
            };
            timer.schedule(timerTask, duration);
        }
    }

    /**
     * 图片出场动画
     */
    private void fadeOut(){
        Animation fadeOut = AnimationUtils.loadAnimation(
                mActivity,
                ResourceUtil.getAnimId(mActivity, "fade_out"));
        mSplashImg.startAnimation(fadeOut);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                ResourceUtil.recycleImageView(mSplashImg);

                // For three images, indexes 0 and 1 advance to the next image and index 2 ends the
                // splash.
                if (currentIndex + 1 >= mSplashImages.size()) {
                    splashFinish();
                } else {
                    // 有下一张图，切换并淡入
                    currentIndex += 1;
                    mSplashImg.setImageBitmap(mSplashImages.get(currentIndex).Bitmap);
                    fadeIn();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 启动界面结束
     */
    private void splashFinish(){
        // 将SplashImages items全部释放
        mSplashImages.clear();
        // 通知外部
        if (mListener != null)
            mListener.onSplashFinished();

        // 删除事件监听
        SDK.getInstance().removeActivityListener(mActivityListener);
    }

    /**
     * 开始倒计时
     */
    private void startCountDownTimer(){
        // Marked as started even while the activity is paused, so onResume starts the timer that
        // is created but left unstarted below.
        bTimerHasStart = true;

        // Ticks every 100 ms, so a finish request made during the countdown takes effect within
        // about one tick instead of at the countdown's end.
        mCountDownTimer = new CountDownTimer(mTimerDuration, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (bNeedTimerFinish && !bTimerHasFinish) {
                    // Setting the flag before posting keeps later ticks from posting the fadeOut
                    // again.
                    bTimerHasFinish = true;
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mCountDownTimer.cancel();
                            fadeOut();
                        }
                    });
                }
            }

            @Override
            public void onFinish() {
                if (!bTimerHasFinish){
                    // 非强制切换情况：记下倒计时已走完，由 finishWhenTimerFinished 结束
                    bTimerRanOut = true;
                    // Handles a request that arrived after the last tick but before onFinish:
                    // finishWhenTimerFinished now sees bTimerRanOut and fades out at once.
                    if (bNeedTimerFinish) finishWhenTimerFinished();
                }
            }
        };

        // 如果使用的时候，是暂停状态，那么就不要启动
        if (!bActivityPause)
            mCountDownTimer.start();
    }

    /**
     * 代表一张启动界面图片
     */
    private class SplashImage
    {
        public int     Duration;
        public Bitmap  Bitmap;

        public boolean isValid(){
            return Bitmap != null && Duration > 0;
        }
    }

    /**
     * Both callbacks are made on the UI thread, one from a runOnUiThread block and one from an
     * animation end callback.
     */
    public interface SplashEventListener{
        void onSplashWaitFinished(); //最少等待时间结束 （有可能立即触发）
        void onSplashFinished();     //立即通知退出
    }
}
