/*
 * Gives the category row's tab index for a library type, using one fixed order list.
 */
package unnamed

/** Where each library category sits in the category row (LibraryCarouselHelper.buildLibraryItems order). */
object LibraryTypes {
    /**
     * This is the same order as LibraryTypeMapper's pages. A type that is not listed, such as
     * QUEUE, falls to tab 0 here rather than -1.
     */
    private val order = listOf(
        LibraryType.ALL_SONGS, LibraryType.ALBUMS, LibraryType.ARTISTS, LibraryType.FAVORITES, LibraryType.PLAYLISTS,
        LibraryType.NEW_SONGS, LibraryType.GENRES, LibraryType.RECENT, LibraryType.FOLDERS
    )

    /** The tab index of type, or 0 (all songs) for a type the row does not show. */
    fun toTabState(type: LibraryType): Int = order.indexOf(type).coerceAtLeast(0)
}
