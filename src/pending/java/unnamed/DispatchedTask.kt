package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Runs a dispatched resume, delivering either the result, the exception or a cancellation.
 */
internal abstract class DispatchedTask<in T>(
    @JvmField public var resumeMode: Int
) : Task() {

    internal abstract val delegate: Continuation<T>

    internal abstract fun takeState(): Any?

    /**
     * Called when this task was cancelled while it was being dispatched.
     */
    internal abstract fun onCancellation(state: Any?, cause: Throwable)

    // Either CompletedExceptionally or a state object
    @Suppress("UNCHECKED_CAST")
    internal open fun <T> getSuccessfulResult(state: Any?): T =
        state as T

    /**
     * Only CompletedExceptionally states carry a cause; any other state is treated as success.
     */
    internal open fun getExceptionalResult(state: Any?): Throwable? =
        (state as? CompletedExceptionally)?.cause

    public final override fun run() {
        // Read before the try so the finally block prepares the same context.
        val taskContext = this.taskContext
        var fatalException: Throwable? = null
        try {
            // A failing cast lands in the catch and is reported as a fatal error.
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            withContinuationContext(continuation, delegate.countOrElement) {
                val context = continuation.context
                val state = takeState() // NOTE: Must take state in any case, even if cancelled
                val cause = getExceptionalResult(state)
                // Only cancellable modes look at the job before resuming
                val job = if (cause == null && resumeMode.isCancellableMode) context[Job] else null
                // An inactive job wins over a successful state: onCancellation gets the state and
                // the continuation gets the cancellation exception.
                if (job != null && !job.isActive) {
                    val cancellationException = job.getCancellationException()
                    onCancellation(state, cancellationException)
                    continuation.resumeWithException(cancellationException)
                } else {
                    if (cause != null) {
                        continuation.resumeWithException(cause)
                    } else {
                        continuation.resume(getSuccessfulResult(state))
                    }
                }
            }
        } catch (e: Throwable) {
            /*
             * This instance can be cancelled while being dispatched
             * so there is no safe way to propagate exception directly from here
             */
            fatalException = e
        } finally {
            // Runs whether or not the resume failed; its own failure is captured, not thrown.
            val result = runCatching { taskContext.prepare() }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }


    /**
     * Any exception on this method is a bug, either in compiler-generated code or in the coroutines
     * machinery. It is reported to the exception handler of the delegate's context.
     */
    @Suppress("DEPRECATION_ERROR")
    internal fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        // Nothing is reported when neither step failed.
        val cause = exception ?: finallyException ?: return
        // When both failed, the prepare failure is attached to the resume failure as suppressed.
        if (exception != null && finallyException != null) {
            cause.addSuppressed(finallyException)
        }
        val reason = "Fatal exception in coroutines machinery for $this. " +
            "Please read KDoc to 'handleFatalException' method and report this incident to maintainers"
        handleException(delegate.context, WrappedError(reason, cause))
    }
}
