/*
 * Immutable event holding an optional integer code, a required payload and a transport Priority.
 * Equality, hashing and the string form are all built from these three values. equals accepts any
 * PrioritizedEvent and compares through its getters, so an EventImpl can equal another
 * implementation that carries the same values.
 */
package unnamed;

import com.google.android.datatransport.Priority;

import java.util.Objects;

final class EventImpl extends PrioritizedEvent {
    private final Integer code;
    private final Object payload;
    private final Priority priority;

    EventImpl(Integer code, Object payload, Priority priority) {
        // Payload and priority are rejected here when null, so equals and hashCode can call
        // methods on them without checks; only code may be null.
        if (payload == null) throw new NullPointerException("Null payload");
        if (priority == null) throw new NullPointerException("Null priority");
        this.code = code;
        this.payload = payload;
        this.priority = priority;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    @Override
    public Object getPayload() {
        return payload;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PrioritizedEvent)) return false;
        PrioritizedEvent that = (PrioritizedEvent) o;
        // code is compared with Objects.equals because it alone may be null.
        return Objects.equals(code, that.getCode()) && payload.equals(that.getPayload())
                && priority.equals(that.getPriority());
    }

    @Override
    public int hashCode() {
        // A null code hashes as 0. Each later field is folded in by multiplying the running hash
        // and xoring in that field's hash.
        int h = code == null ? 0 : code.hashCode();
        h = h * 1000003 ^ payload.hashCode();
        return h * 1000003 ^ priority.hashCode();
    }

    @Override
    public String toString() {
        return "Event{code=" + code + ", payload=" + payload + ", priority=" + priority + "}";
    }
}
