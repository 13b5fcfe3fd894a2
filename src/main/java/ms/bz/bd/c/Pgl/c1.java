/*
 * Loads a class by a name from pblk.a, creates an instance with its no-argument constructor, and
 * looks up a public method that takes a Context. j() invokes that method with the stored context
 * and returns its String result. If the class, instance or method cannot be obtained, or the call
 * fails, j() returns null.
 */
package ms.bz.bd.c.Pgl;

import android.content.Context;

import java.lang.reflect.Method;

public class c1 {
   private final Context j;
   private Object e;
   private Method jk;
   private Class n;

   public String j() {
      Context context = this.j;
      Method method = this.jk;
      Object instance = this.e;
      if (instance != null && method != null) {
         try {
            return (String) method.invoke(instance, context);
         } catch (Exception ignored) {
         }
      }

      return null;
   }

   public c1(Context context) {
      this.j = context;

      try {
         this.n = Class.forName((String) pblk.a(
                 16777217, 0, 0L, "", new byte[]{}
         ));
         this.e = this.n.newInstance();
      } catch (Exception ignored) {
      }

      try {
         // If forName failed, n is null and this line throws NullPointerException. The catch
         // absorbs it, so jk stays null.
         this.jk = this.n.getMethod((String) pblk.a(
                 16777217, 0, 0L, "", new byte[]{}
         ), Context.class);
      } catch (Exception ignored) {
      }
   }
}
