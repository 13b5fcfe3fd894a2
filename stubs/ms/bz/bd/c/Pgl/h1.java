/*
 * Stand-in for the ad SDK's app-info reader (h1), whose internals are not served here:
 * reads the app's version name and version code from the package manager.
 */
package ms.bz.bd.c.Pgl;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class h1 {
   private h1() {
   }

   private static PackageInfo info(Context context) {
      try {
         return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      } catch (Exception ignored) {
         return null;
      }
   }

   // The app's version name, or null when it can't be read.
   public static String j(Context context) {
      PackageInfo info = info(context);
      return info != null ? info.versionName : null;
   }

   // The app's version code, or null when it can't be read.
   public static Long n(Context context) {
      PackageInfo info = info(context);
      return info != null ? info.getLongVersionCode() : null;
   }
}
