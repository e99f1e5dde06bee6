/*
 * Creates a CompletableJob, optionally as the child of a parent Job.
 */
package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;

public abstract class FlowFactory {

    public static final CompletableJob create(Job parent) {return new CompletableJobImpl(parent); }

    /**
     * Bit 0 of mask set means the caller left out the parent, so null is passed on.
     */
    public static CompletableJob create$default(Job job, int mask, Object ignored) {
        if ((mask & 1) != 0) job = (Job)null;
        return FlowFactory.create(job);
    }
}
