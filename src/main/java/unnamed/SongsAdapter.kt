/*
 * Shows a list of songs in a CarouselRecyclerview through a CarouselAdapter whose callbacks read
 * the current items list. The constructor installs the adapter and turns on the carousel's 3D,
 * alpha and infinite modes, and updateItems swaps in a new list and redraws everything.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import siva.nimmala.carousel.CarouselRecyclerview

/**
 * One row of songs in a carousel: each song shows its album cover and title. A tap calls onClick
 * with false, a long press with true (the caller opens the song's sheet then).
 */
class SongsAdapter(
    private val context: Context,
    recyclerView: CarouselRecyclerview,
    songs: List<MusicTrack>,
    private val onClick: (openSheet: Boolean, position: Int, item: MusicTrack) -> Unit
) {
    private var items: List<MusicTrack> = songs

    /**
     * This property is declared before init, so Kotlin has built it by the time init hands it to
     * the RecyclerView.
     */
    private val adapter = CarouselAdapter(object : CarouselAdapter.Callbacks<ItemBinding2> {
        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemBinding2 =
            ItemBinding2.inflate(LayoutInflater.from(context), parent, false)

        override fun bindItem(binding: ItemBinding2, position: Int) {
            val song = items[position]
            binding.title.text = song.title
            binding.ivCover.load(MediaUtils.albumArtUri(song.albumId)) {
                error(DrawableRes.albumArtPlaceholder)
                crossfade(true)
            }
        }

        override fun bindViewHolder(binding: ItemBinding2, holder: RecyclerView.ViewHolder, position: Int) {
            binding.container.setOnClickListener {
                // The position is read at click time; a negative one means the row is no longer
                // bound, and the click is ignored.
                val pos = holder.absoluteAdapterPosition
                if (pos >= 0) onClick(false, pos, items[pos])
            }
            binding.container.setOnLongClickListener {
                val pos = holder.absoluteAdapterPosition
                if (pos >= 0) onClick(true, pos, items[pos])
                // The long press is consumed only when a song was reported.
                pos >= 0
            }
        }
    })

    init {
        recyclerView.adapter = adapter
        recyclerView.set3DItem(true)
        recyclerView.setAlpha(true)
        recyclerView.setInfinite(true)
    }

    fun updateItems(songs: List<MusicTrack>) {
        // toList takes a snapshot, so later changes to the caller's list appear only with the next
        // call.
        items = songs.toList()
        adapter.notifyDataSetChanged()
    }
}
