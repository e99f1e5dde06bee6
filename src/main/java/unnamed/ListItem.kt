/*
 * Models the rows of a song list split into sections by how long ago each song was added.
 * sectionKey picks a song's section and sectionLabel gives that section's header text.
 */
package unnamed

/** A row of a sectioned song list: a section header or one song under it. */
sealed class ListItem {
    /**
     * Headers have no track, so code walking the rows can read track and skip the nulls.
     */
    open val track: MusicTrack? get() = null

    class HeaderItem(val index: Int, val title: String) : ListItem()

    class MediaItem(override val track: MusicTrack) : ListItem()
}

/** How long ago a song was added (dateAdded in seconds, as MediaStore keeps it): 0 today ... 4 older. */
fun sectionKey(dateAdded: Long): Int {
    // Counts whole days since the song was added, rounded down. A song added 36 hours ago gives 1
    // day and key 1. A dateAdded in the future gives a count below 1, so key 0.
    val days = (System.currentTimeMillis() / 1000 - dateAdded) / (24 * 60 * 60)
    return when {
        days < 1 -> 0
        days < 7 -> 1
        days < 30 -> 2
        days < 365 -> 3
        else -> 4
    }
}

fun BaseFragment<*>.sectionLabel(key: Int): String = getString(
    when (key) {
        0 -> R.string.added_today
        1 -> R.string.added_this_week
        2 -> R.string.added_this_month
        3 -> R.string.added_this_year
        else -> R.string.added_earlier
    }
)
