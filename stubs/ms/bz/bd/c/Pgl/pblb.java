/*
 * Stand-in for the ad SDK's handler holder (pblb), whose internals are not served here:
 * only its nested handler base class pgla, which the handlers of this package extend.
 */
package ms.bz.bd.c.Pgl;

public final class pblb {
   private pblb() {
   }

   public abstract static class pgla {
      // Computes the handler's answer for one request.
      protected abstract Object j(int type, long arg, String text, Object extra) throws Throwable;
   }
}
