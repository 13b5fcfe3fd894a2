/*
 * Always returns false and ignores every argument.
 */
package ms.bz.bd.c.Pgl;

final class e0 extends pblb.pgla {
   @Override
   protected Object j(int type, long arg, String text, Object extra) throws Throwable {
      return false;
   }
}
