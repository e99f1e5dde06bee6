package unnamed

import java.lang.reflect.Method

// Null where Throwable.addSuppressed cannot be looked up
val suppressedMethod: Method? by lazy {
    // Resolved once on first use; any lookup failure yields null instead of propagating.
    try {
        Throwable::class.java.getMethod("addSuppressed", Throwable::class.java)
    } catch (t: Throwable) {
        null
    }
}

/**
 * Appends the specified exception to the exceptions that were
 * suppressed in order to deliver this exception.
 * Does nothing if addSuppressed is not available.
 */
public fun Throwable.suppress(other: Throwable) {
    // Method.invoke wraps anything addSuppressed throws in InvocationTargetException.
    suppressedMethod?.invoke(this, other)
}
