/*
 * A Provider whose get returns the one object it was built with; of rejects null through
 * Preconditions, while EMPTY and the public constructor allow a null instance.
 */
package unnamed;

public final class InstanceProvider implements Provider {
    public static final InstanceProvider EMPTY = new InstanceProvider(null);
    public final Object instance;

    public InstanceProvider(Object obj) {
        this.instance = obj;
    }

    public static Provider of(Object instance) {
        return new InstanceProvider(Preconditions.checkNotNull(instance, "instance cannot be null"));
    }

    @Override // unnamed.Provider
    public Object get() {
        return this.instance;
    }
}
