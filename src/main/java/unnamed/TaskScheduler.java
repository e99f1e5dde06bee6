/*
 * Holds five collaborators in public final fields, each set once by the constructor and never
 * reassigned. The class does no scheduling of its own, so callers read these fields and use the
 * executor, store, engine, dispatcher and serializer directly.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * The executor, store, crypto engine, dispatcher and serializer a scheduler works with.
 */
public class TaskScheduler {
    public final Executor executor;
    public final KeyValueStore store;
    public final CryptoEngine cryptoEngine;
    public final Dispatcher dispatcher;
    public final Serializer serializer;

    public TaskScheduler(Executor executor, KeyValueStore store, CryptoEngine cryptoEngine,
            Dispatcher dispatcher, Serializer serializer) {
        this.executor = executor;
        this.store = store;
        this.cryptoEngine = cryptoEngine;
        this.dispatcher = dispatcher;
        this.serializer = serializer;
    }
}
