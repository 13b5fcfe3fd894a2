/*
 * Stand-in for the ad SDK's plugin folder helper (api.plugin.n), whose internals are not
 * served here: gives a folder of its own in the app's files folder (not created here).
 */
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;

import java.io.File;

public final class n {
   private n() {
   }

   public static File j(Context context) {
      return new File(context.getFilesDir(), "plugin");
   }
}
