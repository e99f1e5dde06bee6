/*
 * Shows albums in a CarouselRecyclerview, with each item's title and cover art loaded with Coil.
 * The `list` lambda is called again for every count, bind and click, so the adapter always reads
 * the caller's current data instead of a snapshot. The adapter is created lazily, but `init`
 * forces it to exist when a recycler view is given. Clicks and long clicks share one callback that
 * gets false or true, the adapter position and the item at that position.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import siva.nimmala.carousel.CarouselRecyclerview
import siva.nimmala.m7pro.R
import siva.nimmala.m7pro.ui.views.Img

class CarouselSetup(
    context: Context,
    recyclerview: CarouselRecyclerview?,
    list: () -> List<Any>,
    onItemClick: (Boolean, Int, Any) -> Unit
) {
    private val adapterLazy = lazy {
        CarouselAdapter(object : CarouselAdapter.Callbacks<ItemBinding2> {
            override fun getItemCount(): Int = list().size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemBinding2 {
                val inflater = LayoutInflater.from(context)
                val binding = ItemBinding2.inflate(inflater, parent, false)
                return binding
            }

            override fun bindItem(binding: ItemBinding2, position: Int) {
                bindSong(binding, position)
            }

            override fun bindViewHolder(
                binding: ItemBinding2,
                holder: RecyclerView.ViewHolder,
                position: Int
            ) {
                bindClickListeners(binding, holder, position)
            }

            private fun bindSong(rvBinding: ItemBinding2, i: Int) {
                // Every element is cast to Album, so any other element type throws
                // ClassCastException when its item is bound.
                val album = list()[i] as Album
                rvBinding.title.text = album.album
                val cover: Img = rvBinding.ivCover
                val uri: Uri = MediaUtils.albumArtUri(album.id)
                // If the art URI cannot be loaded, Coil shows the placeholder drawable; a
                // successful load fades in.
                cover.load(uri) {
                    error(R.drawable.ic_album_placeholder)
                    crossfade(true)
                }
            }

            // Listeners are set again on each bind and replace those on the reused view. They read
            // the holder's position when the click happens, not `i`, so an item that has moved
            // reports where it is now.
            private fun bindClickListeners(rvBinding: ItemBinding2, rvHolder: RecyclerView.ViewHolder, i: Int) {
                rvBinding.container.setOnClickListener { view ->
                    handleItemClick(rvHolder,onItemClick,list, view)
                }

                rvBinding.container.setOnLongClickListener { view ->
                    handleItemLongClick(rvHolder,onItemClick,list, view)
                }
            }

            private fun handleItemClick(rvHolder: RecyclerView.ViewHolder, onItemClick: (Boolean, Int, Any) -> Unit, list: () -> List<Any>, view: View) {
                // A negative position means the holder is not bound to a current item, for example
                // while it is being removed; such clicks are ignored.
                if (rvHolder.absoluteAdapterPosition < 0) return
                onItemClick.invoke(false, rvHolder.absoluteAdapterPosition, list()[rvHolder.absoluteAdapterPosition])
            }

            private fun handleItemLongClick(rvHolder: RecyclerView.ViewHolder, onItemClick: (Boolean, Int, Any) -> Unit, list: () -> List<Any>, view: View): Boolean {
                // Returns true once onItemClick runs with true, so the long press is consumed.
                return if (rvHolder.absoluteAdapterPosition < 0) false else {
                    onItemClick.invoke(true, rvHolder.absoluteAdapterPosition, list()[rvHolder.absoluteAdapterPosition])
                    return true
                }
            }
        })
    }

    /**
     * Reading `adapter` is what first builds the CarouselAdapter.
     */
    val adapter by adapterLazy

    init {
        // With a null recycler view nothing is configured here, and the adapter is only built when
        // `adapter` is first read.
        if (recyclerview != null) {
            recyclerview.setAdapter(adapter)
            recyclerview.set3DItem(true)
            recyclerview.setAlpha(true)
            recyclerview.setInfinite(true)
        }
    }
}
