/*
 * Player screen fragment backed by PlayerLayoutBinding. show creates it, hands it the
 * UiController, close listener, tag and title, then swaps it into a container. The get* overrides
 * and the drawables and primaryViews lists hand specific binding views to BaseBindingFragment.
 * initViews wires clicks and playerController bindings, and onPlaybackSetup applies the current
 * theme's tint and background colors. The repeat and shuffle hooks retint those buttons'
 * backgrounds.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import siva.nimmala.carousel.CarouselRecyclerview
import siva.nimmala.circularseekbar.CircularSeekBar
import siva.nimmala.fastscroll.FastScroller
import siva.nimmala.m7pro.ui.views.Img
import siva.nimmala.m7pro.ui.views.Txt
import siva.nimmala.m7pro.ui.views.VerticalSeekbar

class PlayerFragment7 : BaseBindingFragment<PlayerLayoutBinding>() {

    companion object {

        /**
         * Fully qualified class name, used as the fragment tag set in show.
         */
        val fragmentName: String = PlayerFragment7::class.java.name

        /**
         * Sets the controller, listener, tag and title on the new instance before committing the
         * replace. mediaTitle is null when the controller or its callback is null.
         * commitAllowingStateLoss lets the commit run after the host has saved its state, and in
         * that case the change can be lost on restore.
         */
        fun show(containerId: Int, fragmentManager: FragmentManager, uiController: UiController?, listener: (() -> Unit)?= null) {
            val fragment = PlayerFragment7()
            fragment.uiController = uiController
            fragment.setOnCloseListener(listener)
            fragment.fragmentTag = fragmentName
            fragment.mediaTitle = uiController?.getCallback()?.title
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(containerId, fragment).commitAllowingStateLoss()
        }
    }

    /**
     * Shows a toast carrying FragmentRoutes.fragmentName and does nothing when controller()
     * returns null.
     */
    private fun onAlbumClick(view: View) {
        controller()?.uiShowToast(FragmentRoutes.fragmentName)
    }

    private fun onArtistClick(view: View) {
        controller()?.uiShowToast(FolderSelectorFragment.fragmentName)
    }

    private fun onPanelToggle(view: View) {
        expandPanel()
    }

    /**
     * Builds the dialog only when AppContainer has a current song; otherwise the click does
     * nothing.
     */
    private fun onAddToPlaylistClick(view: View) {
        AppContainer.getCurrentSong() ?.let {
            AddToPlaylistDialog(hostContext, childFragmentManager, it)
        }
    }

    /**
     * attachToParent is false, so the inflated view is not attached to the container here.
     */
    override fun createBinding(container: ViewGroup?): PlayerLayoutBinding {
        return PlayerLayoutBinding.inflate(inflater(), container, false)
    }

    override fun getSlidingPanel(): SlidingUpPanelLayout =
        binding().slidingUpPanelLayout
    override fun getPanelArt(): Img =
        binding().ivArrow

    override fun getRepeatButton(): Img =
        binding().ivRepeat

    override fun getShuffleButton(): Img =
        binding().ivShuffle

    /**
     * Returns ivVisualization, not ivFavorite; the favorite icon comes from getFavoriteIcon.
     */
    override fun getFavoriteButton(): Img =
        binding().ivVisualization

    override fun getArtView(): Img =
        binding().ivAlbumArt

    override fun getTitleView(): Txt =
        binding().tvTitle

    override fun getTimeView(): Txt =
        binding().tvCurrentDuration

    override fun getDurationView(): Txt =
        binding().tvTotalDuration

    override fun getSeekBar(): VerticalSeekbar =
        binding().sbVolume

    override fun getFavoriteIcon(): Img =
        binding().ivFavorite

    override fun getCircularSeekBar(): CircularSeekBar =
        binding().circularSeekBar

    override fun getMainCarousel(): CarouselRecyclerview =
        binding().carouselLibrary

    override fun getTintColor(): Int? =
        ThemeManager.current().tintColor()

    /**
     * Built anew on each read from the backgrounds of ivVisualization, ivRepeat and ivShuffle, in
     * that order.
     */
    override val drawables: List<Drawable>
        get() {
            return mutableListOf(
                binding().ivVisualization.background,
                binding().ivRepeat.background,
                binding().ivShuffle.background
            )
        }
    /**
     * Also rebuilt on each read: the title, both side panel images, and the queue, album and
     * artist icons and labels in playerControls.
     */
    override val primaryViews: List<View>
        get() {
            return mutableListOf(
                binding().tvTitle, binding().ivPanelLeft, binding().ivPanelRight,
                binding().playerControls.ivTypeQueue,
                binding().playerControls.ivTypeAlbum,
                binding().playerControls.ivTypeArtist,
                binding().playerControls.tvTypeQueue,
                binding().playerControls.tvTypeAlbum,
                binding().playerControls.tvTypeArtist
            )
        }
    override fun getPlaceholderResId(): Int? =
        ResourceIds.placeholder
    override fun getDefaultPlaceholderResId(): Int? =
        ResourceIds.defaultPlaceholder

    override fun getBackgroundArt(): Img =
        binding().ivPlayPause

    override fun getFastScroller(): FastScroller =
        binding().playerControls.fastscroll
    override fun getRecyclerView(): RecyclerView =
        binding().playerControls.rvSongs

    /**
     * Each control is either bound through playerController or given a local click handler. Album
     * art taps go to the add-to-playlist handler, and the arrow expands the sliding panel.
     */
    override fun initViews() {
        playerController.also { controller ->
            controller.bindSlideMenu(binding().ivSM)
            controller.bindSearch(binding().ivSearch)
            binding().ivAlbums.setOnClickListener(this::onAlbumClick)
            binding().ivArtists.setOnClickListener(this::onArtistClick)
            binding().ivArrow.setOnClickListener(this::onPanelToggle)
            controller.bindPlayPause(binding().ivPlayPause)
            controller.bindVolumeToggle(binding().ivVolume, binding().rlVolume)
            controller.bindRepeatButton(binding().ivRepeat)
            controller.bindShuffleButton(binding().ivShuffle)
            controller.bindEqualizerButton(binding().ivEqualizer)
            controller.bindThemeButton(binding().ivTheme)
            controller.bindOptionsButton(binding().ivOptions)
            controller.bindVisualizationButton(binding().ivVisualization)
            controller.bindInfoButton(binding().ivInfo)
            controller.bindFavoriteButton(binding().ivFavorite)
            binding().ivAlbumArt.setOnClickListener(this::onAddToPlaylistClick)
            controller.bindNextButton(binding().ivNext)
            controller.bindPrevButton(binding().ivPrev)
        }
    }

    /**
     * Applies the current theme's tint to every listed icon and time label, then paints the
     * carousel and the arrow with the theme's background color. Views absent from this list keep
     * their own colors.
     */
    override fun onPlaybackSetup() {
        ThemeManager.current().applyTint(
            binding().ivSM, binding().ivSearch, binding().tvCurrentDuration, binding().tvTotalDuration, binding().ivEqualizer, binding().ivTheme,
            binding().ivVisualization, binding().ivOptions, binding().ivInfo, binding().ivRepeat, binding().ivShuffle, binding().ivVolume,
            binding().ivFavorite, binding().primaryImage, binding().secondaryImage, binding().ivAlbums, binding().ivArtists, binding().ivNext,
            binding().ivPrev, binding().ivPlayPause, binding().ivPanelMiddle, binding().ivArrow
        )
        binding().carouselLibrary.setBackgroundColor(ThemeManager.current().backgroundColor())
        binding().ivArrow.setBackgroundColor(ThemeManager.current().backgroundColor())
    }
    /**
     * Retints only the repeat button background, which is also the second entry in drawables.
     */
    override fun onRepeatUpdated() {
         ThemeManager.current().tintBackground(binding().ivRepeat.background)
    }

    /**
     * Same as onRepeatUpdated for the shuffle background, which is third in drawables.
     */
    override fun onShuffleUpdated() {
          ThemeManager.current().tintBackground(binding().ivShuffle.background)
    }

}
