package ms.bz.bd.c.Pgl;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;

final class d0 extends pblb.pgla {
   @Override
   protected Object j(int type, long arg, String text, Object extra) {
      if (Build.VERSION.SDK_INT >= 23) {
         try {
            ConnectivityManager manager = (ConnectivityManager) pgla.j()
               .n()
               .getSystemService(
                  (String) pblk.a(16777217, 0, 0L, "", new byte[]{})
               );
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
            String networkType;
            // 4 is NetworkCapabilities.TRANSPORT_VPN
            if (capabilities.hasTransport(4)) {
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
