/*
 * Static, non-instantiable helper that turns a Kotlin flow into a SettingFlow.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class FlowFusion {

    private FlowFusion() {
    }

    /**
     * The flow with a buffer of the given capacity and overflow policy, collected in the given context.
     */
    public static <T> SettingFlow<T> fuseShared(Flow<T> flow, CoroutineContext context, int capacity,
                                                OverflowPolicy onBufferOverflow) {
        // OverflowPolicy maps to BufferOverflow by constant name, so valueOf throws
        // IllegalArgumentException for a name BufferOverflow lacks. flowOn after buffer runs the
        // upstream in the given context.
        final Flow<T> fused = FlowKt.flowOn(
                FlowKt.buffer(flow, capacity, BufferOverflow.valueOf(onBufferOverflow.name())), context);
        // Every collection of the result is delegated to the fused flow.
        return fused::collect;
    }
}
