/*
 * Posts Runnables to the main thread or to one shared background HandlerThread, with optional
 * delays. Every public method first calls init, which creates the thread and both handlers lazily
 * and only once, so no setup call is needed.
 */
package me.garlenex.moba.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadUtil
{
    private static HandlerThread mWorkThread;
    private static Handler       mWorkHandler;
    private static Handler       mMainHandler;

    /**
     * synchronized so that concurrent first calls create a single HandlerThread; getLooper blocks
     * until that thread's looper is ready.
     */
    private static synchronized void init()
    {
        // Init Thread
        if (mWorkThread == null)
        {
            mWorkThread = new HandlerThread("ThreadUtil");
            mWorkThread.start();
        }

        // Init work handler
        if (mWorkHandler == null)
        {
            mWorkHandler = new Handler(mWorkThread.getLooper());
        }

        // Init Main handler
        if (mMainHandler == null)
        {
            mMainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public static void runOnMainThread(Runnable runnable)
    {
        runOnMainThread(runnable, 0);
    }

    public static void runOnMainThread(Runnable runnable, long delayMillis)
    {
        ThreadUtil.init();
        mMainHandler.postDelayed(runnable, delayMillis);
    }

    public static void removeOnMainThread(Runnable runnable) {
        ThreadUtil.init();
        // Removes only pending posts of this exact Runnable instance from the main queue; one that
        // has already run or is running is unaffected.
        mMainHandler.removeCallbacks(runnable);
    }

    public static void runOnWorkThread(Runnable runnable, long delayMillis)
    {
        ThreadUtil.init();
        mWorkHandler.postDelayed(runnable, delayMillis);
    }
}
