package unnamed

data class MusicTrack(
    val id: Long = 0,
    val title: String = "",
)
