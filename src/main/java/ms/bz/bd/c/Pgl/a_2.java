/*
 * Holds configuration fields that start as empty strings, modes of -1 and a retry count of 99999,
 * plus two maps and a set of PglITokenObserver observers. The nested abstract pgla is a fluent
 * builder. Its constructor checks sdkId, license and version. Each setter mutates this object and
 * returns it cast to the subclass type T, so calls can be chained.
 */
package ms.bz.bd.c.Pgl;

import android.text.TextUtils;

import com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class a_2 {
   protected String j;
   protected String n;
   protected String e;
   protected String jk;
   protected String z;
   protected String ca;
   protected String c;
   protected String kt;
   protected String v;
   protected int m;
   protected int ne;
   protected int rc;
   protected Map<String, String> bu;
   protected Map<String, String> d;
   protected Set<PglITokenObserver> qs;

   protected a_2() {
      this.j = "";
      this.n = "";
      this.e = "";
      this.jk = "";
      this.z = "";
      this.ca = "";
      this.c = "";
      this.kt = "";
      this.v = "";
      this.m = -1;
      this.ne = -1;
      this.rc = 99999;
      this.bu = new HashMap<>();
      this.d = new HashMap<>();
      this.qs = new HashSet<>();
   }

   String j(Object value) {
      // Returns trimmed text for a String argument and "" for null or any other type.
      return value != null && value instanceof String ? ((String) value).trim() : "";
   }

   public abstract static class pgla<T extends a_2.pblb> extends a_2 implements a_2.pblb {
      public pgla(String sdkId, String license, String version, int retryCount) {
         this.c = sdkId;
         this.kt = license;
         this.v = version;
         this.rc = retryCount;
         // The fields are assigned before this check. An empty sdkId, license or version, or the
         // sdkId "0", throws IllegalArgumentException.
         if (TextUtils.isEmpty(sdkId)
            || "0".equals(sdkId)
            || TextUtils.isEmpty(license)
            || TextUtils.isEmpty(version)) {
            throw new IllegalArgumentException("sdkID or license must be set.");
         }
      }

      public T j(PglITokenObserver observer) {
         // A null observer is ignored, and because qs is a set, adding the same observer twice
         // keeps it once.
         if (observer != null) {
            this.qs.add(observer);
         }

         return (T)this;
      }

      public T n(int mode) {
         this.m = mode;
         return (T)this;
      }

      public T n(String extra) {
         this.e = extra;
         return (T)this;
      }

      /**
       * Unlike the setters, this one fixes m at 1 and returns the plain a_2 type.
       */
      protected a_2 n() {
         this.m = 1;
         return this;
      }
   }

   public interface pblb {
   }
}
