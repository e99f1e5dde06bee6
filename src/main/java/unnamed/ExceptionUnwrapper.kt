package unnamed

import java.util.concurrent.CancellationException

// Walks down nested cancellation causes to the first non-cancellation cause
public fun Throwable.unwrapCancellation(): Throwable {
    var cause: Throwable? = this
    while (cause is CancellationException) {
        // A cause that points to itself would loop forever, so the original throwable is returned
        // instead.
        if (cause == cause.cause) {
            return this
        }
        cause = cause.cause
    }
    // If the chain ends in a cancellation with no cause, cause is null and the original is
    // returned.
    return cause ?: this
}
