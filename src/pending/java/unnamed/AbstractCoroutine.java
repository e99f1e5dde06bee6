package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Base class for coroutines that are also jobs. The coroutine context is the parent context
 * combined with this job.
 */
public abstract class AbstractCoroutine extends JobSupport implements Continuation, CoroutineScope {
    public final CoroutineContext context;

    public AbstractCoroutine(CoroutineContext parentContext, boolean initParentJob, boolean active) {
        super(active);
        if (initParentJob) {
            // Only when initParentJob is set is the Job found in the parent context passed on
            // here; it may be absent.
            e0((Job) parentContext.get(Job.d));
        }
        // Kotlin's plus replaces the parent's element under the same key, so this coroutine
        // becomes the Job of its own context.
        context = parentContext.plus(this);
    }

    @Override
    public String I() {
        return DebugStringsKt.a(this) + " was cancelled";
    }

    // Receives the final state after resuming and hands it on to the job.
    public void N0(Object state) {
        v(state);
    }

    // Called when the coroutine completed with an exception.
    public void O0(Throwable cause, boolean handled) {}

    // Called when the coroutine completed with a value.
    public void P0(Object value) {}

    // Starts the block with the given start mode, receiver and this coroutine as completion.
    public final void Q0(CoroutineStart start, Object receiver, Function2 block) {
        start.b(block, receiver, this);
    }

    @Override
    public final void d0(Throwable exception) {
        // Exceptions go to the exception handling for this coroutine's own context.
        CoroutineExceptionHandlerKt.a(context, exception);
    }

    @Override
    public final CoroutineContext getContext() {
        return context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    @Override
    public String q0() {
        String coroutineName = CoroutineContextKt.b(context);
        if (coroutineName == null) {
            return super.q0();
        }
        // The coroutine name is quoted and prefixed, e.g. name worker gives "worker": followed by
        // the base string.
        return "\"" + coroutineName + "\":" + super.q0();
    }

    @Override
    public final void resumeWith(Object result) {
        Object state = o0(CompletionStateKt.d(result, null, 1, null));
        if (state == JobSupportKt.b) {
            return;
        }
        N0(state);
    }

    @Override
    public final void w0(Object state) {
        // Exactly one of O0 or P0 runs for each final state: O0 for exceptional completion, P0
        // otherwise.
        if (state instanceof CompletedExceptionally) {
            CompletedExceptionally completed = (CompletedExceptionally) state;
            O0(completed.a, completed.a());
        } else {
            P0(state);
        }
    }
}
