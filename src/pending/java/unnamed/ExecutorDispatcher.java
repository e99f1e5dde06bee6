/*
 * Coroutine dispatcher backed by a plain Executor. dispatch runs blocks on it, and when the
 * executor is a ScheduledExecutorService, delays and timeouts are scheduled there too; otherwise
 * they go to FallbackExecutor.instance. A rejected task passes a cancellation built from the
 * exception to JobCancellation.cancel for its context, and a rejected dispatch is re-sent to
 * DispatcherProvider.getFallback(). close shuts the executor down only when it is an
 * ExecutorService.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.CoroutineContext;

public final class ExecutorDispatcher extends ExecutorDispatcherBase implements DelaySupport {
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        // Runs ExecutorSetup.configure on the executor once, during construction.
        ExecutorSetup.configure(getExecutor());
    }

    public Executor getExecutor() {
        return this.executor;
    }

    /**
     * Delay is in milliseconds. A rejection is turned into a null result after handleRejection
     * runs, so callers fall back instead of seeing the exception.
     */
    public final ScheduledFuture scheduleBlock(ScheduledExecutorService service, Runnable runnable, CoroutineContext context, long delay) {
        ScheduledFuture future;
        try {
            future = service.schedule(runnable, delay, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            handleRejection(context, e);
            future = null;
        }
        return future;
    }

    @Override
    public void resumeAfterDelay(long j, ResumableContinuation continuation) {
        Executor executor = getExecutor();
        ScheduledExecutorService scheduledExecutorService = executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) executor : null;
        // Wraps the continuation, together with this dispatcher, in ArgBoundRunnable, which the
        // scheduler runs after j milliseconds.
        ScheduledFuture scheduledFuture = scheduledExecutorService != null ? scheduleBlock(scheduledExecutorService, new ArgBoundRunnable(this, continuation), continuation.getContext(), j) : null;
        if (scheduledFuture != null) {
            JobCancellation.cancelFutureOnCancel(continuation, scheduledFuture);
        } else {
            // Reached both when the executor cannot schedule and when scheduling was rejected; in
            // the second case handleRejection has already run for the context.
            FallbackExecutor.instance.resumeAfterDelay(j, continuation);
        }
    }

    @Override
    public void close() {
        Executor executor = getExecutor();
        ExecutorService executorService = executor instanceof ExecutorService ? (ExecutorService) executor : null;
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    @Override
    public DisposableTask scheduleTimeout(long j, Runnable runnable, CoroutineContext coroutineContext) {
        Executor executor = getExecutor();
        ScheduledExecutorService scheduledExecutorService = executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) executor : null;
        ScheduledFuture scheduledFuture = scheduledExecutorService != null ? scheduleBlock(scheduledExecutorService, runnable, coroutineContext, j) : null;
        // A successful schedule is wrapped in FutureDisposable; otherwise the fallback executor
        // schedules the runnable and supplies the handle.
        return scheduledFuture != null ? new FutureDisposable(scheduledFuture) : FallbackExecutor.instance.scheduleTimeout(j, runnable, coroutineContext);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality compares executor identity, not the executor's own equals, so equal dispatchers
        // share one executor instance, matching the identity hash below.
        return (obj instanceof ExecutorDispatcher) && ((ExecutorDispatcher) obj).getExecutor() == getExecutor();
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(getExecutor());
    }

    public final void handleRejection(CoroutineContext context, RejectedExecutionException e) {
        JobCancellation.cancel(context, CancellationErrors.create("The task was rejected", e));
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        try {
            Executor executor = getExecutor();
            TimeSourceAccess.current();
            executor.execute(block);
        } catch (RejectedExecutionException e) {
            TimeSourceAccess.current();
            handleRejection(context, e);
            // After the context has been handed to cancellation, the same block is still
            // dispatched on the fallback dispatcher.
            DispatcherProvider.getFallback().dispatch(context, block);
        }
    }

    @Override
    public String toString() {
        // Delegates to the executor, so the dispatcher prints as its executor.
        return getExecutor().toString();
    }
}
