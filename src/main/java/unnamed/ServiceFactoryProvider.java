/*
 * A Provider that builds a new ServiceImpl on every get, from three ProviderRef sources: it casts
 * the first to a Context and the other two to Service2. create is a static shortcut for the
 * constructor, and newInstance builds a ServiceImpl from values already in hand.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactoryProvider implements Provider {
    public final ProviderRef contextProvider;
    public final ProviderRef outsetsProvider;
    public final ProviderRef shadowThicknessProvider;

    public ServiceFactoryProvider(ProviderRef contextProvider, ProviderRef outsetsProvider, ProviderRef shadowThicknessProvider) {
        this.contextProvider = contextProvider;
        this.outsetsProvider = outsetsProvider;
        this.shadowThicknessProvider = shadowThicknessProvider;
    }

    public static ServiceFactoryProvider create(ProviderRef r1, ProviderRef r2, ProviderRef r3) {
        return new ServiceFactoryProvider(r1, r2, r3);
    }

    public static ServiceImpl newInstance(Context context, Service2 helper, Service2 seekBarControllerFactory) {
        return new ServiceImpl(context, helper, seekBarControllerFactory);
    }

    @Override
    public ServiceImpl get() {
        // Each get asks all three references again; whether they hand back shared objects depends
        // on those references.
        return newInstance((Context) contextProvider.get(), (Service2) outsetsProvider.get(), (Service2) shadowThicknessProvider.get());
    }
}
