/*
 * A Collector that also accepts int values through a suspending emit.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface IntEmitter extends Collector {
    Object emit(int i, Continuation continuation);
}
