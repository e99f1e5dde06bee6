/*
 * Fails fast before code that needs a newer platform runs.
 */
package unnamed

import android.os.Build

/** Guards calls to platform APIs the running SDK may not have. */
object ApiCompat {

    /** Throws when the running SDK is older than [sdk] (Android 9 unless told). */
    fun ensure(sdk: Int = Build.VERSION_CODES.P) {
        // For example, on API 26 the default check throws IllegalStateException with "Needs API
        // 28, running 26".
        check(Build.VERSION.SDK_INT >= sdk) { "Needs API $sdk, running ${Build.VERSION.SDK_INT}" }
    }
}
