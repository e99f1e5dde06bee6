/*
 * Lets the user pick one of four sort orders for a list of albums from a dialog. It saves the
 * chosen order in AppSettings and passes a newly sorted copy to onSort. showSortDialog builds the
 * option labels from string resources and maps the tapped label back to a SortOrder, and sortBy
 * picks the matching comparator. The songs list itself is never reordered.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.FragmentManager

class SongSorter(
    private val songs: List<Album>,
    val fragmentManager: FragmentManager,
    val onSort: (List<Album>) -> Unit
) {

    fun showSortDialog(context: Context) {
        val sortOptions = arrayListOf(context.getString(StringRes.sortAlbumAsc),context.getString(StringRes.sortAlbumDesc),context.getString( StringRes.sortYearAsc),context.getString(StringRes.sortYearDesc))

        val dialog = SortDialog(
            items = sortOptions,
            title = "Sort By",
            selectListener = { position ->
                val selectedOption = sortOptions[position]
                when (selectedOption) {
                    // Each label is fetched again and compared by value with the text of the
                    // chosen option.
                    context.getString(StringRes.sortAlbumAsc)->
                        onSort(sortBy(SortOrder.ALBUM_ASC))
                    context.getString(StringRes.sortAlbumDesc) ->
                        onSort(sortBy(SortOrder.ALBUM_DES))
                    context.getString(StringRes.sortYearAsc) ->
                        onSort(sortBy(SortOrder.YEAR_ASC))
                    context.getString(StringRes.sortYearDesc) ->
                        onSort(sortBy(SortOrder.YEAR_DES))
                }
            },
            closeListener = { /* Do nothing */ }
        )

        dialog.show { fragmentManager }
    }

    private fun sortBy(order: SortOrder): List<Album> {
        AppSettings.get().setSortOrder(order)
        // Any other SortOrder value falls back to DefaultComparator, which puts the latest year
        // first.
        return when (order) {
            SortOrder.ALBUM_ASC -> songs.sortedWith(AlbumAscComparator())
            SortOrder.ALBUM_DES -> songs.sortedWith(AlbumDescComparator())
            SortOrder.YEAR_ASC -> songs.sortedWith(YearAscComparator())
            SortOrder.YEAR_DES -> songs.sortedWith(YearDescComparator())
            else -> songs.sortedWith(DefaultComparator())
        }
    }

}
