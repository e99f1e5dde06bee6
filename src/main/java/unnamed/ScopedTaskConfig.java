/*
 * Immutable holder that groups a Flow, an int priority, a BufferOverflow policy and a
 * CoroutineContext; the constructor sets all four once, without validation or null checks.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public final class ScopedTaskConfig {

    public final Flow owner;
    public final int priority;
    public final BufferOverflow task;
    public final CoroutineContext coroutineContext;

    public ScopedTaskConfig(Flow owner, int priority, BufferOverflow task, CoroutineContext coroutineContext) {
        this.owner = owner;
        this.priority = priority;
        this.task = task;
        this.coroutineContext = coroutineContext;
    }

}
