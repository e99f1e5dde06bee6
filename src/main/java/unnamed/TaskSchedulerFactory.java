/*
 * Builds TaskScheduler objects from five stored provider references. On each get, it obtains an
 * executor, a key-value store, a crypto engine, a dispatcher and a serializer from those providers
 * and passes them to the constructor. The static create and newInstance methods build the factory
 * or a scheduler directly, without going through get.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskSchedulerFactory implements Provider {
    public final ProviderRef executorProvider;
    public final ProviderRef storeProvider;
    public final ProviderRef cryptoEngineProvider;
    public final ProviderRef dispatcherProvider;
    public final ProviderRef serializerProvider;

    public TaskSchedulerFactory(
            ProviderRef executorProvider,
            ProviderRef storeProvider,
            ProviderRef cryptoEngineProvider,
            ProviderRef dispatcherProvider,
            ProviderRef serializerProvider
    ) {
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.cryptoEngineProvider = cryptoEngineProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.serializerProvider = serializerProvider;
    }

    public static TaskSchedulerFactory create(
            ProviderRef executorProvider,
            ProviderRef storeProvider,
            ProviderRef cryptoEngineProvider,
            ProviderRef dispatcherProvider,
            ProviderRef serializerProvider

    ) {
        return new TaskSchedulerFactory(executorProvider, storeProvider, cryptoEngineProvider, dispatcherProvider, serializerProvider);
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
        // A new TaskScheduler is built on every call. Each provider's result is cast to the type
        // the constructor expects, so a provider that supplies the wrong type fails here with
        // ClassCastException. Whether the dependencies are shared depends on what the providers
        // return.
        return newInstance(
                (Executor) executorProvider.get(),
                (KeyValueStore) storeProvider.get(),
                (CryptoEngine) cryptoEngineProvider.get(),
                (Dispatcher) dispatcherProvider.get(),
                (Serializer) serializerProvider.get());
    }
}
