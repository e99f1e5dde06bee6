/*
 * Collector slot for a SharedFlowCore. The slot is free while token is negative. tryAllocate
 * claims it by taking a new collector index from the flow, and release hands that index back to
 * the flow and resets the slot.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeSelector extends SlotBase {
    // A negative token marks the slot as free.
    public long token = -1L;
    public Continuation pendingContinuation;

    @Override
    public boolean allocate(Object obj) {
        return tryAllocate((SharedFlowCore) obj);
    }

    @Override
    public Continuation[] free(Object obj) {
        return release((SharedFlowCore) obj);
    }

    public boolean tryAllocate(SharedFlowCore flow) {
        // Only a free slot takes an index. On a taken slot, allocation returns false and leaves
        // the slot unchanged.
        if (this.token >= 0L) {
            return false;
        }
        this.token = flow.newCollectorIndex();
        return true;
    }

    public Continuation[] release(SharedFlowCore flow) {
        // The index is read before the reset so it can still be handed back to the flow. The
        // continuations the flow returns go to the caller.
        long j = this.token;
        this.token = -1L;
        this.pendingContinuation = null;
        return flow.releaseCollectorIndex(j);
    }
}
