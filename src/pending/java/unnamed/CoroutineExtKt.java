/*
 * Static wrappers that forward cancellation and awaiting unchanged to CancellationSupport and
 * AwaitSupport.
 */
package unnamed;

public abstract class CoroutineExtKt {
    public static final void cancelWithException(CancellableTarget target, Throwable exception) {
        CancellationSupport.cancel(target, exception);
    }

    public static final Object awaitResult(Awaitable awaitable, Object value) {
        return AwaitSupport.await(awaitable, value);
    }
}
