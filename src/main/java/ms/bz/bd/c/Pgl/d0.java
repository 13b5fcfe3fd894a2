/*
 * Reports whether the active network uses a VPN transport, returning one of two strings from
 * pblk.a. A third string is returned on API levels below 23, where getActiveNetwork does not
 * exist, or on any error.
 */
package ms.bz.bd.c.Pgl;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;

final class d0 extends pblb.pgla {
   @Override
   protected Object j(int type, long arg, String text, Object extra) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         try {
            ConnectivityManager manager = (ConnectivityManager) pgla.j()
               .n()
               .getSystemService(
                  (String) pblk.a(16777217, 0, 0L, "", new byte[]{})
               );
            // With no active network, getNetworkCapabilities returns null and hasTransport throws.
            // The catch sends that case to the fallback string.
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
            String networkType;
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
               networkType = (String) pblk.a(16777217, 0, 0L, "", new byte[]{});
            } else {
               networkType = (String) pblk.a(16777217, 0, 0L, "", new byte[]{});
            }

            return networkType;
         } catch (Throwable ignored) {
         }
      }

      return (String) pblk.a(
              16777217, 0, 0L, "", new byte[]{}
      );
   }
}
