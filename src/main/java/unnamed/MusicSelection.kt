/*
 * Pairs a music track with an id and a selection flag that can change in place.
 */
package unnamed

data class MusicSelection(
    val id: Long,
    var isSelected: Boolean,
    val music: MusicTrack
)
