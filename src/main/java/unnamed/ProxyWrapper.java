/*
 * ValueWrapper implementation that only holds the WrappedValue given at construction.
 */
package unnamed;

public final class ProxyWrapper implements ValueWrapper {

    public final WrappedValue wrapped;

    public ProxyWrapper(WrappedValue wrapped) {
        this.wrapped = wrapped;
    }

}
