/*
 * Stand-in for the ad SDK's service proxy (g1), whose internals are not served here:
 * holds the binder of the bound service.
 */
package ms.bz.bd.c.Pgl;

import android.os.IBinder;

public final class g1 {
   public final IBinder j;

   public g1(IBinder binder) {
      this.j = binder;
   }
}
