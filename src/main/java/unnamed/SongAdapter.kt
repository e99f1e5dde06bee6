/*
 * Binds each ArtistItem to a library row through LibraryRowAdapter. The title is the artist name,
 * the subtitle joins the album and track counts with " | " (for example "3 | 27"), and the cover
 * comes from the first album.
 */
package unnamed

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import siva.nimmala.fastscroll.FastScroller

/** The artists of the library; a tap opens the artist's songs. */
class SongAdapter(
    context: Context,
    recyclerView: RecyclerView,
    fastScroll: FastScroller?,
    artists: List<ArtistItem>,
    onlyList: Boolean = true,
    onClick: ((Int) -> Unit)? = null
) : LibraryRowAdapter<ArtistItem>(context, recyclerView, fastScroll, artists, onlyList, onClick) {
    override fun title(item: ArtistItem) = item.artist
    override fun subtitle(item: ArtistItem) = "${item.numberOfAlbums} | ${item.numberOfTracks}"
    override fun coverAlbumId(item: ArtistItem) = item.firstAlbumId
}
