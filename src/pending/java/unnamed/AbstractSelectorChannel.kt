/*
 * Wraps a selectable channel so that at most one reading job and one writing job can be attached,
 * each built by af or bf and handed to the given ce. Both jobs and close() call tryComplete. Once
 * closed is set and both slots are finished or empty, tryComplete closes the channels and
 * completes this scope's job, exceptionally if any step failed. close() must be called for the job
 * to complete.
 */
package unnamed

import java.nio.channels.ByteChannel
import java.nio.channels.ClosedChannelException
import java.nio.channels.ReadableByteChannel
import java.nio.channels.SelectableChannel
import java.nio.channels.WritableByteChannel
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

abstract class AbstractSelectorChannel(
    channel: SelectableChannel, val selector: f92,
    val readTransformer: ma1?,
    private val key: we2.d?
) : d92(channel), t, s, w, CoroutineScope {
    private val selectableChannel: SelectableChannel = channel
    private val closed = AtomicBoolean()
    private val writeResult = AtomicReference<kw1?>()
    private val readResult = AtomicReference<k03?>()
    open val job: CompletableJob = Job()

    abstract override val channel: SelectableChannel

    override val coroutineContext: CoroutineContext get() = job

    /**
     * Returns the close failure instead of throwing it, so tryComplete can merge it with the other
     * errors; selector.g0 runs in finally even when closing fails.
     */
    private fun closeChannels(): Throwable? = try {
        (channel as ByteChannel).close()
        super<d92>.close(); null
    } catch (e: Throwable) { e } finally {
        selector.g0(this) }

    // Completes the job once the channel is closed and both operations have finished.
    private fun tryComplete() {
        if (closed.get() && isDone(writeResult) && isDone(readResult)) {
            val error1 = getFailure(writeResult)
            val error2 = getFailure(readResult)
            val error3 = closeChannels()
            // Example: if the write job is cancelled with cause A, the read job ends normally and
            // closing throws C, the result is A with C suppressed.
            val error = combineErrors(combineErrors(error1, error2), error3)
            if (error == null) job.complete() else job.completeExceptionally(error)
        }
    }

    private fun combineErrors(error1: Throwable?, error2: Throwable?): Throwable? = when {
        error1 == null -> error2
        // The identity check avoids self-suppression, which addSuppressed rejects.
        error2 == null || error1 === error2 -> error1
        else -> error1.apply { addSuppressed(error2) }
    }

    private fun <T : Job> attachOperation(
        name: String, channel: ce, result: AtomicReference<T?>,
        job: () -> T
    ): T {
        if (closed.get()) {
            return ClosedChannelException().let {
                channel.close(it); throw it
            }
        }
        val res = job()
        if (!result.compareAndSet(null, res)) {
            return IllegalStateException("$name channel has already been set").let {
                res.cancel(); throw it
            }
        }
        // This is checked again because close() may have run before the slot was set and so missed
        // cancelling res.
        if (closed.get()) {
            return ClosedChannelException().let {
                res.cancel(); channel.close(it); throw it
            }
        }
        // Each finished operation retries completion, since close() may already have happened.
        channel.d(res); res.invokeOnCompletion { tryComplete() }
        return res
    }

    @OptIn(InternalCoroutinesApi::class)
    private fun getFailure(result: AtomicReference<out Job?>): Throwable? {
        // Only a cancelled job counts as failed, and only if its cancellation carries a cause.
        return result.get()?.takeIf { it.isCancelled }
            ?.getCancellationException()?.cause
    }

    /**
     * An unset slot counts as done, so a direction that was never used does not block completion.
     */
    private fun isDone(result: AtomicReference<out Job?>) = result.get()?.isCompleted != false

    override fun close() {
        if (!closed.compareAndSet(false, true)) return
        // The writer is stopped by passing its channel to qe.a rather than by cancelling the job.
        writeResult.get()?.channel?.let { qe.a(it) }
        readResult.get()?.cancel()
        tryComplete()
    }

    override fun dispose() {
        close()
    }

    override fun f(channel: ce): k03 =
        attachOperation("reading", channel, readResult) {
            when (val transform = readTransformer) {
                null -> af.c(this, channel, this.channel as ReadableByteChannel, this, selector, key)
                else -> af.d(this, channel, this.channel as ReadableByteChannel, this, selector, transform, key)
            }
        }

    override fun a(channel: ce): kw1 =
        attachOperation("writing", channel, writeResult) {
            bf.a(this, channel, this.channel as WritableByteChannel, this, selector, key)
        }
}
