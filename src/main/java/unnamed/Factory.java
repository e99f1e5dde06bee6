/*
 * A Provider whose get is narrowed to return the type parameter T.
 */
package unnamed;

public interface Factory<T> extends Provider {
    @Override
    T get();
}
