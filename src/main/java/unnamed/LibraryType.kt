package unnamed

enum class LibraryType {
    HOME,
    ALL_SONGS,
    NEW_SONGS,
    RECENT,
    FAVORITES,
    PLAYLISTS,
    ALBUMS,
    ARTISTS,
    GENRES,
    FOLDERS,
    QUEUE,
}
