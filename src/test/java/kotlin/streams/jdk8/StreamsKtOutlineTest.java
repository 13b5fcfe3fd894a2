package kotlin.streams.jdk8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.ActivityManager;
import android.app.ActivityThread;
import android.content.pm.ApplicationInfo;

import java.lang.reflect.Field;

import org.junit.Test;

import sun.misc.Unsafe;

// Robolectric never loads kotlin.* classes into its sandbox, so this object always runs on the
// plain framework classes: the test gives them the running app's package that the platform would.
public class StreamsKtOutlineTest {
   @Test
   public void buildsTaskDescriptionAndLanguageRange() throws Exception {
      Field field = Unsafe.class.getDeclaredField("theUnsafe");
      field.setAccessible(true);
      Unsafe unsafe = (Unsafe) field.get(null);
      // Their constructors call native code, so they are allocated without running one.
      Object thread = unsafe.allocateInstance(ActivityThread.class);
      Class<?> bindData = Class.forName("android.app.ActivityThread$AppBindData");
      Object data = unsafe.allocateInstance(bindData);
      ApplicationInfo info = (ApplicationInfo) unsafe.allocateInstance(ApplicationInfo.class);
      info.packageName = "com.ying.jjzc";
      set(bindData, data, "appInfo", info);
      set(ActivityThread.class, thread, "mBoundApplication", data);
      set(ActivityThread.class, null, "sCurrentActivityThread", thread);
      try {
         ActivityManager.TaskDescription task =
               StreamsKt$$ExternalSyntheticApiModelOutline0.m("Game", 7, 0xFF336699);
         assertEquals("Game", task.getLabel());
         assertEquals(7, task.getIconResource());
         assertEquals(0xFF336699, task.getPrimaryColor());
      } finally {
         set(ActivityThread.class, null, "sCurrentActivityThread", null);
      }

      assertEquals("zh-cn", StreamsKt$$ExternalSyntheticApiModelOutline0.m("zh-CN").getRange());
      assertThrows(IllegalArgumentException.class, () -> StreamsKt$$ExternalSyntheticApiModelOutline0.m("zh CN"));
   }

   private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
      Field field = type.getDeclaredField(name);
      field.setAccessible(true);
      field.set(target, value);
   }
}
