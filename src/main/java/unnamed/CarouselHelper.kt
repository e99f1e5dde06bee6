/*
 * One shared instance, made on the first getInstance, keeps a snapshot of the play queue and the
 * adapter that shows it. bind stores a function that yields the current carousel and a selection
 * callback, sets up the carousel and calls reset. reset re-reads the queue and scrolls to
 * SongsManager's current index. The carousel is fetched through the provider on each reset, so a
 * rebuilt player screen is picked up without calling bind again.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import siva.nimmala.carousel.CarouselRecyclerview

/**
 * Shows the play queue as covers on the player's carousel. A tap hands the track over with
 * notify = false (play it), a long press with notify = true (open its options).
 */
class CarouselHelper private constructor() {

    /**
     * A function rather than a view, so each reset asks for the carousel the screen has now; a
     * null result or a throw means there is none.
     */
    private var carouselProvider: (() -> CarouselRecyclerview?)? = null
    private var onItemSelected: ((notify: Boolean, index: Int, music: MusicTrack) -> Unit)? = null
    /**
     * A copy of the queue taken at reset. Rows and taps both read this copy, not the live queue,
     * so they agree until the next reset.
     */
    private var items: List<MusicTrack> = emptyList()

    private val adapter = CarouselAdapter(object : CarouselAdapter.Callbacks<CarouselItemBinding> {
        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselItemBinding =
            CarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        override fun bindItem(binding: CarouselItemBinding, position: Int) {
            val music = items[position]
            binding.tvTitle.text = music.title
            // The placeholder and the error image are the same album art resource, so a track
            // without art shows it too.
            binding.ivImage.load(MediaUtils.albumArtUri(music.albumId)) {
                placeholder(PlaceholderRes.albumArt)
                error(PlaceholderRes.albumArt)
            }
        }

        override fun bindViewHolder(binding: CarouselItemBinding, holder: RecyclerView.ViewHolder, position: Int) {
            // The live position is read at click time, so a recycled holder plays what it now shows.
            binding.root.setOnClickListener { select(holder, false) }
            binding.root.setOnLongClickListener {
                select(holder, true)
                true
            }
        }
    })

    private fun select(holder: RecyclerView.ViewHolder, notify: Boolean) {
        // While the holder is being unbound its position is NO_POSITION (-1), which finds no item,
        // so the tap is ignored.
        val index = holder.absoluteAdapterPosition
        val music = items.getOrNull(index) ?: return
        onItemSelected?.invoke(notify, index, music)
    }

    fun bind(
        carouselProvider: () -> CarouselRecyclerview?,
        onItemSelected: (notify: Boolean, index: Int, music: MusicTrack) -> Unit
    ) {
        this.carouselProvider = carouselProvider
        this.onItemSelected = onItemSelected
        // When the provider gives no carousel, setup is skipped, but reset below still reloads the
        // items.
        carouselProvider()?.let {
            it.set3DItem(true)
            it.setAlpha(true)
            it.adapter = adapter
        }
        reset()
    }

    /** Reloads the queue and moves the carousel to the current track. */
    fun reset() {
        items = SongsManager.queueList.toList()
        // The adapter is notified before the carousel is fetched, so its data is current even when
        // there is no carousel.
        adapter.notifyDataSetChanged()
        // A player screen that was replaced has no view any more; its carousel is gone with it.
        val carousel = runCatching { carouselProvider?.invoke() }.getOrNull() ?: return
        // A carousel built after bind gets the shared adapter back.
        if (carousel.adapter !== adapter) carousel.adapter = adapter
        val index = SongsManager.getCurrentIndex()
        // An empty queue, or an index outside it such as -1, leaves the scroll position as it is.
        if (index in items.indices) carousel.scrollToPosition(index)
    }

    companion object {
        /**
         * lazy creates the instance on first use and, in its default synchronized mode, only once
         * across threads.
         */
        private val shared by lazy { CarouselHelper() }

        @JvmStatic
        fun getInstance(): CarouselHelper = shared
    }
}
