/*
 * Robolectric tests of the Pgl package classes against the app context. Handlers are called with
 * zero and null arguments, and the a_2.pgla config is reached through a small subclass. The query
 * classes are fed in turn by a fake cursor, reflected fields and local Binders. The first test
 * sets pgla.j().context, which is shared, so tearDown clears it again.
 */
package ms.bz.bd.c.Pgl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Binder;
import android.os.Parcel;

import com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PglTest {
   private final Context ctx = RuntimeEnvironment.getApplication();

   @After
   public void tearDown() {
      pgla.j().context = null;
   }

   @Test
   public void handlersComputeFromTheStartedContext() throws Throwable {
      // Before the context is set the expected answer is "", and after it the package name.
      assertEquals("", new f().j(0, 0L, null, null));
      pgla.j().context = ctx;
      assertEquals(ctx.getPackageName(), new f().j(0, 0L, null, null));

      // The debuggable flag is set and then cleared on the app's info so both answers are seen.
      ctx.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
      assertEquals(true, new b0().j(0, 0L, null, null));
      ctx.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
      assertEquals(false, new b0().j(0, 0L, null, null));

      File dir = com.bytedance.sdk.openadsdk.api.plugin.n.j(ctx);
      // The folder under files/plugin does not exist beforehand, and the test expects the call to
      // create it.
      assertFalse(dir.exists());
      assertEquals(dir.getAbsolutePath(), new b().j(0, 0L, null, null));
      assertTrue(dir.isDirectory());
   }

   static class Config extends a_2.pgla<Config> {
      Config(String sdkId, String license, String version) {
         super(sdkId, license, version, 3);
      }
   }

   @Test
   public void sdkConfigRejectsMissingValuesAndKeepsItsSettings() {
      // Each row breaks one rule: a null id, an id of "0", an empty license and a null version.
      // Each must throw IllegalArgumentException.
      String[][] bad = {{null, "l", "v"}, {"0", "l", "v"}, {"1", "", "v"}, {"1", "l", null}};
      for (String[] a : bad) {
         assertThrows(IllegalArgumentException.class, () -> new Config(a[0], a[1], a[2]));
      }
      PglITokenObserver observer = new PglITokenObserver() {};
      Config config = new Config("7", "l", "v");
      // Every setter returns the same config so calls chain. The null observer adds nothing,
      // leaving one entry in qs.
      assertSame(config, config.j(observer).j((PglITokenObserver) null).n(2).n("extra"));
      assertEquals(1, config.qs.size());
      assertTrue(config.qs.contains(observer));
      assertEquals(2, config.m);
      assertEquals("extra", config.e);
   }

   @Test
   public void idQueryRefusesTheMainThread() {
      // Robolectric runs the test on the main thread, where this query throws
      // IllegalStateException.
      assertThrows(IllegalStateException.class, () -> new a1(ctx).j(null));
   }

   @Test
   public void providerAnswersOrNull() {
      assertNull(new b1(ctx).j());
      // Every query now gets this cursor, which yields one row holding "oaid-1".
      shadowOf(ctx.getContentResolver()).setCursor(new BaseCursor() {
         private boolean read;

         @Override
         public boolean moveToNext() {
            // The first call sets read and answers true; every later call answers false, so there
            // is exactly one row.
            return !read && (read = true);
         }

         @Override
         public int getColumnIndex(String name) {
            return 0;
         }

         @Override
         public String getString(int column) {
            return "oaid-1";
         }

         @Override
         public void close() {
         }
      });
      assertEquals("oaid-1", new b1(ctx).j());
   }

   public static class Source {
      public String id(Context context) {
         return "id:" + context.getPackageName();
      }
   }

   @Test
   public void classAnswersOrNull() throws Exception {
      c1 c = new c1(ctx);
      assertNull(c.j());
      // Reflection supplies the target object and method in fields e and jk. With both unset, the
      // answer is null.
      ReflectionHelpers.setField(c, "e", new Source());
      ReflectionHelpers.setField(c, "jk", Source.class.getMethod("id", Context.class));
      assertEquals("id:" + ctx.getPackageName(), c.j());
   }

   @Test
   public void bindersAnswerOrNull() {
      // Each query class answers only from a Binder that handles its transaction code (3 or 1). A
      // wrong code or a null Binder gives null.
      assertEquals("d", new d1(answering(3, "d")).j());
      assertEquals("e", new e1(answering(1, "e")).j());
      assertNull(new d1(answering(1, "e")).j());
      assertNull(new d1(null).j());
      assertNull(new e1(null).j());
   }

   private static Binder answering(int code, String id) {
      return new Binder() {
         @Override
         protected boolean onTransact(int c, Parcel data, Parcel reply, int flags) {
            // Returning false marks the code as unhandled, so no reply is written.
            if (c != code) {
               return false;
            }
            // The reply holds no exception first and then the string, in the order the reader
            // expects.
            reply.writeNoException();
            reply.writeString(id);
            return true;
         }
      };
   }
}
