/*
 * Returns o0.j(context).n() for the context from pgla.j().n().
 */
package ms.bz.bd.c.Pgl;

final class e extends pblb.pgla {
   @Override
   public Object j(int type, long arg, String text, Object extra) throws Throwable {
      return o0.j(pgla.j().n()).n();
   }
}
