/*
 * Bundles a name, an integer icon and a LibraryType category as one value.
 */
package unnamed

data class LibraryItem(
    val name: String,
    val icon: Int,
    val songsCategory: LibraryType
) {
    /**
     * The printed label reads LibraryCarouselItem, not the class name.
     */
    override fun toString(): String =
        "LibraryCarouselItem(name=$name, icon=$icon, songsCategory=$songsCategory)"
}
