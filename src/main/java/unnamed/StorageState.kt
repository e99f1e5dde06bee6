/*
 * Answers version questions by comparing SDK_INT on each call. isImmutableSupported and
 * needsImmutableFlag both return the API 23 check, and isScoped simply forwards to
 * isScopedStorage.
 */
package unnamed

import android.os.Build

/**
 * Platform checks by SDK level: scoped storage from Android 10, window metrics from 11, and the
 * immutable PendingIntent flag, which exists from Android 6.
 */
object StorageState {
    val isSupported: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    fun isImmutableSupported(): Boolean = isSupported

    fun needsImmutableFlag(): Boolean = isSupported

    fun isScopedStorage(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    fun isScoped(): Boolean = isScopedStorage()

    fun isApi30OrAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}
