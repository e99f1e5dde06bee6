/*
 * Lists genres through the shared LibraryRowAdapter, using each genre's name as the row title.
 */
package unnamed

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import siva.nimmala.fastscroll.FastScroller

/** The genres of the library; a tap opens the genre's songs. */
class GenreAdapter(
    context: Context,
    recyclerView: RecyclerView,
    fastScroll: FastScroller?,
    genres: List<Genre>,
    onlyList: Boolean = true,
    onClick: ((Int) -> Unit)? = null
) : LibraryRowAdapter<Genre>(context, recyclerView, fastScroll, genres, onlyList, onClick) {
    override fun title(item: Genre) = item.name
    /**
     * Genre rows have no second line: the subtitle is always empty.
     */
    override fun subtitle(item: Genre) = ""
}
