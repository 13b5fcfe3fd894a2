/*
 * Returns the absolute path of a subdirectory, whose name comes from pblk.a, under the directory
 * n.j(context) gives for the context from pgla.j().n(). The subdirectory is created first if it is
 * absent.
 */
package ms.bz.bd.c.Pgl;

import android.content.Context;

import java.io.File;

final class b extends pblb.pgla {
   @Override
   public Object j(int type, long arg, String text, Object extra) throws Throwable {
      Context context = pgla.j().n();
      File dir = new File(com.bytedance.sdk.openadsdk.api.plugin.n.j(context), (String) pblk.a(
              16777217, 0, 0L, "", new byte[]{}
      ));
      if (!dir.exists()) {
         // The result of mkdirs is not checked, so the path is returned either way.
         dir.mkdirs();
      }

      return dir.getAbsolutePath();
   }
}
