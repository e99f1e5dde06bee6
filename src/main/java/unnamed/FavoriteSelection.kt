/*
 * Pairs a song placement with a mutable selection flag and an optional track.
 */
package unnamed

data class FavoriteSelection(
    val favorite: SongPlacement,
    var isSelected: Boolean = false,
    val music: MusicTrack? = null
)
