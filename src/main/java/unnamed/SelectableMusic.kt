package unnamed

/**
 * A song offered for picking, with whether it is picked.
 */
data class SelectableMusic(
    val trackId: Long,
    var selected: Boolean = false,
    val music: MusicTrack,
)
