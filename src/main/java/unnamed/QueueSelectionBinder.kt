/*
 * Sets up a RecyclerView with a linear layout listing FavoriteSelection rows, each showing a
 * title, a rounded album-art cover and a selected or unselected icon. The adapter reads the
 * caller's mutable list directly, so its size and order must match what the adapter was last
 * notified of. Tapping a row flips isSelected, redraws only that row and reports the item through
 * onSelectionChange. An optional fast scroller is attached before the adapter is set.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import siva.nimmala.fastscroll.FastScroller
import coil.transform.RoundedCornersTransformation

class QueueSelectionBinder(
    private val context: Context,
    rvQueue: RecyclerView,
    scroller: FastScroller?,
    selections: MutableList<FavoriteSelection>,
    onSelectionChange : (selection: FavoriteSelection) -> Unit
) {
    private var adapter: CarouselAdapter<ItemBinding2>? = null

    init {
        rvQueue.layoutManager = LinearLayoutManager(context)
        adapter = CarouselAdapter(object : CarouselAdapter.Callbacks<ItemBinding2> {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemBinding2 {
                return ItemBinding2.inflate(getLayoutInflater(), parent, false)
            }

            override fun getItemCount(): Int {
                return selections.size
            }

            override fun bindItem(binding: ItemBinding2, position: Int) {
                binding.run {
                    val item = selections[position]
                    tvTitle.text = item.music?.title
                    val image = item.music?.let {
                        MediaUtils.albumArtUri(it.albumId)
                    }
                    val imageLoader = ImageLoaders[ivCover.context]
                    val request = ImageRequestBuilder(ivCover.context)
                        .data(image)
                        .target(ivCover)
                        .apply {
                            placeholder(R.drawable.cover_placeholder)
                            crossfade(enable = true)
                            // Coil's RoundedCornersTransformation takes its radius in pixels, so
                            // corners are 30 px whatever the screen density.
                            transformation(RoundedCornersTransformation(30f))
                        }
                        .build()
                    imageLoader.enqueue(request)

                    ivSelection.run {
                        val image = if(item.isSelected) R.drawable.ic_selected else R.drawable.ic_unselected
                        val loader = ImageLoaders[ivSelection.context]
                        val request = ImageRequestBuilder(ivSelection.context)
                            .data(image)
                            .target(ivSelection)
                            .build()
                        loader.enqueue(request)
                    }
                }
            }

            override fun bindViewHolder(
                binding: ItemBinding2,
                holder: RecyclerView.ViewHolder,
                position: Int
            ) {
                // The listener reads the holder's position at click time instead of the bound
                // position, since rows can shift after binding.
                binding.run {
                    // Toggles the selection of the clicked row
                    root.setOnClickListener { v: View? ->
                        val position = holder.absoluteAdapterPosition
                        // A negative position (RecyclerView.NO_POSITION is -1) means the holder no
                        // longer maps to a row, so the tap is ignored.
                        if (position < 0) return@setOnClickListener
                        val item = selections[position]
                        // The list entry is mutated in place, so the object passed to
                        // onSelectionChange already carries the new state.
                        item.isSelected =  item.isSelected.not()
                        // Rebinding only this row reloads its selection icon through bindItem.
                        adapter?.notifyItemChanged(position)
                        onSelectionChange(item)
                    }
                }


            }
        })
        if (scroller != null) {
            scroller.setRecyclerView(rvQueue)
        }
        rvQueue.adapter = adapter
    }

    private fun getLayoutInflater() = LayoutInflater.from(context)
}
