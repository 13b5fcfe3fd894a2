/*
 * Stand-in for the ad SDK's string store (pblk), whose internals are not served here.
 * The SDK's code hides its strings behind a(...); this stand-in decodes nothing and gives back
 * the String argument exactly as it was passed.
 */
package ms.bz.bd.c.Pgl;

public final class pblk {
   private pblk() {
   }

   public static Object a(int kind, int flags, long key, String text, byte[] data) {
      return text;
   }
}
