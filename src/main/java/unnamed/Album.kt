package unnamed

/**
 * An album row from MediaStore; numberOfSongs is kept as the text the cursor gives.
 */
data class Album(
    val id: Long,
    val album: String = "",
    val artist: String = "",
    val year: Long = 0,
    val numberOfSongs: String = "",
    val albumArt: String = "",
)
