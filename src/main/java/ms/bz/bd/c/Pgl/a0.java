/*
 * Looks up a class and a public static no-argument method by names obtained from pblk.a, invokes
 * the method and returns its result as a Long. Any failure, including a result that is not a Long,
 * yields null.
 */
package ms.bz.bd.c.Pgl;

import java.lang.reflect.Method;

final class a0 extends pblb.pgla {
   @Override
   protected Object j(int type, long arg, String text, Object extra) throws Throwable {
      try {
         Class<?> targetClass = Class.forName((String) pblk.a(
                 16777217, 0, 0L, "", new byte[]{}
         ));
         String methodName = (String) pblk.a(
                 16777217, 0, 0L, "", new byte[]{}
         );
         Method method = targetClass.getMethod(methodName);
         // getMethod throws rather than returning null when the method is missing, so that case
         // ends in the catch.
         if (method != null) {
            Long result = (Long) method.invoke(null);
            return result;
         }
      } catch (Throwable ignored) {
      }

      return null;
   }
}
