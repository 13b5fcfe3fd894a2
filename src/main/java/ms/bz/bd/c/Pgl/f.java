package ms.bz.bd.c.Pgl;

import android.content.Context;

final class f extends pblb.pgla {
   @Override
   public Object j(int type, long arg, String text, Object extra) throws Throwable {
      // Get the context held by pgla
      Context context = pgla.j().n();
      String packageName;
      if (context != null) {
         // If a context is available, return its package name
         packageName = context.getPackageName();
      } else {
         // Otherwise, return an empty string
         packageName = "";
      }

      return packageName;
   }
}
