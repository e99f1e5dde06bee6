/*
 * Gathers helpers for a state-flow style API: a factory for CounterState, two shared marker
 * Symbols, and fuse, which decides whether a SettingStateFlow can be returned as it is or must go
 * through FlowFusion.fuseShared.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class FlowUtils{

  @NotNull
  public static final <T> CounterState<T> createStateFlow(@Nullable T initialValue) {
    return new CounterState<>(initialValue);
  }

    /**
     * Single shared instances; their label appears only through Symbol.toString.
     */
    public static final Symbol none = new Symbol("NONE");

    public static final Symbol getNone() {
        return none; }

    public static final Symbol pending = new Symbol("PENDING");

    public static final Symbol getPending() {
        return pending; }


    public static final SettingFlow fuse(SettingStateFlow flow, CoroutineContext context, int capacity, OverflowPolicy onBufferOverflow) {
        // The flow comes back unchanged only under DROP_OLDEST with capacity 0, 1 or -2; capacity
        // 1 returns the flow, while capacity 2 goes to fuseShared.
        if((capacity >= 0 && capacity < 2 || capacity == -2) && onBufferOverflow == OverflowPolicy.DROP_OLDEST) {
            return flow;
        }

        return FlowFusion.fuseShared(flow, context, capacity, onBufferOverflow);
    }
}
