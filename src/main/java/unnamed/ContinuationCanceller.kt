/*
 * Cancels the wrapped Job with the cause's message when invoked with a non-null cause; null is
 * ignored.
 */
package unnamed

import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

class ContinuationCanceller(
    private val continuation: Job
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause != null) continuation.cancel(CancellationException(cause.message))
    }
}
