/*
 * Builds a graph of providers from one Context and holds them in ProviderRef fields. The
 * constructor runs initDependencies, which assigns the fields in dependency order so that each
 * factory receives providers already set above it. getProvider and getDispatcher then call get on
 * the provider and executor fields and cast the result.
 */
package unnamed;

import android.content.Context;

public final class AppComponent extends ComponentBase {

    public ProviderRef context;
    public ProviderRef dispatcher;
    public ProviderRef executor;
    public ProviderRef resources;
    public ProviderRef repository;
    public ProviderRef database;
    public ProviderRef network;
    public ProviderRef settings;
    public ProviderRef cache;
    public ProviderRef store;
    public ProviderRef sync;
    public ProviderRef scheduler;
    public ProviderRef provider;

    public AppComponent(Context context) {
        initDependencies(context);
    }

    public static ComponentBase.Builder builder() {
        return new AppComponentBuilder();
    }

    @Override public Provider2 getProvider() {
        return (Provider2) provider.get();
    }

    /**
     * Reads the executor field, which holds the provider built by DispatcherFactory. The field
     * named dispatcher holds the one built by ExecutorFactory.
     */
    @Override public Dispatcher getDispatcher() {
        return (Dispatcher) executor.get();
    }

    /**
     * Each line reads fields assigned earlier in this method. Moving a line above its inputs would
     * pass a null field into a factory. For example, executor needs database and network, and
     * store needs dispatcher, repository, cache and executor.
     */
    public final void initDependencies(Context context) {
        this.dispatcher = DoubleCheck.provider(ExecutorFactory.create());
        this.context = InstanceFactory.create(context);
        // Also kept in a local, so repository receives the ResourcesFactory type directly rather
        // than through the field.
        ResourcesFactory resourcesFactory = ResourcesFactory.create(this.context, ClockFactory.create(), ProvidesFactory.create());
        this.resources = resourcesFactory;
        this.repository = DoubleCheck.provider(RepositoryFactory.create(this.context, resourcesFactory));
        this.database = DatabaseFactory.create(this.context, DatabaseNameFactory.create(), SchemaVersionFactory.create());
        this.network = DoubleCheck.provider(NetworkFactory.create(this.context));
        this.executor = DoubleCheck.provider(DispatcherFactory.create(ClockFactory.create(), ProvidesFactory.create(), StoreConfigFactory.create(), database, network));
        SettingsFactory settingsFactory = SettingsFactory.create(ClockFactory.create());
        this.settings = settingsFactory;
        CacheFactory cacheFactory = CacheFactory.create(this.context, executor, settingsFactory, ProvidesFactory.create());
        this.cache = cacheFactory;
        this.store = FtProvider.create(dispatcher, repository, cacheFactory, executor, executor);
        this.sync = SyncFactory.create(this.context, repository, executor, cache, dispatcher,
            executor, ClockFactory.create(), ProvidesFactory.create(), executor);
        this.scheduler = SchedulerFactory.create(dispatcher, executor, cache, executor);
        // Assigned last because it reads store, sync and scheduler, and getProvider reads it.
        this.provider = DoubleCheck.provider(ProviderFactory.create(ClockFactory.create(), ProvidesFactory.create(), store, sync, scheduler));
    }

    public static final class AppComponentBuilder implements ComponentBase.Builder {

        public Context context;

        @Override public AppComponentBuilder setContext(Context context) {
            // setContext must be called before build, because build checks the context through
            // Preconditions.checkBuilderRequirement.
            this.context = (Context) Preconditions.checkNotNull(context);
            return this;
        }

        @Override public ComponentBase build() {
            Preconditions.checkBuilderRequirement(context, Context.class);
            return new AppComponent(context);
        }

    }

}
