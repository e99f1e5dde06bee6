/*
 * Shares two marker symbols, each reachable by field or accessor, and converts millisecond delays
 * to nanoseconds.
 */
package unnamed;

public abstract class ChannelConstants {
    public static final Symbol REMOVED_TASK = new Symbol("REMOVED_TASK");
    public static final Symbol REMOVED_TASK() {
        return REMOVED_TASK;
    }

    public static final Symbol CLOSED_EMPTY = new Symbol("CLOSED_EMPTY");
    public static final Symbol CLOSED_EMPTY() {
        return CLOSED_EMPTY;
    }

    /**
     * Non-positive delays give 0. At or above Long.MAX_VALUE / 1,000,000 the result saturates at
     * Long.MAX_VALUE instead of overflowing. For example, 1500 gives 1,500,000,000.
     */
    public static final long delayToNanos(long delayMillis) {
        if (delayMillis <= 0) {
            return 0L;
        }
        if (delayMillis >= 9223372036854L) {
            return Long.MAX_VALUE;
        }
        return delayMillis * 1000000;
    }
}
