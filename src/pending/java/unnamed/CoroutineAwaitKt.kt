package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T : Any> Awaitable<T>.awaitResult(): T = suspendCancellableCoroutine { continuation ->
  val callback = AwaitCallback(this, continuation)
  // The operation starts with the callback first. Cancellation then notifies that same callback.
  start(callback)
  // The callback is also notified when the coroutine gets cancelled
  continuation.invokeOnCancellation(callback)
}
