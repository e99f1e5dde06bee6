package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.jvm.Volatile

internal class SuspendLock : AbstractMutex<Waiter>() {
    private companion object {
        val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
            SuspendLock::class.java, Any::class.java, "_state"
        )
    }

    // null while free; otherwise the idle marker, the pending marker or the waiting continuation
    @Volatile
    private var _state: Any? = null

    override fun tryLock(owner: Waiter): Boolean {
        // Check and set happen in one atomic step, so only one thread can take the lock.
        return stateUpdater.compareAndSet(this, null, SlotStates.idle())
    }

    override fun unlock(owner: Waiter): Array<Continuation<*>?> {
        // Clears the state outright, dropping any pending marker; a waiting continuation is
        // returned to resume.
        val state = stateUpdater.getAndSet(this, null)
        if (state is ResumableContinuation<*>) return arrayOf<Continuation<*>?>(state)
        return Continuations.EMPTY
    }

    // Suspends until signal() is called, unless a signal is already pending
    suspend fun awaitSignal(): Unit = suspendCoroutineUninterceptedOrReturn { uCont ->
        val cont = ResumableContinuation(uCont.intercepted(), 1)
        cont.initCancellability()
        // Installs the continuation only if the state is idle; if a signal is pending it is
        // consumed, and it (or any other state) resumes at once instead of suspending.
        if (!stateUpdater.compareAndSet(this, SlotStates.idle(), cont)) {
            stateUpdater.compareAndSet(this, SlotStates.pending(), SlotStates.idle())
            cont.resume(Unit)
        }
        cont.getResult()
    }

    fun signal() {
        while (true) {
            // No lock held means the signal is dropped.
            val state = stateUpdater.get(this) ?: return
            // Signals do not stack: a second one while pending is lost.
            if (state === SlotStates.pending()) return
            if (state === SlotStates.idle()) {
                // A failed CAS means the state changed underneath; retry with the new value.
                if (stateUpdater.compareAndSet(this, state, SlotStates.pending())) return
                continue
            }
            // a continuation is waiting: hand it the signal and go back to idle
            if (stateUpdater.compareAndSet(this, state, SlotStates.idle())) {
                @Suppress("UNCHECKED_CAST")
                (state as ResumableContinuation<Unit>).resume(Unit)
                return
            }
        }
    }

    // Resets to idle and reports whether a signal was pending
    fun consumeSignal(): Boolean {
        // The !! throws if called while the lock is free.
        val previous = stateUpdater.getAndSet(this, SlotStates.idle())!!
        return previous === SlotStates.pending()
    }
}
