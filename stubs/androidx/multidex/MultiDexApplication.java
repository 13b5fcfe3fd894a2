/*
 * Stand-in for androidx.multidex (not served by any registry here): a plain Application, as the
 * platform's own multidex support makes the library's work unneeded.
 */
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
