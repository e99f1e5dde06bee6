/*
 * Offers two entry points, one for handler objects and one for lambdas; the lambda variant always
 * gets a non-null cause.
 */
package unnamed

/**
 * Runs a continuation's cancellation callbacks, reporting what they throw instead of letting it
 * escape.
 */
interface CancelDispatcher {
    fun callCancelHandler(handler: CancelHandler2, cause: Throwable?)

    fun callOnCancellation(onCancellation: (cause: Throwable) -> Unit, cause: Throwable)
}
