package unnamed

/**
 * A handler registered on a cancellable continuation, run when it is cancelled.
 */
interface CancelHandler2
