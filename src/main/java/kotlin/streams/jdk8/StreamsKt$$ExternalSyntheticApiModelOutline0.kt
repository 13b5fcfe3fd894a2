/*
 * Two static helpers construct an ActivityManager.TaskDescription and a Locale.LanguageRange from
 * their unchanged arguments, and two other methods have empty bodies.
 */
package kotlin.streams.jdk8

import android.app.ActivityManager
import java.util.Locale

// Outlined calls to platform API constructors.
object `StreamsKt$$ExternalSyntheticApiModelOutline0` {
    @JvmStatic
    fun m(
        s: String?,
        n: Int,
        n2: Int
    ): ActivityManager.TaskDescription {
        return ActivityManager.TaskDescription(s, n, n2)
    }

    @JvmStatic
    fun m(range: String?): Locale.LanguageRange {
        // A null or malformed range makes this constructor throw.
        return Locale.LanguageRange(range)
    }

    @JvmStatic
    fun m() {
    }

    @JvmStatic
    fun `m$1`() {
    }
}
