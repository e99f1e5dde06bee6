/*
 * Base adapter that binds each item to a row, leaving subclasses to say how an item reads through
 * title, subtitle and coverAlbumId. Building one is enough to put it on screen, because the
 * constructor installs the layout manager, the adapter and the fast scroller itself. Items are
 * replaced as a whole through updateItems, and a tap reports the position the holder has when it
 * is tapped.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.dispose
import coil.load
import siva.nimmala.fastscroll.FastScroller

/**
 * A list of library entries (artists, albums, genres) drawn as rows of cover, title and subtitle.
 * It sets itself on [recyclerView] (as a list, or a two-column grid unless [onlyList]) and hooks
 * up [fastScroll] when there is one; a tap reports the entry's position.
 */
abstract class LibraryRowAdapter<T>(
    protected val context: Context,
    recyclerView: RecyclerView,
    fastScroll: FastScroller?,
    items: List<T>,
    onlyList: Boolean,
    private val onClick: ((Int) -> Unit)?
) : RecyclerView.Adapter<LibraryRowAdapter.Holder>() {

    /**
     * The !! makes a layout that lacks any of the three ids fail when the holder is created, not
     * later at bind.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById<ImageView>(R.id.libraryCover)!!
        val title: TextView = view.findViewById<TextView>(R.id.libraryTitle)!!
        val subtitle: TextView = view.findViewById<TextView>(R.id.librarySubtitle)!!
    }

    var items: List<T> = items
        private set

    init {
        // Any layout manager already on the list is replaced.
        recyclerView.layoutManager = if (onlyList) LinearLayoutManager(context) else GridLayoutManager(context, 2)
        recyclerView.adapter = this
        fastScroll?.setRecyclerView(recyclerView)
    }

    abstract fun title(item: T): String
    abstract fun subtitle(item: T): String
    /**
     * A negative id means no cover, and the row then shows the default song icon without loading
     * anything.
     */
    open fun coverAlbumId(item: T): Long = -1L

    /**
     * Every row is rebound, with no diffing or item animations. The list is kept by reference.
     */
    fun updateItems(list: List<T>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_library_row, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.text = title(item)
        holder.subtitle.text = subtitle(item)
        val albumId = coverAlbumId(item)
        // The song icon shows while the art loads and stays when the load fails.
        if (albumId >= 0) holder.cover.load(MediaUtils.albumArtUri(albumId)) {
            placeholder(R.drawable.ic_song)
            error(R.drawable.ic_song)
        } else {
            // A recycled view may still be loading its previous item's cover. Disposing stops that
            // load from drawing the old art over the icon.
            holder.cover.dispose()
            holder.cover.setImageResource(R.drawable.ic_song)
        }
        holder.itemView.setOnClickListener {
            // The position is read at tap time because rows can move after they are bound. During
            // a pending update it is NO_POSITION, and the tap is dropped.
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) onClick?.invoke(at)
        }
    }
}
