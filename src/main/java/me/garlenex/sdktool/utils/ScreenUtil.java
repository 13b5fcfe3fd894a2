/*
 * A shared instance that holds the main activity and answers screen questions: full display size
 * in pixels, density, whether the device brand is Huawei/Honor or Xiaomi, and notch values that
 * other code stores here. setActivity must be called before the size and density getters, because
 * they use the stored activity.
 */
package me.garlenex.sdktool.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtil{
    private Activity mMainActivity = null;

    private static ScreenUtil instance = null;

    public static ScreenUtil getInstance() {
        if(instance == null) {
            instance = new ScreenUtil();
        }
        return instance;
    }

    public void setActivity(Activity activity){
        this.mMainActivity = activity;
    }

    /**
     * The notch values are only stored and returned. Nothing in this class measures the notch.
     */
    private boolean m_notchEnable = false;
    private int m_nNotchWidth = 0;
    public boolean isNotchEnable(){ return m_notchEnable;}

    public void setNotchEnable(boolean enabled){
        m_notchEnable = enabled;
    }

    public void setNotchWidth(int width){ m_nNotchWidth= width;}

    public int getNotchWidth(){
        return m_nNotchWidth;
    }

    public boolean isHuawei() {
        if (Build.BRAND == null) {
            return false;
        } else {
            // The brand match is case-insensitive, because the brand is lowercased first, and
            // Honor devices count as Huawei.
            return Build.BRAND.toLowerCase().equals("huawei") || Build.BRAND.toLowerCase().equals("honor");
        }
    }

    public boolean isXiaomi() {
        return Build.BRAND != null && Build.BRAND.toLowerCase().equals("xiaomi");
    }

    public int getScreenWidth() {
        Display display = ((WindowManager)mMainActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics reports the whole display, including the areas taken by system bars,
        // unlike getMetrics.
        display.getRealMetrics(dm);
        return Math.round(dm.widthPixels);
    }

    public int getScreenHeight(){
        Display display = ((WindowManager)mMainActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);
        return Math.round(dm.heightPixels);
    }

    public float getDensity(){
        return mMainActivity.getResources().getDisplayMetrics().density;
    }
}
