/*
 * Fits albums into LibraryRowAdapter: each row shows the album name over its artist, and the cover
 * is looked up by the album's own id.
 */
package unnamed

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import siva.nimmala.fastscroll.FastScroller

/** Albums with their art; a tap opens the album's songs. */
class AlbumAdapter(
    context: Context,
    recyclerView: RecyclerView,
    fastScroll: FastScroller?,
    albums: List<Album>,
    onlyList: Boolean = false,
    onClick: ((Int) -> Unit)? = null
) : LibraryRowAdapter<Album>(context, recyclerView, fastScroll, albums, onlyList, onClick) {
    override fun title(item: Album) = item.album
    override fun subtitle(item: Album) = item.artist
    override fun coverAlbumId(item: Album) = item.id

    /**
     * Hands the new list to the shared row adapter's updateItems.
     */
    fun setAlbums(albums: List<Album>) = updateItems(albums)
}
