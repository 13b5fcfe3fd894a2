/*
 * Returns the result of h1.n for the context from pgla.j().n().
 */
package ms.bz.bd.c.Pgl;

final class d extends pblb.pgla {
   @Override
   public Object j(int type, long arg, String text, Object extra) throws Throwable {
      return h1.n(pgla.j().n());
   }
}
