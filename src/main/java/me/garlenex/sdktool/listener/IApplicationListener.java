/*
 * Callbacks named after Application lifecycle steps (create, attaching the base context,
 * terminate, configuration change) for code hooked into an application proxy.
 */
package me.garlenex.sdktool.listener;

import android.content.Context;
import android.content.res.Configuration;

public interface IApplicationListener {

    void onProxyCreate();

    void onProxyAttachBaseContext(Context base);

    void onProxyTerminate();

    void onProxyConfigurationChanged(Configuration newConfig);
}
