/*
 * Creates CompletableValue instances and completes them from a Kotlin Result.
 */
package unnamed;

import kotlin.Result;

public abstract class ContinuationFactory {
    public static final CompletableValue create(Job job) {
        return new CompletableValueImpl(job);
    }

    /**
     * Bit 0 of mask set means no job was passed, so null is used.
     */
    public static CompletableValue create$default(Job job, int mask, Object ignored) {
        if ((mask & 1) != 0) job = (Job)null;
        return create(job);
    }

    public static final boolean resumeWithResult( CompletableValue $this$resumeWithResult, Object result) {
        // A failed Result completes the value exceptionally with its exception. Otherwise the
        // value completes with result, and the method returns whatever that completion call
        // reports.
        Throwable s = Result.exceptionOrNull_impl(result);return s == null ? $this$resumeWithResult.complete(result) : $this$resumeWithResult.completeExceptionally(s);
    }

}
