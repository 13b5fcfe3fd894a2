/*
 * Stand-in for the ad SDK's id fetcher (v0), whose internals are not served here:
 * only its callback type pblb, told the id once it is known.
 */
package ms.bz.bd.c.Pgl;

public final class v0 {
   private v0() {
   }

   public interface pblb {
      void j(String id);
   }
}
