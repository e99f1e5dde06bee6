package unnamed;

public abstract class ThreadEventLoop {
    public static final ThreadLocal<Parker> eventLoopLocal = new ThreadLocal<>();

    // Falls back to the shared parker when none was set for the current thread.
    public static final Parker currentEventLoop() {
        Parker eventLoop = eventLoopLocal.get();
        if (eventLoop == null) {
            return ThreadParker.INSTANCE;
        }
        return eventLoop;
    }

    /**
     * Any thread without its own parker counts as active, because it falls back to the shared
     * ThreadParker.
     */
    public static final boolean hasActiveParker() {
        return currentEventLoop() != InactiveParker.INSTANCE;
    }
}
