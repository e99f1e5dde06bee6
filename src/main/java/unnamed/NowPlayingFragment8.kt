/*
 * Wires a now-playing screen layout into a shared base fragment. The overridden getters hand the
 * base the title, time, seek, repeat, shuffle, favorite and song-list views it works with, and the
 * drawable and view lists supply the views used for tinting. initViews sends most clicks through
 * playerControls. The more button instead flips a small set of extra controls, and the queue,
 * album and artist tabs open a library view and then collapse the sliding panel. The companion's
 * show builds the fragment, sets its controller, close listener, tag and title, then swaps it into
 * a container.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import siva.nimmala.circularseekbar.CircularSeekBar
import siva.nimmala.fastscroll.FastScroller
import siva.nimmala.m7pro.ui.views.Img

/**
 * Every view getter below reads binding afresh on each call rather than keeping its own reference
 * to the view.
 */
class NowPlayingFragment8 : BaseBindingFragment<NowPlayingBinding>() {

    /**
     * Passing false inflates without attaching to container, leaving it to the fragment machinery
     * to add the root view.
     */
    override fun createBinding(container: ViewGroup?) = NowPlayingBinding.inflate(layoutInflater, container, false)

    override fun getTintColor(): Int? = ThemeColors2.tintColor
    /**
     * Comes from the same theme holder as the main tint; both values are nullable.
     */
    val tintColorAlt: Int? get() = ThemeColors2.tintAltColor
    override fun getTimeView() = binding.tvCurrentDuration
    override fun getDurationView() = binding.tvTotalDuration
    override fun getTitleView() = binding.tvTitle
    override fun getAlbumView() = binding.tvAlbum
    val playPauseImgView get() = binding.ivPlayPause
    override fun getSeekBar() = binding.sbVolume
    override fun getSlidingPanel() = binding.slidingUpPanelLayout
    override fun getRepeatButton(): Img = binding.ivRepeat
    override fun getShuffleButton(): Img = binding.ivShuffle
    val visualizationIV: Img get() = binding.ivVisualization
    override fun getRecyclerView(): RecyclerView = binding.songsLayout.rvSongs
    override fun getFastScroller(): FastScroller = binding.songsLayout.fastscroll
    /**
     * Built anew on each read; listOfNotNull drops any of the three views whose background is
     * null, so the list holds zero to three drawables.
     */
    override val drawables: List<Drawable> get() = listOfNotNull(
            binding.ivVisualization.background,
            binding.ivRepeat.background,
            binding.ivShuffle.background
        )
    /**
     * A fresh mutable list of 36 views from the main layout and the nested songs layout is created
     * on every read, so a caller can change it without affecting later reads.
     */
    override val primaryViews: List<View>
        get() = mutableListOf(
            binding.ivSM, binding.tvTitle, binding.ivSearch, binding.tvAlbum,
            binding.tvCurrentDuration, binding.tvTotalDuration, binding.ivPlayPause,
            binding.ivEqualizer, binding.ivTheme, binding.ivVisualization, binding.ivOptions,
            binding.ivInfo, binding.ivRepeat, binding.ivMore, binding.ivShuffle, binding.ivVolume,
            binding.ivFavorite, binding.acivVolDown, binding.acivVolUp,
            binding.ivAllSongs, binding.ivAlbums, binding.ivArtists, binding.ivFavourites,
            binding.ivPlaylists, binding.ivNewSongs, binding.ivRecent, binding.ivGenres,
            binding.ivFolders,
            binding.ivNext, binding.ivPrev,
            binding.songsLayout.ivTypeQueue, binding.songsLayout.ivTypeAlbum, binding.songsLayout.ivTypeArtist,
            binding.songsLayout.tvTypeQueue, binding.songsLayout.tvTypeAlbum, binding.songsLayout.tvTypeArtist
        )
    override fun getFavoriteIcon(): Img = binding.ivFavorite
    override fun getCircularSeekBar(): CircularSeekBar = binding.circularSeekBar
    /**
     * The nine category icons all go through one bindCategoryClick, each with its own LibraryType;
     * ivVolume is bound together with rlVolume.
     */
    override fun initViews() {
        playerControls.bindSlideMenu(binding.ivSM)
        playerControls.bindSearch(binding.ivSearch)
        playerControls.bindPlayButton(binding.ivPlayPause)
        playerControls.bindVolumeToggle(binding.ivVolume, binding.rlVolume)
        // Handled here rather than by playerControls; each tap flips the extra controls in
        // toggleControlVisibility.
        binding.ivMore.setOnClickListener { v -> toggleControlVisibility(v) }
        playerControls.bindRepeatButton(binding.ivRepeat)
        playerControls.bindShuffleButton(binding.ivShuffle)
        playerControls.bindEqualizerButton(binding.ivEqualizer)
        playerControls.bindThemeButton(binding.ivTheme)
        playerControls.bindOptionsButton(binding.ivOptions)
        playerControls.bindVisualizationButton(binding.ivVisualization)
        playerControls.bindInfoButton(binding.ivInfo)
        playerControls.bindFavoriteButton(binding.ivFavorite)
        playerControls.bindNextButton(binding.ivNext)
        playerControls.bindPrevButton(binding.ivPrev)
        // The icon and the label of each tab run the same library call, so either one can be
        // tapped.
        binding.songsLayout.ivTypeQueue.setOnClickListener { v -> onTypeQueueIconClick(v) }
        binding.songsLayout.tvTypeQueue.setOnClickListener { v -> onTypeQueueTextClick(v) }
        binding.songsLayout.ivTypeAlbum.setOnClickListener { v -> onTypeAlbumIconClick(v) }
        binding.songsLayout.tvTypeAlbum.setOnClickListener { v -> onTypeAlbumTextClick(v) }
        binding.songsLayout.ivTypeArtist.setOnClickListener { v -> onTypeArtistIconClick(v) }
        binding.songsLayout.tvTypeArtist.setOnClickListener { v -> onTypeArtistTextClick(v) }
        playerControls.bindCategoryClick(binding.ivAllSongs, LibraryType.ALL_SONGS)
        playerControls.bindCategoryClick(binding.ivAlbums, LibraryType.ALBUMS)
        playerControls.bindCategoryClick(binding.ivArtists, LibraryType.ARTISTS)
        playerControls.bindCategoryClick(binding.ivFavourites, LibraryType.FAVORITES)
        playerControls.bindCategoryClick(binding.ivPlaylists, LibraryType.PLAYLISTS)
        playerControls.bindCategoryClick(binding.ivNewSongs, LibraryType.NEW_SONGS)
        playerControls.bindCategoryClick(binding.ivGenres, LibraryType.GENRES)
        playerControls.bindCategoryClick(binding.ivRecent, LibraryType.RECENT)
        playerControls.bindCategoryClick(binding.ivFolders, LibraryType.FOLDERS)
    }

    /**
     * Each of the five views flips on its own state: VISIBLE becomes GONE, while GONE or INVISIBLE
     * becomes VISIBLE. If ivSM is visible and ivTheme is gone, one tap swaps them rather than
     * lining them up.
     */
    private fun toggleControlVisibility(view: View) {
        // Toggle visibility of certain buttons
        binding.ivSM.visibility = if (binding.ivSM.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.ivTheme.visibility = if (binding.ivTheme.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.ivEqualizer.visibility = if (binding.ivEqualizer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.ivVisualization.visibility = if (binding.ivVisualization.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.ivOptions.visibility = if (binding.ivOptions.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /**
     * Opens the library before collapsing the panel; the view argument is not read.
     */
    private fun onTypeQueueIconClick(view: View) {
        openLibrary(LibraryType.QUEUE)
        collapsePanel()
    }

    private fun onTypeQueueTextClick(view: View) {
        openLibrary(LibraryType.QUEUE)
        collapsePanel()
    }

    private fun onTypeAlbumIconClick(view: View) {
        openLibrary(LibraryType.ALBUMS)
        collapsePanel()
    }

    private fun onTypeAlbumTextClick(view: View) {
        openLibrary(LibraryType.ALBUMS)
        collapsePanel()
    }

    private fun onTypeArtistIconClick(view: View) {
        openLibrary(LibraryType.ARTISTS)
        collapsePanel()
    }

    private fun onTypeArtistTextClick(view: View) {
        openLibrary(LibraryType.ARTISTS)
        collapsePanel()
    }

    companion object {
        /**
         * With a null controller, uiController and mediaTitle are both null; mediaTitle is also
         * null when the controller's callback is null.
         */
        fun show(containerViewId: Int, fragmentManager: FragmentManager, controller: UiController?, onClose: (() -> Unit)? = null) {
            val fragment = NowPlayingFragment8().apply {
                uiController = controller
                setOnCloseListener(onClose)
                fragmentTag = NowPlayingFragment8.getFragmentTag()
                mediaTitle = controller?.callback?.title
            }
            // replace removes whatever fragment is in containerViewId before adding this one, and
            // commitAllowingStateLoss lets the commit run even after state is saved, though that
            // change may then not be restored.
            fragmentManager.beginTransaction()
                .replace(containerViewId, fragment)
                .commitAllowingStateLoss()
        }

        /**
         * Gives the fully qualified class name, unnamed.NowPlayingFragment8, so every instance
         * gets the same tag.
         */
        fun getFragmentTag() = NowPlayingFragment8::class.java.name
    }
}
