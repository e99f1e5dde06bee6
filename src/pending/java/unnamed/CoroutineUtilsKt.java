/*
 * Starts and resumes coroutines through a cancellable dispatch and routes any throwable raised
 * while doing so back into a continuation as a failure. startCoroutineCancellable creates the
 * coroutine from block and receiver, intercepts it and resumes it with Unit. resumeCancellable
 * does the same for an existing continuation. resumeWithException delivers the failure and then
 * rethrows it unchecked.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class CoroutineUtilsKt {
    public static final void startCoroutineCancellable(Function2 block, Object receiver, Continuation completion, Function1 onCancellation) {
        try {
            // intercepted wraps the new continuation with its context's interceptor, so the first
            // resume goes through the dispatcher instead of running the block directly on this
            // thread.
            DispatchedResume.resumeCancellableWith(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion)), Result.constructor_impl(Unit.INSTANCE), onCancellation);
        } catch (Throwable error) {
            resumeWithException(completion, error);
        }
    }

    public static void startCoroutineCancellableWithDefaults(Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int mask, Object marker) {
        // Bit 4 of mask clears the handler, e.g. mask 4 starts the coroutine with no cancellation
        // callback whatever was passed.
        if ((mask & 4) != 0) {
            onCancellation = null;
        }
        startCoroutineCancellable(block, receiver, completion, onCancellation);
    }

    public static final void resumeCancellable(Continuation continuation, Continuation outerContinuation) {
        try {
            // Failures here are reported to outerContinuation, not to the continuation being
            // resumed.
            DispatchedResume.resumeCancellableWithDefaults(IntrinsicsKt.intercepted(continuation), Result.constructor_impl(Unit.INSTANCE), null, 2, null);
        } catch (Throwable error) {
            resumeWithException(outerContinuation, error);
        }
    }

    public static final void resumeWithException(Continuation continuation, Throwable exception) {
        try {
            Result.Companion companion = Result.Companion;
            // After the failure is delivered, the throwable is thrown again, so callers always
            // leave by exception; if resumeWith itself throws, that throwable is rethrown instead.
            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(exception)));
            throw exception;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw at the call site.
        throw (T) thrown;
    }
}
