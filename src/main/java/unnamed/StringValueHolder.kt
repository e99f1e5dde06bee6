/*
 * Wraps one string as a Qualifier. Equality, hash code and text all come from that string, so
 * holders with equal strings act as the same key.
 */
package unnamed

class StringValueHolder(private val value: String) : Qualifier {
    override fun getValue(): String {
        return this.value
    }

    override fun hashCode(): Int {
        return this.value.hashCode()
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is StringValueHolder) return false
        return this.value == o.value
    }

    override fun toString(): String {
        return getValue()
    }
}
