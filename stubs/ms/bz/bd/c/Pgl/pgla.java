/*
 * Stand-in for the ad SDK's core (pgla), whose internals are not served here: the one
 * instance, holding the Context the SDK was started with.
 */
package ms.bz.bd.c.Pgl;

import android.content.Context;

public final class pgla {
   private static final pgla INSTANCE = new pgla();

   // Set where the SDK is started; null until then.
   volatile Context context;

   private pgla() {
   }

   public static pgla j() {
      return INSTANCE;
   }

   public Context n() {
      return this.context;
   }
}
