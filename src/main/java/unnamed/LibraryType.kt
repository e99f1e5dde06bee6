/*
 * Lists the library screens; the alias lets the same constants be referred to as media categories.
 */
package unnamed

/**
 * The library views the player can open; the name is what the settings store.
 */
enum class LibraryType {
    HOME,
    ALL_SONGS,
    ALBUMS,
    ARTISTS,
    FAVORITES,
    PLAYLISTS,
    NEW_SONGS,
    GENRES,
    RECENT,
    FOLDERS,
    QUEUE,
}

typealias MediaCategory = LibraryType
