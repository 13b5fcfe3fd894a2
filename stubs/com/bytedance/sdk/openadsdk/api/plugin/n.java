/*
 * Stand-in for the ad SDK's plugin folder helper (api.plugin.n), whose internals are not
 * served here: gives the app's own files folder.
 */
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;

import java.io.File;

public final class n {
   private n() {
   }

   public static File j(Context context) {
      return context.getFilesDir();
   }
}
