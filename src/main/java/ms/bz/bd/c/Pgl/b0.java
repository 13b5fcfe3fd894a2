/*
 * Returns true when the application context's ApplicationInfo has FLAG_DEBUGGABLE set. It returns
 * false when there is no context, no ApplicationInfo, or any error.
 */
package ms.bz.bd.c.Pgl;

import android.content.Context;
import android.content.pm.ApplicationInfo;

final class b0 extends pblb.pgla {
   @Override
   protected Object j(int type, long arg, String text, Object extra) throws Throwable {
      try {
         Context context = pgla.j().n();
         if (context != null) {
            return context.getApplicationInfo() != null
               && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
         }
      } catch (Throwable ignored) {
      }

      return false;
   }
}
