/*
 * Shows a list of MusicTrack items in a RecyclerView, using one of seven row layouts chosen from
 * the ThemeManager style value. The init block installs a LinearLayoutManager and an
 * AdapterDelegate. That delegate's callbacks route back into createViewBinding, bindSongAt and
 * attachClickListeners, so the row logic lives here rather than in the adapter. The songs list is
 * the shared state: itemCount and bindSongAt both read it, and setSongs replaces it and makes the
 * adapter rebind. Taps on the cover, title, artist and options views go through companion helpers
 * to the caller's lambdas, which receive the row's layout position.
 */
package unnamed

import unnamed.MediaUtils.albumArtUri
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import siva.nimmala.fastscroll.FastScroller
import coil.size.Scale
import coil.transform.RoundedCornersTransformation

/**
 * recyclerView and scroller may be null. In that case the adapter is still built, but nothing is
 * attached and every layout-manager change is skipped. The three lambdas are captured by the
 * delegate's bindClicks callback in init, so they stay fixed for the life of the controller.
 */
class SongListController(
    val context: Context,
    val recyclerView: RecyclerView?,
    scroller: FastScroller?,
    list: List<MusicTrack>,
    ivCoverClickListener: ((position: Int) -> Unit),
    tvTitleClickListener: ((position: Int) -> Unit),
    ivOptionsClickListener: ((position: Int) -> Unit)
) {
    /**
     * Read at call time by itemCount and bindSongAt. The adapter therefore sees a replaced list
     * only after setSongs triggers notifyDataSetChanged.
     */
    private var songs: List<MusicTrack> = list
    /**
     * Null until init runs, so setSongs only reaches the adapter once construction has finished.
     */
    private var adapter: AdapterDelegate? = null

    /**
     * Short form for callers without a fast scroller. Context comes from the RecyclerView, and
     * onItemClick serves as both the cover and the title callback, so those two taps give the same
     * result.
     */
    constructor(
        recyclerView: RecyclerView,
        musicList: List<MusicTrack>,
        onItemClick: ((position: Int) -> Unit),
        onItemOptionClick: ((position: Int) -> Unit)
    ) : this(recyclerView.context, recyclerView, null, musicList, onItemClick, onItemClick, onItemOptionClick)

    fun getInflater(): LayoutInflater {
        return LayoutInflater.from(context)
    }

    /**
     * Every new row follows the style current at creation time. Rows that already exist keep their
     * layout until the adapter creates new ones.
     */
    fun createViewBinding(parent: ViewGroup): ViewBinding {
        return when (ThemeManager.instance.style) {
            30 -> ItemPlainBinding.inflate(getInflater(), parent, false)
            32 -> ItemCardBinding.inflate(getInflater(), parent, false)
            33 -> ItemBannerBinding.inflate(getInflater(), parent, false)
            36 -> ItemWideBinding.inflate(getInflater(), parent, false)
            34 -> ItemCircleBinding.inflate(getInflater(), parent, false)
            35 -> ItemSquareBinding.inflate(getInflater(), parent, false)
            // Style 31 and any value not listed both give the rounded layout. For example, a style
            // of 0 inflates ItemRoundBinding, just as 31 does.
            31 -> ItemRoundBinding.inflate(getInflater(), parent, false)
            else -> ItemRoundBinding.inflate(getInflater(), parent, false)
        }
    }

    /**
     * Fills one row from songs[position]. The binding's runtime type decides which views exist,
     * and only the card layout also shows the artist. A binding of any other type matches no
     * branch and is left untouched.
     */
    fun bindSongAt(position: Int, binding: ViewBinding) {
        // getOrNull returns null for a negative or too-large position, so a stale position ends
        // the bind without touching any view.
        val song = songs.getOrNull(position) ?: return
        // The playing indicator appears only when the visualizer is enabled and the row's id
        // equals the id of the song SongsManager reports as current. With the visualizer off,
        // every row hides it.
        val showIndicator = if (VisualizerHolder.instance.isEnabled) song.id == SongsManager.getCurrentSong()?.id else false
        when (binding) {
            is ItemPlainBinding -> {
                binding.tvTitle.text = song.title
                loadCover(binding.ivCover, song)
                ThemeManager.instance.applyBackground(binding.ivOptions)
                // GONE takes the indicator out of the row's layout entirely. It must be set on
                // every bind because a recycled row may have shown it for a different song.
                binding.animationView.visibility = if (showIndicator) View.VISIBLE else View.GONE
                // The colour is reapplied on each bind, so a row picks up the current ThemeManager
                // colour whenever it is rebound.
                applyLottieColor(binding.animationView, ThemeManager.instance.lottieColor)
            }
            is ItemRoundBinding -> {
                binding.tvTitle.text = song.title
                loadCover(binding.ivCover, song)
                ThemeManager.instance.applyBackground(binding.ivOptions)
                binding.animationView.visibility = if (showIndicator) View.VISIBLE else View.GONE
                applyLottieColor(binding.animationView, ThemeManager.instance.lottieColor)
            }
            is ItemCardBinding -> {
                binding.tvTitle.text = song.title
                // Only this layout has tvArtist, which is why only this branch sets the artist
                // text.
                binding.tvArtist.text = song.artist
                loadCover(binding.ivCover, song)
                ThemeManager.instance.applyBackground(binding.ivOptions)
                binding.animationView.visibility = if (showIndicator) View.VISIBLE else View.GONE
                applyLottieColor(binding.animationView, ThemeManager.instance.lottieColor)
            }
            is ItemBannerBinding -> {
                binding.tvTitle.text = song.title
                loadCover(binding.ivCover, song)
                ThemeManager.instance.applyBackground(binding.ivOptions)
                binding.animationView.visibility = if (showIndicator) View.VISIBLE else View.GONE
                applyLottieColor(binding.animationView, ThemeManager.instance.lottieColor)
            }
            is ItemCircleBinding -> {
                binding.tvTitle.text = song.title
                loadCover(binding.ivCover, song)
                ThemeManager.instance.applyBackground(binding.ivOptions)
                binding.animationView.visibility = if (showIndicator) View.VISIBLE else View.GONE
                applyLottieColor(binding.animationView, ThemeManager.instance.lottieColor)
            }
            is ItemSquareBinding -> {
                binding.tvTitle.text = song.title
                loadCover(binding.ivCover, song)
                ThemeManager.instance.applyBackground(binding.ivOptions)
                binding.animationView.visibility = if (showIndicator) View.VISIBLE else View.GONE
                applyLottieColor(binding.animationView, ThemeManager.instance.lottieColor)
            }
            is ItemWideBinding -> {
                binding.tvTitle.text = song.title
                loadCover(binding.ivCover, song)
                ThemeManager.instance.applyBackground(binding.ivOptions)
                binding.animationView.visibility = if (showIndicator) View.VISIBLE else View.GONE
                applyLottieColor(binding.animationView, ThemeManager.instance.lottieColor)
            }
        }
    }

    /**
     * Wires each tappable view of the row to the matching companion helper for its layout. Called
     * from the delegate's bindClicks, so listeners are set again on every bind and replace any set
     * earlier on the same views.
     */
    fun attachClickListeners(
        binding: ViewBinding,
        ivCoverClickListener: ((position: Int) -> Unit),
        rvHolder: RecyclerView.ViewHolder,
        tvTitleClickListener: ((position: Int) -> Unit),
        ivOptionsClickListener: ((position: Int) -> Unit)
    ) {
        when (binding) {
            is ItemPlainBinding -> {
                binding.ivCover.setOnClickListener { onCoverClickSongCardLarge(ivCoverClickListener, rvHolder, it) }
                binding.tvTitle.setOnClickListener { onTitleClickSongCardLarge(tvTitleClickListener, rvHolder, it) }
                binding.ivOptions.setOnClickListener { onOptionsClickSongCardLarge(ivOptionsClickListener, rvHolder, it) }
            }
            is ItemRoundBinding -> {
                binding.ivCover.setOnClickListener { onCoverClickSongCardRounded(ivCoverClickListener, rvHolder, it) }
                binding.tvTitle.setOnClickListener { onTitleClickSongCardRounded(tvTitleClickListener, rvHolder, it) }
                binding.ivOptions.setOnClickListener { onOptionsClickSongCardRounded(ivOptionsClickListener, rvHolder, it) }
            }
            is ItemCardBinding -> {
                binding.ivCover.setOnClickListener { onCoverClickSongWithArtist(ivCoverClickListener, rvHolder, it) }
                binding.tvTitle.setOnClickListener { onTitleClickSongWithArtist(tvTitleClickListener, rvHolder, it) }
                // Artist taps reach the title callback, not a separate one, so the caller cannot
                // tell an artist tap from a title tap.
                binding.tvArtist.setOnClickListener { onArtistClickSongWithArtist(tvTitleClickListener, rvHolder, it) }
                binding.ivOptions.setOnClickListener { onOptionsClickSongWithArtist(ivOptionsClickListener, rvHolder, it) }
            }
            is ItemBannerBinding -> {
                binding.ivCover.setOnClickListener { onCoverClickSongSimple(ivCoverClickListener, rvHolder, it) }
                binding.tvTitle.setOnClickListener { onTitleClickSongSimple(tvTitleClickListener, rvHolder, it) }
                binding.ivOptions.setOnClickListener { onOptionsClickSongSimple(ivOptionsClickListener, rvHolder, it) }
            }
            is ItemCircleBinding -> {
                binding.ivCover.setOnClickListener { onCoverClickSongCircle(ivCoverClickListener, rvHolder, it) }
                binding.tvTitle.setOnClickListener { onTitleClickSongCircle(tvTitleClickListener, rvHolder, it) }
                binding.ivOptions.setOnClickListener { onOptionsClickSongCircle(ivOptionsClickListener, rvHolder, it) }
            }
            is ItemSquareBinding -> {
                binding.ivCover.setOnClickListener { onCoverClickSongCompact(ivCoverClickListener, rvHolder, it) }
                binding.tvTitle.setOnClickListener { onTitleClickSongCompact(tvTitleClickListener, rvHolder, it) }
                binding.ivOptions.setOnClickListener { onOptionsClickSongCompact(ivOptionsClickListener, rvHolder, it) }
            }
            is ItemWideBinding -> {
                binding.ivCover.setOnClickListener { onCoverClickSongList(ivCoverClickListener, rvHolder, it) }
                binding.tvTitle.setOnClickListener { onTitleClickSongList(tvTitleClickListener, rvHolder, it) }
                binding.ivOptions.setOnClickListener { onOptionsClickSongList(ivOptionsClickListener, rvHolder, it) }
            }
        }
    }

    /**
     * Runs after the property initializers above it, so songs already holds the constructor list
     * when the delegate first asks for itemCount.
     */
    init {
        val rv = recyclerView
        // Starts as a single-column list. setSpanCount can later swap this manager for a grid.
        rv?.layoutManager = LinearLayoutManager(context)
        // The anonymous callbacks close over this controller and its constructor lambdas. The
        // delegate therefore calls back into the controller's current songs and style each time it
        // creates or binds a row.
        val delegate = AdapterDelegate(object : AdapterDelegate.DelegateCallbacks {
            // viewType is ignored, so every row is created from the current theme style.
            override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
                return createViewBinding(parent)
            }

            // Returns zero for an empty list, in which case no rows are created or bound.
            override fun itemCount(): Int {
                return songs.size
            }

            override fun bindData(binding: ViewBinding, position: Int) {
                bindSongAt(position, binding)
            }

            // The position argument is not used here. Click helpers read the holder's layout
            // position when the tap happens, rather than the position at bind time.
            override fun bindClicks(binding: ViewBinding, holder: RecyclerView.ViewHolder, position: Int) {
                attachClickListeners(binding, ivCoverClickListener, holder, tvTitleClickListener, ivOptionsClickListener)
            }
        })
        // Kept so setSongs can notify the same adapter instance that the RecyclerView holds.
        adapter = delegate
        rv?.adapter = delegate
        // The fast scroller receives the list after the adapter has been set. With a null scroller
        // nothing happens, and a null rv is passed through as is.
        scroller?.setRecyclerView(rv)
    }

    /**
     * Builds an image request for the track's album art and queues it on the loader obtained for
     * the view's context. The view shows the placeholder drawable until the image arrives, then
     * crossfades to it.
     */
    fun loadCover(iv: ImageView, song: MusicTrack) {
        // The art URI is derived only from albumId, so tracks on the same album share one cover
        // request URI.
        val uri = albumArtUri(song.albumId)
        val loader = ImageLoaders.getLoader(iv.context)
        // FILL scaling together with a RoundedCornersTransformation of 30 pixels on each corner
        // gives every cover the same rounded, fully covered shape.
        val req = ImageRequest.ImageRequestBuilder(iv.context)
            .data(uri)
            .target(iv)
            .placeholder(R.drawable.cover_placeholder)
            .scaleType(Scale.FILL)
            .transformation(
                RoundedCornersTransformation(30f)
            )
            .crossfade(true)
            .build()
        loader.enqueue(req)
    }

    /**
     * A count of 1 gives a plain vertical list, and any other count gives a grid with that many
     * columns; for example, 3 gives three columns. GridLayoutManager rejects a count below 1 with
     * IllegalArgumentException. The adapter itself is not changed here.
     */
    fun setSpanCount(spanCount: Int) {
        if (spanCount == 1) {
            recyclerView?.layoutManager = LinearLayoutManager(context)
        } else {
            recyclerView?.layoutManager = GridLayoutManager(context, spanCount)
        }
    }

    // A null list keeps the current songs and only refreshes the adapter.
    fun setSongs(list: List<MusicTrack>? = null) {
        list?.let { songs = it }
        // Rebinds every visible row, which also re-evaluates the playing indicator. Calling
        // setSongs() with no argument after the current song changes therefore updates the rows.
        adapter?.notifyDataSetChanged()
    }

    /**
     * Each helper ignores the clicked view and passes the holder's layoutPosition to the given
     * lambda. Because the position is read at tap time, a recycled holder reports the row it
     * currently shows.
     */
    companion object {
        fun onCoverClickSongCardLarge(
            ivCoverClickListener: ((position: Int) -> Unit),
            rvHolder: RecyclerView.ViewHolder,
            v: View
        ) {
            // layoutPosition is -1 (RecyclerView.NO_POSITION) if the holder has no laid-out
            // position when the tap arrives, and that value reaches the lambda unchanged.
            ivCoverClickListener.invoke(rvHolder.layoutPosition)
        }

        fun onTitleClickSongCardLarge(
            tvTitleClickListener: ((position: Int) -> Unit),
            rvHolder: RecyclerView.ViewHolder,
            v: View
        ) {
            tvTitleClickListener.invoke(rvHolder.layoutPosition)
        }

        fun onOptionsClickSongCardLarge(
            ivOptionsClickListener: ((position: Int) -> Unit),
            rvHolder: RecyclerView.ViewHolder,
            v: View
        ) {
            ivOptionsClickListener.invoke(rvHolder.layoutPosition)
        }

        fun onCoverClickSongCardRounded(
            ivCoverClickListener: ((position: Int) -> Unit),
            rvHolder: RecyclerView.ViewHolder,
            v: View
        ) {
            ivCoverClickListener.invoke(rvHolder.layoutPosition)
        }

        fun onTitleClickSongCardRounded(
            tvTitleClickListener: ((position: Int) -> Unit),
            rvHolder: RecyclerView.ViewHolder,
            v: View
        ) {
            tvTitleClickListener.invoke(rvHolder.layoutPosition)
        }

        fun onOptionsClickSongCardRounded(
            ivOptionsClickListener: ((position: Int) -> Unit),
            rvHolder: RecyclerView.ViewHolder,
            v: View
        ) {
            ivOptionsClickListener.invoke(rvHolder.layoutPosition)
        }

        fun onCoverClickSongWithArtist(
            ivCoverClickListener: ((position: Int) -> Unit),
            rvHolder: RecyclerView.ViewHolder,
            v: View
        ) {
            ivCoverClickListener.invoke(rvHolder.layoutPosition)
        }

        fun onTitleClickSongWithArtist(
            tvTitleClickListener: ((position: Int) -> Unit),
            rvHolder: RecyclerView.ViewHolder,
            v: View
        ) {
            tvTitleClickListener.invoke(rvHolder.layoutPosition)
        }

        fun onArtistClickSongWithArtist(
            tvTitleClickListener: ((position: Int) -> Unit),
            rvHolder: RecyclerView.ViewHolder,
            v: View
        ) {
            // Takes the title callback as its parameter, which is how artist taps end up in
            // tvTitleClickListener.
            tvTitleClickListener.invoke(rvHolder.layoutPosition)
        }

        fun onOptionsClickSongWithArtist(
            ivOptionsClickListener: ((position: Int) -> Unit),
            rvHolder: RecyclerView.ViewHolder,
            v: View
        ) {
            ivOptionsClickListener.invoke(rvHolder.layoutPosition)
        }

        fun onCoverClickSongSimple(
            ivCoverClickListener: ((position: Int) -> Unit),
            rvHolder: RecyclerView.ViewHolder,
            v: View
        ) {
            ivCoverClickListener.invoke(rvHolder.layoutPosition)
        }

        fun onTitleClickSongSimple(
            tvTitleClickListener: ((position: Int) -> Unit),
            rvHolder: RecyclerView.ViewHolder,
            v: View
        ) {
            tvTitleClickListener.invoke(rvHolder.layoutPosition)
        }

        fun onOptionsClickSongSimple(
            ivOptionsClickListener: ((position: Int) -> Unit),
            rvHolder: RecyclerView.ViewHolder,
            v: View
        ) {
            ivOptionsClickListener.invoke(rvHolder.layoutPosition)
        }

        fun onCoverClickSongCompact(
            ivCoverClickListener: ((position: Int) -> Unit),
            rvHolder: RecyclerView.ViewHolder,
            v: View
        ) {
            ivCoverClickListener.invoke(rvHolder.layoutPosition)
        }

        fun onTitleClickSongCompact(
            tvTitleClickListener: ((position: Int) -> Unit),
            rvHolder: RecyclerView.ViewHolder,
            v: View
        ) {
            tvTitleClickListener.invoke(rvHolder.layoutPosition)
        }

        fun onOptionsClickSongCompact(
            ivOptionsClickListener: ((position: Int) -> Unit),
            rvHolder: RecyclerView.ViewHolder,
            v: View
        ) {
            ivOptionsClickListener.invoke(rvHolder.layoutPosition)
        }

        fun onCoverClickSongCircle(
            ivCoverClickListener: ((position: Int) -> Unit),
            rvHolder: RecyclerView.ViewHolder,
            v: View
        ) {
            ivCoverClickListener.invoke(rvHolder.layoutPosition)
        }

        fun onTitleClickSongCircle(
            tvTitleClickListener: ((position: Int) -> Unit),
            rvHolder: RecyclerView.ViewHolder,
            v: View
        ) {
            tvTitleClickListener.invoke(rvHolder.layoutPosition)
        }

        fun onOptionsClickSongCircle(
            ivOptionsClickListener: ((position: Int) -> Unit),
            rvHolder: RecyclerView.ViewHolder,
            v: View
        ) {
            ivOptionsClickListener.invoke(rvHolder.layoutPosition)
        }

        fun onCoverClickSongList(
            ivCoverClickListener: ((position: Int) -> Unit),
            rvHolder: RecyclerView.ViewHolder,
            v: View
        ) {
            ivCoverClickListener.invoke(rvHolder.layoutPosition)
        }

        fun onTitleClickSongList(
            tvTitleClickListener: ((position: Int) -> Unit),
            rvHolder: RecyclerView.ViewHolder,
            v: View
        ) {
            tvTitleClickListener.invoke(rvHolder.layoutPosition)
        }

        fun onOptionsClickSongList(
            ivOptionsClickListener: ((position: Int) -> Unit),
            rvHolder: RecyclerView.ViewHolder,
            v: View
        ) {
            ivOptionsClickListener.invoke(rvHolder.layoutPosition)
        }
    }
}
