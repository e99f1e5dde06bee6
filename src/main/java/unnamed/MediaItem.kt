package unnamed

/**
 * The library item (album, artist, playlist, folder...) a list screen was opened for, as the
 * controller hands it to the screen it opens.
 */
data class MediaItem(
    val id: Long,
    val name: String,
    val title: String = name,
    val key: String? = null,
)
