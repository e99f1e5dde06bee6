/*
 * Supplies a player screen built from a PlayerBinding4 layout to its base fragment. The overridden
 * getters and lists hand specific binding views to shared base code, onPlaybackSetup splits the
 * buttons between two theming calls depending on ThemeManager's mode, and initViews attaches click
 * handlers. Category icons in the mini player call onCategoryChanged with a LibraryType, and their
 * text labels forward clicks to those icons so both act alike. Two buttons only flip visibility:
 * one for a group of six controls and one for the volume panel.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import siva.nimmala.carousel.CarouselRecyclerview
import siva.nimmala.fastscroll.FastScroller
import siva.nimmala.m7pro.ui.views.CircleImageView
import siva.nimmala.m7pro.ui.views.Img
import siva.nimmala.m7pro.ui.views.Txt

class PlayerFragment6 : BaseBindingFragment<PlayerBinding4>() {

    companion object {

        /**
         * Shows a new instance of this fragment in the given container
         */
        fun show(containerId: Int, fragmentManager: FragmentManager, callback: DialogCallback?, onDismiss: (() -> Unit)? = null) {
            // The callback, dismiss action, tag and title are stored on the instance before it is
            // committed; mediaTitle is null when callback or its inner callback is null.
            val fragment = PlayerFragment6()
            fragment.uiController = callback
            fragment.onClose = onDismiss
            fragment.fragmentTag = getFragmentTag()
            fragment.mediaTitle = callback?.callback?.title
            // replace removes whatever fragment occupies containerId; commitAllowingStateLoss lets
            // the commit run even after the host has saved its state, so the change may be lost if
            // that state is restored.
            fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss()
        }

        /**
         * Get this fragment's tag
         */
        fun getFragmentTag(): String {
            // The fully qualified class name, so every call returns the same tag.
            return PlayerFragment6::class.java.name
        }
    }

    override fun getSlidingPanel(): SlidingUpPanelLayout = binding.slidingUpPanelLayout

    override fun getPanelArt(): Img = binding.miniPlayer.ivToggle
    override fun getTimeView(): Txt = binding.tvCurrentDuration
    override fun getTitleView(): Txt = binding.tvTitle
    override fun getDurationView(): Txt = binding.tvTotalDuration
    override fun getRepeatButton(): Img = binding.ivRepeat
    override fun getShuffleButton(): Img = binding.ivShuffle
    override fun getFavoriteButton(): Img = binding.ivVisualization
    override fun getFavoriteIcon(): Img = binding.ivFavorite
    override fun getCircleArtView(): CircleImageView = binding.ivAlbumArt
    override fun getSeekBar(): AppCompatSeekBar = binding.sbVolume
    override fun getProgressBar(): AppCompatSeekBar = binding.sbProgress
    override fun getMainCarousel(): CarouselRecyclerview = binding.miniPlayer.carouselLibrary
    /**
     * Built anew on every read, so changes to the returned list are not kept; listOfNotNull drops
     * any of the three views that has no background.
     */
    override val drawables: MutableList<Drawable> get() = listOfNotNull(binding.ivVisualization.background, binding.ivRepeat.background, binding.ivShuffle.background).toMutableList()
    /**
     * Also a fresh list on each read, holding the text views and the mini player category views.
     */
    override val primaryViews: MutableList<View> get() = mutableListOf(
        binding.tvTitle,
        binding.tvCurrentDuration,
        binding.tvTotalDuration,
        binding.miniPlayer.ivTypeQueue,
        binding.miniPlayer.ivTypeAlbum,
        binding.miniPlayer.ivTypeArtist,
        binding.miniPlayer.tvTypeQueue,
        binding.miniPlayer.tvTypeAlbum,
        binding.miniPlayer.tvTypeArtist,
        binding.miniPlayer.ivToggle,
    )

    override fun getPlaceholderResId() = ResourceIds.placeholder
    override fun getDefaultPlaceholderResId() = ResourceIds.defaultPlaceholder
    override fun getBackgroundArt(): Img = binding.ivPlayPause
    override fun getQueueCarousel(): CarouselRecyclerview = binding.carousel
    override fun getFastScroller(): FastScroller = binding.miniPlayer.fastscroll
    override fun getRecyclerView(): RecyclerView = binding.miniPlayer.rvSongs

    override fun onPlaybackSetup() {
        // Night and Day put imgQueue through applyTheme and the seventeen control views through
        // applyThemeColors; every other mode swaps the two roles.
        when (ThemeManager.instance.mode) {
            AppMode.Night, AppMode.Day -> {
                ThemeManager.instance.applyTheme(binding.imgQueue)
                ThemeManager.instance.applyThemeColors(binding.ivPlayPause, binding.ivPrev, binding.ivNext, binding.ivSM, binding.ivFavorite, binding.ivShuffle, binding.imgClose, binding.imgRepeat, binding.ivSearch, binding.ivTheme, binding.ivRepeat, binding.ivInfo, binding.ivOptions, binding.ivEqualizer, binding.ivVisualization, binding.imgBack, binding.imgMenu)
            }

            else -> {
                ThemeManager.instance.applyTheme(binding.ivPlayPause, binding.ivPrev, binding.ivNext, binding.ivSM, binding.ivFavorite, binding.ivShuffle, binding.imgClose, binding.imgRepeat, binding.ivSearch, binding.ivTheme, binding.ivRepeat, binding.ivInfo, binding.ivOptions, binding.ivEqualizer, binding.ivVisualization, binding.imgBack, binding.imgMenu)
                ThemeManager.instance.applyThemeColors(binding.imgQueue)
            }
        }
    }

    override fun createBinding(container: ViewGroup?): PlayerBinding4 {
        // attachToParent is false, so the container is used only for layout parameters.
        return PlayerBinding4.inflate(inflater, container, false)
    }

    /**
     * Runs with playerController as the implicit receiver for the bind calls; each binds one
     * button, and the remaining lines attach listeners directly.
     */
    override fun initViews() = with(playerController) {
        bindSlideMenu(binding.ivSM)
        bindSearch(binding.ivSearch)
        bindPlayButton(binding.ivPlayPause)
        binding.ivAlbumArt.setOnClickListener { openMenu(it) }
        binding.imgRepeat.setOnClickListener { toggleControls(it) }
        binding.imgClose.setOnClickListener { toggleVolume(it) }
        bindRepeatButton(binding.ivRepeat)
        bindShuffleButton(binding.ivShuffle)
        bindEqualizerButton(binding.ivEqualizer)
        bindThemeButton(binding.ivTheme)
        bindOptionsButton(binding.ivOptions)
        bindVisualizationButton(binding.ivVisualization)
        bindInfoButton(binding.ivInfo)
        bindFavoriteButton(binding.ivFavorite)
        bindNextButton(binding.ivNext)
        bindPrevButton(binding.ivPrev)
        binding.miniPlayer.ivTypeQueue.setOnClickListener { openQueue(it) }
        binding.miniPlayer.tvTypeQueue.setOnClickListener { clickQueueType(it) }
        binding.miniPlayer.ivTypeAlbum.setOnClickListener { openAlbums(it) }
        binding.miniPlayer.tvTypeAlbum.setOnClickListener { clickAlbumType(it) }
        binding.miniPlayer.ivTypeArtist.setOnClickListener { openArtists(it) }
        binding.miniPlayer.tvTypeArtist.setOnClickListener { clickArtistType(it) }
    }

    private fun openMenu(view: View) {
        // Does nothing when no song is current; otherwise builds an AddToPlaylistDialog for that
        // song with the child fragment manager.
        val song = AppContainer.getCurrentSong() ?: return
        AddToPlaylistDialog(fragmentContext, childFragmentManager, song)
    }

    /**
     * Flips each of the six views on its own, so views that start in different states stay in
     * opposite states after every tap.
     */
    private fun toggleControls(view: View) {
        binding.ivTheme.visibility = if (binding.ivTheme.isVisible) View.GONE else View.VISIBLE
        binding.ivVisualization.visibility = if (binding.ivVisualization.isVisible) View.GONE else View.VISIBLE
        binding.ivRepeat.visibility = if (binding.ivRepeat.isVisible) View.GONE else View.VISIBLE
        binding.ivOptions.visibility = if (binding.ivOptions.isVisible) View.GONE else View.VISIBLE
        binding.ivInfo.visibility = if (binding.ivInfo.isVisible) View.GONE else View.VISIBLE
        binding.ivEqualizer.visibility = if (binding.ivEqualizer.isVisible) View.GONE else View.VISIBLE
    }

    private fun toggleVolume(view: View) {
        // Shows or hides the volume panel on each tap of imgClose.
        binding.rlVolume.visibility = if (binding.rlVolume.isVisible) View.GONE else View.VISIBLE
    }

    private fun openQueue(view: View) {
        onCategoryChanged(LibraryType.QUEUE)
    }

    private fun clickQueueType(view: View) {
        // Forwards the label click to the icon's listener, so tapping either the label or the icon
        // leads to openQueue.
        binding.miniPlayer.ivTypeQueue.callOnClick()
    }

    private fun openAlbums(view: View) {
        onCategoryChanged(LibraryType.ALBUMS)
    }

    private fun clickAlbumType(view: View) {
        // Same forwarding as the queue label, ending in openAlbums.
        binding.miniPlayer.ivTypeAlbum.callOnClick()
    }

    private fun openArtists(view: View) {
        onCategoryChanged(LibraryType.ARTISTS)
    }

    private fun clickArtistType(view: View) {
        // Same forwarding as the queue label, ending in openArtists.
        binding.miniPlayer.ivTypeArtist.callOnClick()
    }
}
