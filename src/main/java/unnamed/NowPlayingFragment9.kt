/*
 * Builds a now-playing screen on a binding-backed base fragment and hands it the views it asks for
 * through getter overrides. The companion's show creates the fragment, passes it the controller,
 * close listener, tag and the controller's callback id, then swaps it into a container. initViews
 * wires most buttons through the shared playerControls, which must be set by then, and wires the
 * rest to the private handlers here. onReady hides four header views that the ivMore button later
 * toggles. Each library tab label forwards its clicks to its icon, so every tab has a single
 * action.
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
import siva.nimmala.m7pro.ui.views.CircleImageView
import siva.nimmala.m7pro.ui.views.Img
import siva.nimmala.m7pro.ui.views.Txt

class NowPlayingFragment9 : BaseBindingFragment<NowPlayingBinding5>() {
    companion object {
        /**
         * Derived from the class name, so every instance and every show call share the same tag.
         */
        val fragmentTag: String
            get() = NowPlayingFragment9::class.java.name
        fun show(
            containerId: Int,
            fragmentManager: FragmentManager,
            callback: UiController?,
            onDone: (() -> Unit)? = null
        ) {
            val tag = fragmentTag
            val fragment = NowPlayingFragment9()
            fragment.uiController = callback
            fragment.setOnCloseListener(onDone)
            fragment.fragmentTag = tag
            // Null when there is no controller or when its getCallback returns null.
            fragment.mediaId = callback?.getCallback()?.id
            // commitAllowingStateLoss lets the swap run even after the activity state was saved,
            // at the cost that the change may not survive a restore.
            fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss()
        }
    }

    override fun getSlidingPanel(): SlidingUpPanelLayout = binding.slidingUpPanelLayout
    override fun getRepeatButton(): Img = binding.ivRepeat
    override fun getShuffleButton(): Img = binding.ivShuffle
    fun getVisualizationButton(): Img = binding.ivVisualization
    override fun getSeekBar(): AppCompatSeekBar = binding.sbVolume

    /**
     * listOfNotNull skips views with no background, so this holds at most three drawables, in
     * visualization, repeat, shuffle order.
     */
    override val drawables: List<Drawable> get() = listOfNotNull(binding.ivVisualization.background, binding.ivRepeat.background, binding.ivShuffle.background)

    /**
     * Rebuilt on every read; play/pause, previous and next are left out here and are tinted in
     * onPlaybackSetup instead.
     */
    override val primaryViews: List<View> get() = mutableListOf(binding.ivSM, binding.tvTitle, binding.ivSearch, binding.tvAlbum, binding.tvCurrentDuration, binding.tvTotalDuration, binding.ivEqualizer, binding.ivTheme, binding.ivVisualization, binding.ivOptions, binding.ivInfo, binding.ivRepeat, binding.ivMore, binding.ivShuffle, binding.ivVolume, binding.ivFavorite, binding.ivArrow, binding.typeSelector.ivTypeQueue,  binding.typeSelector.ivTypeAlbum, binding.typeSelector.ivTypeArtist, binding.typeSelector.tvTypeQueue,  binding.typeSelector.tvTypeAlbum, binding.typeSelector.tvTypeArtist, binding.ivWaterDropTop, binding.ivWaterDropBottom, binding.ivWaterDropLeft, binding.ivWaterDropRight)

    fun getIconOnRes() = ResourceIds.iconOn

    fun getIconOffRes() = ResourceIds.iconOff
    fun getPlayPauseButton(): Img = binding.ivPlayPause
    override fun getFastScroller(): FastScroller = binding.typeSelector.fastscroll

    override fun getRecyclerView(): RecyclerView = binding.typeSelector.rvSongs

    override fun onPlaybackSetup() {
        ThemeManager.getInstance().applyControlTint(binding.ivPlayPause, binding.ivPrev, binding.ivNext)
    }

    override fun createBinding(container: ViewGroup?): NowPlayingBinding5 =
        NowPlayingBinding5.inflate(inflater, container, false)

    override fun getAlbumView(): Txt = binding.tvAlbum

    /**
     * These four start hidden; onShuffleToggleClick, bound to ivMore, shows and hides the same
     * four views.
     */
    override fun onReady() {
        binding.ivSM.visibility = View.GONE
        binding.ivTheme.visibility = View.GONE
        binding.ivSearch.visibility = View.GONE
        binding.clActions.visibility = View.GONE
    }

    override fun getTimeView(): Txt = binding.tvCurrentDuration

    override fun getTitleView(): Txt = binding.tvTitle

    override fun getDurationView(): Txt = binding.tvTotalDuration

    override fun getFavoriteIcon(): Img = binding.ivFavorite

    override fun getCircleArtView(): CircleImageView = binding.ivAlbumArt

    override fun getCircularSeekBar(): CircularSeekBar = binding.circularSeekBar

    override fun getMainCarousel(): CarouselRecyclerview = binding.typeSelector.carouselLibrary

    override fun initViews() {
        // Throws NullPointerException if the base has not set playerControls before calling
        // initViews.
        val controls = playerControls!!
        controls.bindSlideMenu(binding.ivSM)
        controls.bindSearch(binding.ivSearch)
        controls.bindPlayButton(binding.ivPlayPause)
        // ivMore is wired here rather than through controls, and it only toggles the header views.
        binding.ivMore.setOnClickListener { onShuffleToggleClick(this) }
        controls.bindRepeatButton(binding.ivRepeat)
        controls.bindShuffleButton(binding.ivShuffle)
        controls.bindEqualizerButton(binding.ivEqualizer)
        controls.bindThemeButton(binding.ivTheme)
        controls.bindMenuClick(binding.ivOptions)
        controls.bindVisualizationButton(binding.ivVisualization)
        controls.bindInfoButton(binding.ivInfo)
        controls.bindFavoriteButton(binding.ivFavorite)

        binding.ivArrow.setOnClickListener { onBackClick(this)}

        // Album art opens the add-to-playlist dialog for the current song.
        binding.ivAlbumArt.setOnClickListener { onOptionsClick(this) }
        controls.bindNextButton(binding.ivNext)
        controls.bindPrevButton(binding.ivPrev)

        binding.typeSelector.ivTypeQueue.setOnClickListener { onQueueClick(this) }
        // The text label re-fires the icon's listener, so both open the queue through one handler.
        binding.typeSelector.tvTypeQueue.setOnClickListener { onQueueTabClick(this) }

        binding.typeSelector.ivTypeAlbum.setOnClickListener { onAlbumsClick(this) }
        binding.typeSelector.tvTypeAlbum.setOnClickListener { onAlbumsTabClick(this) }

        binding.typeSelector.ivTypeArtist.setOnClickListener { onArtistsClick(this) }
        binding.typeSelector.tvTypeArtist.setOnClickListener { onArtistsTabClick(this) }
    }

    /**
     * Each view flips on its own between VISIBLE and GONE; because onReady hides all four, they
     * stay in step unless other code changes one of them. A view that is INVISIBLE counts as not
     * visible and becomes VISIBLE.
     */
    private fun onShuffleToggleClick(fragment: NowPlayingFragment9) {
        fragment.binding.ivSM.visibility = if (fragment.binding.ivSM.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        fragment.binding.ivTheme.visibility = if (fragment.binding.ivTheme.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        fragment.binding.ivSearch.visibility = if (fragment.binding.ivSearch.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        fragment.binding.clActions.visibility = if (fragment.binding.clActions.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    private fun onBackClick(fragment: NowPlayingFragment9) {
        fragment.collapsePanel()
    }

    private fun onOptionsClick(fragment: NowPlayingFragment9) {
        // With no current song the click does nothing.
        val currentSong = SongsManager.getCurrentSong() ?: return
        AddToPlaylistDialog(fragment.ctx, fragment.childFragmentManager, currentSong)
    }

    private fun onQueueClick(fragment: NowPlayingFragment9) {
        fragment.openLibrary(LibraryType.QUEUE)
    }

    private fun onQueueTabClick(fragment: NowPlayingFragment9) {
        fragment.binding.typeSelector.ivTypeQueue.callOnClick()
    }

    private fun onAlbumsClick(fragment: NowPlayingFragment9) {
        fragment.openLibrary(LibraryType.ALBUMS)
    }

    private fun onAlbumsTabClick(fragment: NowPlayingFragment9) {
        fragment.binding.typeSelector.ivTypeAlbum.callOnClick()
    }

    private fun onArtistsClick(fragment: NowPlayingFragment9) {
        fragment.openLibrary(LibraryType.ARTISTS)
    }

    private fun onArtistsTabClick(fragment: NowPlayingFragment9) {
        fragment.binding.typeSelector.ivTypeArtist.callOnClick()
    }

}
