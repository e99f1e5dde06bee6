/*
 * Holds a resumed result with optional cancellation callbacks; invokeHandlers passes one cause to
 * each callback that is present, the cancel handler before onCancellation.
 */
package unnamed

data class CompletedContinuation(
    val result: Any?,
    val cancelHandler: CancelHandler2? = null,
    val onCancellation: ((cause: Throwable) -> Unit)? = null,
    val idempotentResume: Any? = null,
    val cancelCause: Throwable? = null
) 
{
    fun hasCancelCause(): Boolean = cancelCause != null
    fun invokeHandlers(dispatcher: CancelDispatcher, cause: Throwable) {
        cancelHandler?.let { dispatcher.callCancelHandler(it, cause) }
        onCancellation?.let { dispatcher.callOnCancellation(it, cause) }
    }
}
