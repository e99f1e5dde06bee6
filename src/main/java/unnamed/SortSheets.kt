/*
 * NamedSortSheet holds a list plus two selectors, name and count, and on show opens a SortDialog
 * whose three fixed labels map to positions 0, 1 and 2. The three subclasses only supply those
 * selectors for their own item types.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.FragmentManager

/**
 * Sort sheets of the artist, genre and folder lists: each sorts a copy of the list it was given by
 * name either way or by how many songs each holds (most first), and hands it to onSorted. Song
 * lists sort through SongSelectionDialog.
 */
open class NamedSortSheet<T>(
    private val items: List<T>,
    private val fragmentManager: FragmentManager,
    private val onSorted: (List<T>) -> Unit,
    private val name: (T) -> String,
    private val count: (T) -> Int
) {
    fun show(context: Context) {
        val options = listOf(R.string.sort_name_asc, R.string.sort_name_desc, R.string.sort_count_desc)
        // Positions 0 and 1 compare lowercased names, so "beta", "Alpha" become "Alpha", "beta" or
        // the reverse, and any other index falls through to the count sort. Every sort is stable
        // and returns a new list.
        SortDialog(options.map { context.getString(it) }, context.getString(R.string.sortBy), { position ->
            onSorted(
                when (position) {
                    0 -> items.sortedBy { name(it).lowercase() }
                    1 -> items.sortedByDescending { name(it).lowercase() }
                    else -> items.sortedByDescending(count)
                }
            )
        }, {}).show { fragmentManager }
    }
}

class SortArtistsSheet(items: List<ArtistItem>, fragmentManager: FragmentManager, onSorted: (List<ArtistItem>) -> Unit) :
    NamedSortSheet<ArtistItem>(items, fragmentManager, onSorted, { it.artist }, { it.numberOfTracks })

class SortGenresSheet(items: List<Genre>, fragmentManager: FragmentManager, onSorted: (List<Genre>) -> Unit) :
    NamedSortSheet<Genre>(items, fragmentManager, onSorted, { it.name },
        { SongsManager.songRepository?.songsByGenre(it)?.size ?: 0 })

class SortFoldersSheet(items: List<FolderItem>, fragmentManager: FragmentManager, onSorted: (List<FolderItem>) -> Unit) :
    NamedSortSheet<FolderItem>(items, fragmentManager, onSorted, { it.title }, { it.songCount })
