/*
 * Fragment for the now-playing screen, built on BaseBindingFragment with a NowPlayingBinding4
 * layout. The companion's show() creates the fragment, hands it the UiController and close
 * listener, and swaps it into a container. The overridden getters give the base class the views it
 * asks for: song text, album art, seek bars, repeat and shuffle buttons, and the library carousel
 * and list. initViews() connects the transport and option buttons through playerControls(). The
 * library tab clicks call openLibrary. primaryViews, drawables and the colour getters list what
 * gets themed.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import siva.nimmala.carousel.CarouselRecyclerview
import siva.nimmala.circularseekbar.CircularSeekBar
import siva.nimmala.fastscroll.FastScroller
import siva.nimmala.m7pro.ui.views.Img
import siva.nimmala.m7pro.ui.views.Txt

class NowPlayingFragment4 : BaseBindingFragment<NowPlayingBinding4>() {

    companion object {
        /**
         * All fields are set inside apply, before the transaction, so they are in place before the
         * fragment is attached. mediaId stays null when ig or its callback is null. replace()
         * removes whatever fragment the container held. commitAllowingStateLoss lets this run even
         * after the host has saved its state, at the cost of that transaction being lost if the
         * state is restored.
         */
        fun show(
            containerId: Int,
            fragmentManager: FragmentManager,
            ig: UiController?,
            function: (() -> Unit)? = null) {
            val fragment = NowPlayingFragment4().apply {
                uiController = ig
                setOnCloseListener(function)
                fragmentTag = tagName
                mediaId = ig?.callback?.id
            }

            fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss()
        }

        /**
         * The fully qualified class name is computed on each read. It is stored as fragmentTag,
         * but replace() above is called without a tag.
         */
        val tagName
            get() = NowPlayingFragment4::class.java.name
    }

    override fun getSlidingPanel(): SlidingUpPanelLayout =
        binding.slidingUpPanelLayout

    override fun createBinding(container: ViewGroup?) =
        NowPlayingBinding4.inflate(inflater, container, false)

    /**
     * Only the play/pause, previous and next buttons and the background drawable are tinted here.
     * None of them appears in primaryViews.
     */
    override fun onPlaybackSetup() {
        ThemeManager.getInstance().tintViews(
            binding.ivPlayPause,
            binding.ivPrev,
            binding.ivNext
        )

        ThemeManager.getInstance().tintBackground(binding.backgroundView.background)
    }

    override fun getAlbumView(): Txt =
        binding.tvAlbum

    override fun getArtView(): Img =
        binding.ivAlbumArt

    override fun getArtistView(): Txt =
        binding.tvArtist

    override fun getTimeView(): Txt =
        binding.tvCurrentDuration

    override fun getTitleView(): Txt =
        binding.header.tvTitle


    override fun getDurationView(): Txt =
        binding.tvTotalDuration

    override fun getFavoriteIcon(): Img =
        binding.ivFavorite

    override fun getRepeatButton(): Img =
        binding.ivRepeat
    override fun getShuffleButton(): Img =
        binding.ivShuffle

    /**
     * Not an override. It exposes the same view that initViews binds as the visualization button.
     */
    val visualizationIcon: Img
        get() = binding.ivVisualization

    override fun getCircularSeekBar(): CircularSeekBar =
        binding.circularSeekBar

    /**
     * The base class's seek bar is the volume bar here. Track position uses getCircularSeekBar().
     */
    override fun getSeekBar(): AppCompatSeekBar =
        binding.sbVolume

    override fun initViews() {

        playerControls().bindSlideMenu(binding.header.ivSM)
        playerControls().bindSearch(binding.header.ivSearch)
        playerControls().bindPlayPause(binding.ivPlayPause)
        // ivMore is bound together with clActions, the group of action buttons it toggles.
        playerControls().bindOptionsToggle(binding.ivMore, binding.clActions)
        playerControls().bindRepeatButton(binding.ivRepeat)
        playerControls().bindShuffleButton(binding.ivShuffle)
        playerControls().bindEqualizerButton(binding.ivEqualizer)
        playerControls().bindOptionsButton(binding.ivOptions)
        playerControls().bindVisualizationButton(binding.ivVisualization)
        playerControls().bindInfoButton(binding.ivInfo)
        playerControls().bindFavoriteButton(binding.ivFavorite)

        // Tapping the album art opens the add-to-playlist flow instead of a playback action.
        binding.ivAlbumArt.setOnClickListener { v -> onAddToPlaylistClick(v) }

        playerControls().bindNextButton(binding.ivNext)
        playerControls().bindPrevButton(binding.ivPrev)

        // Each library tab has its icon and its label wired to the same LibraryType, so tapping
        // either one gives the same result.
        binding.library.ivTypeQueue.setOnClickListener { v -> onQueueIconClick(v) }
        binding.library.tvTypeQueue.setOnClickListener { v -> onQueueTextClick(v) }
        binding.library.ivTypeAlbum.setOnClickListener { v -> onAlbumsIconClick(v) }
        binding.library.tvTypeAlbum.setOnClickListener { v -> onAlbumsTextClick(v) }
        binding.library.ivTypeArtist.setOnClickListener { v -> onArtistsIconClick(v) }
        binding.library.tvTypeArtist.setOnClickListener { v -> onArtistsTextClick(v) }
    }

    private fun onAddToPlaylistClick(view: View) {
        // When no song is current, getCurrentSong() returns null and the tap does nothing.
        val currentSong = SongsManager.getCurrentSong()
        currentSong?.let {
            AddToPlaylistDialog(
                fragmentContext,
                childFragmentManager,
                it
            )
        }
    }

    private fun onQueueIconClick(v: View) {
        openLibrary(LibraryType.QUEUE)
    }

    private fun onQueueTextClick(v: View) {
        openLibrary(LibraryType.QUEUE)
    }

    private fun onAlbumsIconClick(v: View) {
        openLibrary(LibraryType.ALBUMS)
    }

    private fun onAlbumsTextClick(v: View) {
        openLibrary(LibraryType.ALBUMS)
    }

    private fun onArtistsIconClick(v: View) {
        openLibrary(LibraryType.ARTISTS)
    }

    private fun onArtistsTextClick(v: View) {
        openLibrary(LibraryType.ARTISTS)
    }

    override fun getMainCarousel(): CarouselRecyclerview =
        binding.library.carouselLibrary

    override fun getFastScroller(): FastScroller =
        binding.library.fastscroll

    override fun getRecyclerView(): RecyclerView =
        binding.library.rvSongs

    val playPauseIcon: Img
        get() = binding.ivPlayPause

    override fun getPanelArt(): Img =
        binding.library.ivToggle

    /**
     * A new list is built on every read, so the caller may modify it without affecting later
     * reads.
     */
    override val primaryViews: List<View>
        get() = mutableListOf(
            // top
            binding.header.ivSM,
            binding.header.tvTitle,
            binding.header.ivSearch,

            // durations and song info
            binding.tvCurrentDuration,

            binding.tvTotalDuration,

            binding.tvAlbum,

            binding.tvArtist,

            // controls
            binding.ivEqualizer,
            binding.ivVisualization,
            binding.ivOptions,

            binding.ivInfo,
            binding.ivRepeat,
            binding.ivMore,
            binding.ivShuffle,
            binding.ivFavorite,

            binding.library.ivToggle,

            binding.ivVolume,
            // library type buttons
            binding.library.ivTypeQueue,
            binding.library.ivTypeAlbum,

            binding.library.ivTypeArtist,
            binding.library.tvTypeQueue,

            binding.library.tvTypeAlbum,

            binding.library.tvTypeArtist
        )

    /**
     * Can return null when ThemeColors2 has no primary colour.
     */
    override fun getTintColor(): Int? =
        ThemeColors2.primary
    val secondaryColorRes: Int?
        get() = ThemeColors2.secondary


    /**
     * listOfNotNull drops views that have no background, so the list holds zero to three
     * drawables. It is rebuilt on every read.
     */
    override val drawables: List<Drawable>
        get() = listOfNotNull(
            binding.ivVisualization.background,
            binding.ivRepeat.background,
            binding.ivShuffle.background
        )
}
