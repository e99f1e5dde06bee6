/*
 * Grid item holding a description value and a key, with equality and hashing over both fields, so
 * instances with the same desc and key compare and hash alike.
 */
package unnamed

class ListDescription(
        val desc: Int,
        override val key: String = ""
) : GridItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListDescription) return false

        if (desc != other.desc) return false
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        var result = desc.hashCode()
        result = 31 * result + key.hashCode()
        return result
    }

    override fun toString(): String = "ListDescription(desc=$desc, key=$key)"

}
