/*
 * Wraps the name of a registry entry; toString prints it after an "InstanceKey: " label.
 */
package unnamed

/** Names one entry of an InstanceRegistry; keys are equal when their names are. */
data class InstanceKey(val name: String) {
    override fun toString(): String = "InstanceKey: $name"
}
