/*
 * Runs the producer block through the parent channel-flow builder, then insists that the channel
 * is closed for send, throwing otherwise. withContext rebuilds this same type, so the check
 * survives changes of context, capacity or overflow policy.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Channel flow whose block must leave the channel closed for send when it returns.
class CallbackFlowBuilder<T>(
    private val block: suspend SendChannel<T>.() -> Unit,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -2,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowBuilder<T>(block, context, capacity, onBufferOverflow) {

    override fun withContext(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> = CallbackFlowBuilder(block, context, capacity, onBufferOverflow)

    override suspend fun produce(channel: SendChannel<T>) {
        super.produce(channel)
        // An open channel after the block returns means the block ended without closing it, for
        // example without awaitClose, so an IllegalStateException is thrown.
        if (!channel.isClosedForSend) {
            throw IllegalStateException(
                "'awaitClose { yourCallbackOrListener.cancel() }' " +
                        "should be used in the end of callbackFlow block.\n" +
                        "Otherwise, a callback/listener may leak in case of " +
                        "external cancellation.\n" +
                        "See callbackFlow API documentation for the details."
            )
        }
    }
}
