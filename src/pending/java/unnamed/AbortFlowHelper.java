/*
 * Rethrows an AbortFlowException unless its owner is the given collector, so only the owning
 * collector sees a normal return.
 */
package unnamed;

import kotlinx.coroutines.flow.internal.AbortFlowException;

public abstract class AbortFlowHelper {
    public static final void rethrowIfForeign(AbortFlowException abortFlowException, FlowCollector flowCollector) {
        if (abortFlowException.owner != flowCollector) {
            throw abortFlowException;
        }
    }
}
