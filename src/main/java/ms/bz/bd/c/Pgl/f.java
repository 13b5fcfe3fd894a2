/*
 * Returns the package name of the context from pgla.j().n(), or an empty string when that context
 * is null.
 */
package ms.bz.bd.c.Pgl;

import android.content.Context;

final class f extends pblb.pgla {
   @Override
   public Object j(int type, long arg, String text, Object extra) throws Throwable {
      // Get the context held by pgla
      Context context = pgla.j().n();
      return context != null ? context.getPackageName() : "";
   }
}
