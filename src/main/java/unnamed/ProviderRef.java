/*
 * Supplies a value on demand through get, typed only as Object, so callers cast it.
 */
package unnamed;

public interface ProviderRef {
    Object get();
}
