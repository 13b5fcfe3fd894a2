/*
 * Passes the text argument to n0.e and returns null, ignoring the other arguments.
 */
package ms.bz.bd.c.Pgl;

final class c0 extends pblb.pgla {
   @Override
   protected Object j(int type, long arg, String text, Object extra) throws Throwable {
      n0.e(text);
      return null;
   }
}
