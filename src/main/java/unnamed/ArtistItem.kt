package unnamed

/**
 * An artist row from MediaStore; firstAlbumId is -1 when none of the artist's songs was found.
 */
data class ArtistItem(
    val id: Long = -1L,
    val artist: String = "",
    val numberOfAlbums: Int = 0,
    val numberOfTracks: Int = 0,
    val firstAlbumId: Long = -1L,
)
