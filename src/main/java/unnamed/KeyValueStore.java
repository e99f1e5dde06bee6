/*
 * Lookup contract that returns the StoredValue held under a string key.
 */
package unnamed;

public interface KeyValueStore {
    StoredValue get(String key);
}
