package unnamed

import android.os.Build

/** Platform-level checks on the running API level. */
object StorageState {

    /** PendingIntent.FLAG_IMMUTABLE exists from API 23. */
    val isSupported: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    fun isImmutableSupported(): Boolean = isSupported

    /** From API 31 every PendingIntent must state its mutability. */
    fun needsImmutableFlag(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    /** Scoped storage applies from API 29. */
    fun isScopedStorage(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    fun isScoped(): Boolean = isScopedStorage()

    fun isApi30OrAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}
