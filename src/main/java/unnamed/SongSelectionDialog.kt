/*
 * Offers the orders from the companion list as a sort sheet and passes a sorted copy of ref to the
 * listener. show turns each order's label into text, opens a SortDialog and maps the picked index
 * back to its order through that same list. Because both steps read orders, the labels and the
 * sorting stay in step.
 */
package unnamed

import androidx.fragment.app.FragmentManager

/**
 * A sheet of song orders: the chosen one sorts [ref] into a new list, handed to [listener].
 */
class SongSelectionDialog(
    private val ref: List<MusicTrack>,
    private val fragmentManager: FragmentManager,
    private val listener: (List<MusicTrack>) -> Unit,
) {
    fun show(controller: UiController?) {
        // The labels come from the controller's resources; without one there is nothing to show.
        val labels = orders.map { (_, label) -> controller?.getStringRes(label) ?: return }
        SortDialog(labels, controller?.getStringRes(R.string.sortBy), { position ->
            listener(sortBy(orders[position].first))
        }, {}).show { fragmentManager }
    }

    /**
     * Text keys compare while ignoring case, so titles "b", "A", "c" come out as "A", "b", "c".
     * The sorts are stable and leave ref unchanged. The when must cover every SortOrder, so a new
     * constant needs a branch here.
     */
    private fun sortBy(order: SortOrder): List<MusicTrack> {
        val text = String.CASE_INSENSITIVE_ORDER
        return when (order) {
            SortOrder.TITLE_ASC -> ref.sortedWith(compareBy(text) { it.title })
            SortOrder.TITLE_DES -> ref.sortedWith(compareByDescending(text) { it.title })
            SortOrder.ARTIST_ASC -> ref.sortedWith(compareBy(text) { it.artist })
            SortOrder.ARTIST_DES -> ref.sortedWith(compareByDescending(text) { it.artist })
            SortOrder.ALBUM_ASC -> ref.sortedWith(compareBy(text) { it.album })
            SortOrder.ALBUM_DES -> ref.sortedWith(compareByDescending(text) { it.album })
            SortOrder.YEAR_ASC -> ref.sortedBy { it.year }
            SortOrder.YEAR_DES -> ref.sortedByDescending { it.year }
            SortOrder.DATE_ASC -> ref.sortedBy { it.dateAdded }
            SortOrder.DATE_DES -> ref.sortedByDescending { it.dateAdded }
            SortOrder.TRACK_ASC -> ref.sortedBy { it.track }
            SortOrder.TRACK_DES -> ref.sortedByDescending { it.track }
        }
    }

    /**
     * This list is shared with SortOptionsDialog, which maps its sheet's indices through it. The
     * index a user picks is a position in this list, so reordering the list changes which order
     * each row applies.
     */
    companion object {
        /** The orders a user can pick, each with its label. */
        val orders = listOf(
            SortOrder.TITLE_ASC to R.string.sortTitleAsc,
            SortOrder.TITLE_DES to R.string.sortTitleDesc,
            SortOrder.ARTIST_ASC to R.string.sortArtistAsc,
            SortOrder.ARTIST_DES to R.string.sortArtistDesc,
            SortOrder.ALBUM_ASC to R.string.sortAlbumAsc,
            SortOrder.ALBUM_DES to R.string.sortAlbumDesc,
            SortOrder.YEAR_ASC to R.string.sortYearAsc,
            SortOrder.YEAR_DES to R.string.sortYearDesc,
            SortOrder.DATE_DES to R.string.sortDateDesc,
            SortOrder.DATE_ASC to R.string.sortDateAsc,
        )
    }
}
