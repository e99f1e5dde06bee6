/*
 * Resumes coroutine continuations while honouring dispatchers, cancellation and the thread's
 * unconfined event loop. resumeCancellableWith picks one of three routes for a fused continuation
 * and stores pendingState and resumeMode before any hand-off; runUnconfinedLoop reuses the same
 * queue-or-run-in-place logic with Unit as the state. Both bracket in-place runs with
 * incrementUseCount and decrementUseCount on the loop, and drain queued unconfined events before
 * releasing it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public abstract class ContinuationUtils {

    /**
     * Sentinel Symbols, compared by reference; getUndefinedMarker exposes the first.
     */
    public static final Symbol undefinedMarker = new Symbol("UNDEFINED");

    public static final Symbol reusableClaimedMarker = new Symbol("REUSABLE_CLAIMED");

    public static final Symbol getUndefinedMarker() {
        return undefinedMarker;
    }

    /**
     * Resumes the continuation with the given result. A fused continuation is either handed to its
     * dispatcher, queued on the active unconfined event loop, or resumed in place; a cancelled job
     * makes it resume with the job's cancellation exception instead.
     */
    public static final void resumeCancellableWith(Continuation continuation, Object result, Function1 onCancellation) {
        if (continuation instanceof FusedContinuation) {
            FusedContinuation fusedContinuation = (FusedContinuation) continuation;
            // The state is built once, before a route is chosen, and pairs result with
            // onCancellation for the dispatched and queued paths.
            Object state = StateUtils.toState(result, onCancellation);
            if (fusedContinuation.dispatcher.isDispatchNeeded(fusedContinuation.getContext())) {
                // Both fields are written before dispatch, so they are in place whenever the
                // dispatched task runs.
                fusedContinuation.pendingState = state;
                fusedContinuation.resumeMode = 1;
                fusedContinuation.dispatcher.dispatch(fusedContinuation.getContext(), fusedContinuation);
            } else {
                UnconfinedEventLoop eventLoop = EventLoopHolder.INSTANCE.getEventLoop();
                // When the unconfined loop is already active on this thread, this resume is queued
                // on it rather than run nested inside the current call.
                if (eventLoop.isUnconfinedLoopActive()) {
                    fusedContinuation.pendingState = state;
                    fusedContinuation.resumeMode = 1;
                    eventLoop.dispatchUnconfined(fusedContinuation);
                } else {
                    // Marks the loop as in use, so resumes made from inside this one take the
                    // queued branch above; each exit path below decrements the count exactly once.
                    eventLoop.incrementUseCount(true);
                    try {
                        CoroutineJob job = (CoroutineJob) fusedContinuation.getContext().get(CoroutineJob.KEY);
                        boolean cancelled;
                        // A job that is no longer active cuts the resume short: the pending state
                        // is cancelled and the continuation resumes with the job's
                        // CancellationException, wrapped by createFailure.
                        if (job != null && !job.isActive()) {
                            CancellationException cause = job.getCancellationException();
                            fusedContinuation.cancelCompletedResult(state, cause);
                            fusedContinuation.resumeWith(ResultKt.createFailure(cause));
                            cancelled = true;
                        } else {
                            cancelled = false;
                        }
                        if (!cancelled) {
                            Continuation delegate = fusedContinuation.delegate;
                            Object contextElement = fusedContinuation.contextElement;
                            CoroutineContext context = delegate.getContext();
                            // Installs the delegate's thread-context element for the call; the
                            // finally restores the old value unless an undispatched completion
                            // exists and its clearThreadContext returns false.
                            Object oldValue = ThreadContextUtils.updateThreadContext(context, contextElement);
                            UndispatchedCompletion completion;
                            // NO_ELEMENTS means nothing was installed, so there is no completion
                            // to update.
                            if (oldValue != ThreadContextUtils.NO_ELEMENTS) {
                                completion = CoroutineContextUtils.updateUndispatchedCompletion(delegate, context, oldValue);
                            } else {
                                completion = null;
                            }
                            try {
                                fusedContinuation.delegate.resumeWith(result);
                            } finally {
                                if (completion == null || completion.clearThreadContext()) {
                                    ThreadContextUtils.restoreThreadContext(context, oldValue);
                                }
                            }
                        }
                        // Drain the events queued on the unconfined loop meanwhile.
                        while (eventLoop.processUnconfinedEvent()) {
                        }
                    } catch (Throwable e) {
                        // Errors from the resume or the drain go to handleFatalException; if that
                        // throws too, the use count is still released before rethrowing, keeping
                        // increments and decrements paired.
                        try {
                            fusedContinuation.handleFatalException(e, null);
                        } catch (Throwable e1) {
                            eventLoop.decrementUseCount(true);
                            throw e1;
                        }
                    }
                    eventLoop.decrementUseCount(true);
                }
            }
        } else {
            // A non-fused continuation resumes directly, with no dispatch, no job check and no
            // onCancellation.
            continuation.resumeWith(result);
        }
    }

    /**
     * Default-argument bridge in which bit 2 of n drops onCancellation: for n = 2 or 3 it is
     * passed on as null, and for n = 0 or 1 it is kept.
     */
    public static void resumeCancellableWithDefault(Continuation continuation, Object result, Function1 onCancellation, int n, Object object) {
        if ((n & 2) != 0) {
            onCancellation = null;
        }
        ContinuationUtils.resumeCancellableWith(continuation, result, onCancellation);
    }

    /**
     * Runs the continuation on the current unconfined event loop; returns true when it was queued
     * behind an already running loop, false when nothing was queued or it ran in place.
     */
    public static final boolean runUnconfinedLoop(FusedContinuation fusedContinuation) {
        Unit state = Unit.INSTANCE;
        UnconfinedEventLoop eventLoop = EventLoopHolder.INSTANCE.getEventLoop();
        boolean queueEmpty = eventLoop.isUnconfinedQueueEmpty();
        boolean queued = false;
        // With an empty unconfined queue nothing runs and false is returned; the continuation is
        // neither queued nor resumed.
        if (!queueEmpty) {
            if (eventLoop.isUnconfinedLoopActive()) {
                fusedContinuation.pendingState = state;
                fusedContinuation.resumeMode = 1;
                eventLoop.dispatchUnconfined(fusedContinuation);
                queued = true;
            } else {
                eventLoop.incrementUseCount(true);
                try {
                    // Runs the continuation in place, then drains anything it queued, all while
                    // the use count is held.
                    fusedContinuation.run();
                    while (eventLoop.processUnconfinedEvent()) {
                    }
                } catch (Throwable e) {
                    try {
                        fusedContinuation.handleFatalException(e, null);
                    } catch (Throwable e1) {
                        eventLoop.decrementUseCount(true);
                        throw e1;
                    }
                }
                eventLoop.decrementUseCount(true);
            }
        }
        return queued;
    }
}
