/*
 * Returns the result of h1.j for the context from pgla.j().n().
 */
package ms.bz.bd.c.Pgl;

final class c extends pblb.pgla {
   @Override
   public Object j(int type, long arg, String text, Object extra) throws Throwable {
      return h1.j(pgla.j().n());
   }
}
