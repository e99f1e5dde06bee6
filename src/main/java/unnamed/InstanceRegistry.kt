/*
 * Contract for a store of instances keyed by InstanceKey; resolve is getOrNull that throws
 * IllegalStateException when no instance exists.
 */
package unnamed

public interface InstanceRegistry {

    public fun put(key: InstanceKey, value: Any)

    public fun getOrPut(key: InstanceKey, defaultValue: () -> Any): Any

    public fun getOrNull(key: InstanceKey): Any?

    public fun getAll(): List<Any>

    public fun contains(key: InstanceKey): Boolean

    public fun remove(key: InstanceKey)

    public fun resolve(key: InstanceKey): Any =
        getOrNull(key) ?: throw IllegalStateException("No instance for key $key")
}
