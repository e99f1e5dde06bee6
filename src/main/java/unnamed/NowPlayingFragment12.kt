/*
 * A now-playing screen fragment built on a generated view binding. The companion's show() builds
 * an instance, hands it the controller, close callback, tag and current title, then swaps it into
 * a container. The get... overrides and the drawables and primaryViews lists return views from the
 * binding to BaseBindingFragment. initViews wires buttons to playerControls and to local handlers
 * that open a playlist dialog, collapse the panel or open a library type. onPlaybackSetup and
 * getThemeColor choose colors from the ThemeManager mode: white for Day, black for Night, and
 * theme colors for any other mode.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import siva.nimmala.carousel.CarouselRecyclerview
import siva.nimmala.fastscroll.FastScroller
import siva.nimmala.m7pro.ui.views.Img
import siva.nimmala.m7pro.ui.views.Txt

class NowPlayingFragment12 : BaseBindingFragment<NowPlayingBinding>() {

    companion object {
        /**
         * Computed from the class name on each access, so it always matches the fragment class;
         * show() stores it as fragmentTag.
         */
        val TAG: String
            get() = NowPlayingFragment12::class.java.name

        fun show(
            containerViewId: Int,
            fragmentManager: FragmentManager,
            uiController: UiController?,
            onReady: (() -> Unit)? = null
        ) {
            val fragment = NowPlayingFragment12()
            fragment.uiController = uiController
            fragment.setOnCloseListener(onReady)
            fragment.fragmentTag = TAG
            // Safe calls make the title null when either uiController or its callback is null.
            fragment.mediaTitle = uiController?.callback?.title

            // replace removes any fragment already in the container, and commitAllowingStateLoss
            // lets the commit run after state is saved, though the change can be lost if the
            // activity is later restored.
            fragmentManager.beginTransaction()
                .replace(containerViewId, fragment)
                .commitAllowingStateLoss()
        }
    }

    override fun createBinding(container: ViewGroup?): NowPlayingBinding {
        // attachToParent is false, so the fragment machinery attaches the root view itself.
        return NowPlayingBinding.inflate(inflater, container, false)
    }

    override fun getArtView(): Img = binding.ivAlbumArt

    override fun getArtistView(): Txt = binding.tvAlbumArtist

    override fun getTimeView(): Txt = binding.tvCurrentDuration

    override fun getTitleView(): Txt = binding.tvTitle

    override fun getSlidingPanel(): SlidingUpPanelLayout {
        return binding.slidingUpPanelLayout
    }

    override fun getDurationView(): Txt = binding.tvTotalDuration

    private fun onAlbumArtClick(view: View) {
        // Does nothing when no song is current; otherwise it constructs AddToPlaylistDialog for
        // that song with the child fragment manager.
        SongsManager.getCurrentSong()?.let { song ->
            AddToPlaylistDialog(fragmentContext, childFragmentManager, song)
        }
    }

    override fun initViews() {

        // Playback Controls
        playerControls.bindSlideMenu(binding.ivSM)
        playerControls.bindSearch(binding.ivSearch)
        playerControls.bindPlayButton(binding.ivPlayPause)
        playerControls.bindRepeatButton(binding.ivRepeat)
        playerControls.bindShuffleButton(binding.ivShuffle)
        playerControls.bindEqualizerButton(binding.ivEqualizer)
        playerControls.bindThemeButton(binding.ivTheme)
        playerControls.bindMenuClick(binding.ivOptions)
        playerControls.bindVisualizationButton(binding.ivVisualization)
        playerControls.bindInfoButton(binding.ivInfo)
        // The toggle gets both the icon and the clVolume container it controls.
        playerControls.bindVolumeToggle(
            binding.ivVolume,
            binding.clVolume
        )
        playerControls.bindFavoriteButton(binding.ivFavorite)

        // Album Art
        binding.ivAlbumArt.setOnClickListener { onAlbumArtClick(it) }

        // Arrow
        binding.ivArrow.setOnClickListener { onArrowClick(it) }

        // Song Transport Controls
        playerControls.bindNextButton(binding.ivNext)
        playerControls.bindPrevButton(binding.ivPrev)

        // Songs Panel Buttons
        binding.songsPanel.ivTypeQueue.setOnClickListener { onQueueIconClick(it) }
        // Icon and label of each type open the same library, so either one works as a tap target.
        binding.songsPanel.tvTypeQueue.setOnClickListener { onQueueLabelClick(it) }

        binding.songsPanel.ivTypeAlbum.setOnClickListener { onAlbumIconClick(it) }
        binding.songsPanel.tvTypeAlbum.setOnClickListener { onAlbumLabelClick(it) }

        binding.songsPanel.ivTypeArtist.setOnClickListener { onArtistIconClick(it) }
        binding.songsPanel.tvTypeArtist.setOnClickListener { onArtistLabelClick(it) }
    }

    /**
     * The clicked view is ignored; every call just collapses the panel.
     */
    private fun onArrowClick(view: View) {
        collapsePanel()
    }

    private fun onQueueIconClick(view: View) {
        openLibrary(LibraryType.QUEUE)
    }

    private fun onQueueLabelClick(view: View) {
        openLibrary(LibraryType.QUEUE)
    }

    private fun onAlbumIconClick(view: View) {
        openLibrary(LibraryType.ALBUMS)
    }

    private fun onAlbumLabelClick(view: View) {
        openLibrary(LibraryType.ALBUMS)
    }

    private fun onArtistIconClick(view: View) {
        openLibrary(LibraryType.ARTISTS)
    }

    private fun onArtistLabelClick(view: View) {
        openLibrary(LibraryType.ARTISTS)
    }

    /**
     * Returns the playback position bar; getSeekBar below returns the volume bar instead.
     */
    override fun getProgressBar(): AppCompatSeekBar {
        return binding.sbProgress
    }

    override fun getSeekBar(): AppCompatSeekBar {
        return binding.sbVolume
    }

    fun getPlayPauseView(): Img {
        return binding.ivPlayPause
    }

    override fun getRepeatButton(): Img {
        return binding.ivRepeat
    }

    override fun getShuffleButton(): Img {
        return binding.ivShuffle
    }

    override fun getFavoriteIcon(): Img {
        return binding.ivFavorite
    }

    /**
     * The panel art is the arrow image, not the album art.
     */
    override fun getPanelArt(): Img {
        return binding.ivArrow
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.songsPanel.rvSongs
    }

    override fun getQueueCarousel(): CarouselRecyclerview {
        return binding.carouselLibrary
    }

    override fun getFastScroller(): FastScroller {
        return binding.songsPanel.fastscroll
    }

    fun getVisualizationView(): Img {
        return binding.ivVisualization
    }

    /**
     * Nullable, passing through whatever ThemeColors2 holds.
     */
    override fun getTintColor(): Int? {
        return ThemeColors2.primary
    }

    fun getSecondaryColor(): Int? {
        return ThemeColors2.secondary
    }

    fun getThemeColor(): Int? {
        // Day gives white, Night gives black, and any other mode falls back to the accent color.
        return when (ThemeManager.getInstance().mode) {
            ThemeMode.Day -> Color.WHITE
            ThemeMode.Night -> Color.BLACK
            else -> {
                ThemeManager.getInstance().accentColor
            }
        }
    }

    /**
     * listOfNotNull drops views without a background, so the list holds zero to three drawables.
     */
    override val drawables: List<Drawable> get() {
        return listOfNotNull(
            binding.ivVisualization.background,
            binding.ivRepeat.background,
            binding.ivShuffle.background,
        )
    }

    /**
     * A new list of 27 views is built on each access, so callers can change it without affecting
     * later reads.
     */
    override val primaryViews: List<View> get() {
        return mutableListOf(
            binding.ivSM,
            binding.tvTitle,
            binding.ivSearch,
            binding.tvCurrentDuration,
            binding.tvTotalDuration,
            binding.ivPlayPause,
            binding.tvAlbumArtist,
            binding.ivEqualizer,
            binding.ivTheme,
            binding.ivVisualization,
            binding.ivOptions,
            binding.ivInfo,
            binding.ivRepeat,
            binding.ivShuffle,
            binding.ivFavorite,
            binding.ivVolumeUp,
            binding.ivVolume,
            binding.ivVolumeDown,
            binding.ivNext,
            binding.ivPrev,
            binding.ivArrow,
            binding.songsPanel.ivTypeQueue,
            binding.songsPanel.ivTypeAlbum,
            binding.songsPanel.ivTypeArtist,
            binding.songsPanel.tvTypeQueue,
            binding.songsPanel.tvTypeAlbum,
            binding.songsPanel.tvTypeArtist
        )
    }

    /**
     * Day and Night differ only in the tint color; both reset both background images and tint the
     * title, ivSM, ivSearch and the panel.
     */
    override fun onPlaybackSetup() {
        when (ThemeManager.getInstance().mode) {
            ThemeMode.Day -> {
                // Apply default bg image
                ThemeManager.getInstance().applyBackground(binding.ivPrimary)
                ThemeManager.getInstance().applyBackground(binding.ivSecondary)

                // Text color
                val color = Color.WHITE
                ThemeManager.getInstance().applyTint(
                    color, binding.tvTitle
                )

                // Icon Color
                ThemeManager.getInstance().applyTint(
                    color,
                    binding.ivSM
                )
                ThemeManager.getInstance().applyTint(
                    color,
                    binding.ivSearch
                )

                // Panel Text Color
                applyPanelColor(color)
            }

            ThemeMode.Night -> {
                // Apply default bg image
                ThemeManager.getInstance().applyBackground(binding.ivPrimary)
                ThemeManager.getInstance().applyBackground(binding.ivSecondary)

                // Text color
                val color = Color.BLACK
                ThemeManager.getInstance().applyTint(
                    color, binding.tvTitle
                )

                // Icon Color
                ThemeManager.getInstance().applyTint(
                    color,
                    binding.ivSM
                )
                ThemeManager.getInstance().applyTint(
                    color,
                    binding.ivSearch
                )

                // Panel Text Color
                applyPanelColor(color)
            }

            else -> {
                // Color bg image
                ThemeManager.getInstance().applyTint(
                    ThemeManager.getInstance().primaryColor,
                    binding.ivPrimary
                )
                // In this branch only the two background images are tinted; title, icons and panel
                // keep their current colors.
                ThemeManager.getInstance().applyTint(
                    ThemeManager.getInstance().secondaryColor,
                    binding.ivSecondary
                )
            }
        }
    }
}
