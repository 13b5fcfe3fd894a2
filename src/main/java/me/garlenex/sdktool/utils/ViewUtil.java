/*
 * Keeps one process-wide root ViewGroup and forwards add, remove and bring-to-front calls to it.
 * setRootView must be called first, otherwise those calls throw NullPointerException on the null
 * root.
 */
package me.garlenex.sdktool.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtil {

    private static Context mContext;
    private static ViewGroup mViewRoot;
    private static View mViewLoading;

    public static void setRootView(Context context, ViewGroup viewRoot) {
        mContext = context;
        mViewRoot = viewRoot;
    }

    public static ViewGroup getViewRoot() {
        return mViewRoot;
    }

    public static void addView(View view) {
        mViewRoot.addView(view);
    }

    public static void addView(View view, ViewGroup.LayoutParams params) {
        mViewRoot.addView(view, params);
    }

    public static void bringToFront(View view) {
        // Reorders the child within the root; the view must already be a child of mViewRoot.
        mViewRoot.bringChildToFront(view);
    }

    public static void removeView(View view) {
        mViewRoot.removeView(view);
    }
}
