/*
 * Maps a library type to its carousel page by its position in one fixed list.
 */
package unnamed

/**
 * The page of a library category in the library carousel, in the order the carousel lists them
 * (LibraryCarouselHelper.buildLibraryItems); -1 for a type it does not list.
 */
object LibraryTypeMapper {
    private val pages = listOf(
        LibraryType.ALL_SONGS, LibraryType.ALBUMS, LibraryType.ARTISTS, LibraryType.FAVORITES,
        LibraryType.PLAYLISTS, LibraryType.NEW_SONGS, LibraryType.GENRES, LibraryType.RECENT,
        LibraryType.FOLDERS,
    )

    /**
     * The result is the index in pages. ALBUMS gives 1, while HOME and QUEUE, which are not in the
     * list, give -1.
     */
    fun of(type: LibraryType): Int = pages.indexOf(type)

    /**
     * map and libraryIndexOf give the same result as of.
     */
    fun map(type: LibraryType): Int = of(type)
}

typealias CounterMapper = LibraryTypeMapper

fun libraryIndexOf(type: LibraryType): Int = LibraryTypeMapper.of(type)
