package unnamed;

import java.util.concurrent.Executor;

/**
 * Factory that resolves its five providers on every get(), so each call builds a new
 * TaskScheduler.
 */
public final class TaskSchedulerFactory implements Provider {
    public final ProviderRef executorProvider;
    public final ProviderRef storeProvider;
    public final ProviderRef cryptoEngineProvider;
    public final ProviderRef dispatcherProvider;
    public final ProviderRef serializerProvider;

    /**
     * The argument order must match the field order: executor, store, crypto engine, dispatcher,
     * serializer.
     */
    public TaskSchedulerFactory(
            ProviderRef k1,
            ProviderRef k2,
            ProviderRef k3,
            ProviderRef k4,
            ProviderRef k5
    ) {
        this.executorProvider = k1;
        this.storeProvider = k2;
        this.cryptoEngineProvider = k3;
        this.dispatcherProvider = k4;
        this.serializerProvider = k5;
    }

    public static TaskSchedulerFactory create(
            ProviderRef k1,
            ProviderRef k2,
            ProviderRef k3,
            ProviderRef k4,
            ProviderRef k5

    ) {
        return new TaskSchedulerFactory(k1, k2, k3, k4, k5);
    }

    public static TaskScheduler newInstance(
            Executor executor,
            KeyValueStore store,
            CryptoEngine cryptoEngine,
            Dispatcher dispatcher,
            Serializer serializer
    ) {
        return new TaskScheduler(executor, store, cryptoEngine, dispatcher, serializer);
    }

    @Override
    public TaskScheduler get() {
        // Each cast assumes its provider gives the matching type; a mismatch throws
        // ClassCastException here.
        return newInstance(
                (Executor) executorProvider.get(),
                (KeyValueStore) storeProvider.get(),
                (CryptoEngine) cryptoEngineProvider.get(),
                (Dispatcher) dispatcherProvider.get(),
                (Serializer) serializerProvider.get());
    }
}
