package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A timeout task that cancels the coroutine it wraps when run. timeMillis is reported in both the
 * exception and nameString.
 */
public final class DelayedContinuation extends CancellableDelayedRunnable implements Runnable {

    public final long timeMillis;

    public DelayedContinuation(long timeMillis, Continuation continuation) {
        super(continuation.getContext(), continuation);
        this.timeMillis = timeMillis;
    }

    // Fires when the time is up: cancels this coroutine with a timeout exception.
    @Override
    public void run() {
        cancelCoroutine(TimeoutExceptions.create(timeMillis, Delays.getDelay(getContext()), this));
    }

    @Override
    public String nameString() {
        return super.nameString() + "(timeMillis=" + timeMillis + ")";
    }
}
