/*
 * Wraps a CoroutineRunner launch in an object the caller can cancel.
 */
package unnamed

/** Runs [task] off the main thread and hands its result to [onResult] on the main thread. */
class BackgroundTask<T>(task: () -> T, onResult: (T) -> Unit) {
    /**
     * The work starts as soon as the object is built; there is no separate start call.
     */
    private val job = CoroutineRunner.launch({ task() }, onResult)

    fun cancel() = job.cancel()
}
