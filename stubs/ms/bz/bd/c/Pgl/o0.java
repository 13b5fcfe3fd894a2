/*
 * Stand-in for the ad SDK's device-id reader (o0), whose internals are not served here:
 * reads the device's Android ID through the given Context.
 */
package ms.bz.bd.c.Pgl;

import android.content.Context;
import android.provider.Settings;

public final class o0 {
   private final Context context;

   private o0(Context context) {
      this.context = context;
   }

   public static o0 j(Context context) {
      return new o0(context);
   }

   // The Android ID, or null without a context.
   public String n() {
      if (this.context == null) {
         return null;
      }
      return Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID);
   }
}
