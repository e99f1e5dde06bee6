/*
 * A Flow2 that can be fused with a coroutine context, an int and a BufferOverflow strategy;
 * DefaultImpls.fuseWithDefaults fills in omitted arguments before delegating to fuse.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public interface FusibleFlow extends Flow2 {

    abstract class DefaultImpls {
        // Each set bit in value replaces the matching argument with its default.
        public static Flow2 fuseWithDefaults(FusibleFlow flow, CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow, int value, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
            }
            // Example: value 6 sets bits 2 and 4, so the passed context is kept, i becomes -3 and
            // bufferOverflow becomes SUSPEND.
            if ((value & 1) != 0) {
                coroutineContext = EmptyCoroutineContext.INSTANCE;
            }
            if ((value & 2) != 0) {
                i = -3;
            }
            if ((value & 4) != 0) {
                bufferOverflow = BufferOverflow.SUSPEND;
            }
            return flow.fuse(coroutineContext, i, bufferOverflow);
        }
    }

    Flow2 fuse(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow);
}
