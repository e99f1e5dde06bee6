/*
 * Mutable font record whose equality covers all four fields, with a compact toString.
 */
package unnamed

data class Font(
    var position: Int,
    var name: String,
    var resName: Int,
    var id: String = "",
) {
    override fun toString() = "Font(pos=$position, name=$name, " +
            "resName=$resName, id=$id)"
}
