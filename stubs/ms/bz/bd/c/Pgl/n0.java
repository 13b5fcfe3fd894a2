/*
 * Stand-in for the ad SDK's value keeper (n0), whose internals are not served here:
 * keeps the last text it was handed.
 */
package ms.bz.bd.c.Pgl;

public final class n0 {
   static volatile String last;

   private n0() {
   }

   public static void e(String text) {
      last = text;
   }
}
