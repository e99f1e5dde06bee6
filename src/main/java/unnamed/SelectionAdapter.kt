/*
 * Shows a list of playlist selections in a RecyclerView, with a title, a rounded album cover and a
 * checked or unchecked icon on each row. The CarouselAdapter callbacks split the work: bindItem
 * fills a row's views from the list, and bindViewHolder attaches a tap listener. A tap flips that
 * selection's isSelected flag in place, asks the adapter to rebind the row, and reports the
 * selection through onSelectionChange. The caller's list is shared and mutated, so the caller sees
 * each toggle. The layout manager and optional fast scroller are set up before the adapter is
 * attached.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import siva.nimmala.fastscroll.FastScroller
import siva.nimmala.m7pro.ui.views.Img
import coil.ImageLoader
import coil.transform.RoundedCornersTransformation

class SelectionAdapter(
    val context: Context,
    rvQueue: RecyclerView,
    scroller: FastScroller?,
    playlistSelections: List<PlaylistSelection>,
    onSelectionChange: (PlaylistSelection) -> Unit
) {

    /**
     * Kept so the tap listener can rebind the toggled row; it is null only until init assigns it.
     */
    private var adapter: CarouselAdapter<ItemBinding2>? = null

    /**
     * A new inflater is looked up from context on each read.
     */
    private val inflater: LayoutInflater get() = LayoutInflater.from(context)

    init {
        rvQueue.layoutManager = LinearLayoutManager(context)
        adapter = CarouselAdapter(
            object : CarouselAdapter.Callbacks<ItemBinding2> {

                // Reads the selection at i and loads both images asynchronously through the shared
                // image loader; a selection without music leaves the title null.
                private fun updateBinding(rvBinding: ItemBinding2, i: Int) {
                    val selection = playlistSelections[i]

                    val tvTitle = rvBinding.tvTitle
                    tvTitle.text = selection.music?.title

                    val ivCover = rvBinding.ivCover
                    // This is null when there is no music or album id, so the request is built
                    // with null data.
                    val uri = selection.music?.albumId?.let { albumId2 -> MediaUtils.albumArtUri(albumId2) }
                    val loader: ImageLoader = ImageLoaders.get(ivCover.context)
                    val newBuilder: ImageRequestBuilder = ImageRequestBuilder(ivCover.context)
                    val builder: ImageRequestBuilder = newBuilder.data(uri).target(ivCover)
                    builder.placeholder(ThemeColors2.placeholder)
                    builder.scale(ImageScale.FILL)
                    // Rounds the cover corners with a 30-pixel radius.
                    builder.transformation(RoundedCornersTransformation(30f))
                    loader.enqueue(builder.build())


                    val ivSelection: Img = rvBinding.ivSelection
                    // The icon follows the current flag, so the rebind after a tap swaps it.
                    val iconRes: Int = if (selection.isSelected) DrawableRes.checkedIcon else DrawableRes.uncheckedIcon
                    ImageLoaders.get(ivSelection.context).enqueue(
                        ImageRequestBuilder(ivSelection.context)
                            .data(iconRes)
                            .target(ivSelection)
                            .build()
                    )
                }

                // The listener does not use the bound index i, so it stays valid after rows move.
                private fun bindClick(rvBinding: ItemBinding2, rvHolder: RecyclerView.ViewHolder, i: Int) {
                    val root = rvBinding.root
                    val list: List<PlaylistSelection> = playlistSelections
                    val owner = this@SelectionAdapter
                    root.setOnClickListener {
                        // The position is read at tap time, and a negative value means the holder
                        // no longer maps to an item, so the tap is ignored.
                        val absoluteAdapterPosition = rvHolder.absoluteAdapterPosition
                        if (absoluteAdapterPosition < 0) return@setOnClickListener
                        val clicked = list[absoluteAdapterPosition]
                        clicked.isSelected = !clicked.isSelected
                        // Rebinding redraws the icon from the flipped flag before the callback
                        // runs.
                        owner.adapter?.notifyItemChanged(absoluteAdapterPosition)
                        onSelectionChange(clicked)
                    }
                }

                override fun getItemCount() = playlistSelections.size

                override fun onCreateViewHolder(parent: ViewGroup, i: Int): ItemBinding2 =
                    ItemBinding2.inflate(inflater, parent, false)

                // Only the listener is set here; the views are filled in bindItem.
                override fun bindViewHolder(binding: ItemBinding2, holder: RecyclerView.ViewHolder, pos: Int) {
                    this.bindClick(binding as ItemBinding2, holder, pos)
                }

                override fun bindItem(longData: ItemBinding2, longData2: Int) {
                    this.updateBinding(longData as ItemBinding2, longData2)
                }
            })
        // The scroller, when given, is attached before the adapter is set.
        scroller?.setRecyclerView(rvQueue)
        rvQueue.adapter = adapter
    }
}
