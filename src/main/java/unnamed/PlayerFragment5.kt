/*
 * Builds a player screen on the PlayerBinding3 layout as a binding fragment. Most members are
 * overrides that return specific bound views, such as the title, timers, seek bars, carousels and
 * sliding panel, to the base class. The companion creates an instance, gives it the callback,
 * close listener, tag and media id, and then swaps it into a container. initViews wires buttons to
 * playerControls or to local handlers, onPlaybackSetup applies theme colours to a fixed set of
 * views, and onQueueUpdated reloads the album art for the current song. Private handlers show
 * panels by toggling a rack view together with them.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import siva.nimmala.carousel.CarouselRecyclerview
import siva.nimmala.fastscroll.FastScroller
import siva.nimmala.m7pro.ui.views.Img
import siva.nimmala.m7pro.ui.views.Txt

class PlayerFragment5 : BaseBindingFragment<PlayerBinding3>() {

    companion object {
        fun showInContainer(
            containerId: Int,
            fragmentManager: FragmentManager,
            dialogCallback: DialogCallback?,
            onDismiss: (() -> Unit)? = null
        ) {
            // All properties are set inside apply before the transaction, so the fragment carries
            // them when it is attached. commitAllowingStateLoss lets the replace run even after
            // the activity state is saved, but the change may then be lost on restore.
            PlayerFragment5().apply {
                uiController = dialogCallback
                setOnCloseListener(onDismiss)
                fragmentTag = PlayerFragment5.getTagName()
                // The id is null when dialogCallback or its callback is null.
                mediaId = dialogCallback?.callback?.id
            }.also { fragment ->
                fragmentManager
                    .beginTransaction()
                    .replace(containerId, fragment)
                    .commitAllowingStateLoss()
            }
        }
        /**
         * The fully qualified class name serves as the fragment tag, so every instance shares the
         * same tag.
         */
        fun getTagName(): String = PlayerFragment5::class.java.name
    }

    override fun createBinding(container: ViewGroup?): PlayerBinding3 {
        // The inflated view is not attached to the container, because the fragment manager adds
        // it.
        return PlayerBinding3.inflate(inflater, container, false)
    }

    override fun getTintColor(): Int? = ThemeManager.getInstance().primaryColor

    override fun getSlidingPanel(): SlidingUpPanelLayout = binding.slidingUpPanelLayout

    override fun getTitleView(): Txt = binding.tvTitle
    override fun getArtistView(): Txt = binding.tvAlbumArtist
    override fun getDurationView(): Txt = binding.tvTotalDuration
    override fun getTimeView(): Txt = binding.tvCurrentDuration
    fun getPlayIconRes(): Int? = ResourceIds.playIcon
    fun getPauseIconRes(): Int? = ResourceIds.pauseIcon

    override fun getProgressBar(): AppCompatSeekBar = binding.sbProgress
    override fun getSeekBar(): AppCompatSeekBar = binding.sbVolume

    override fun getFavoriteIcon(): Img = binding.ivFavorite
    override fun getPanelArt(): Img = binding.ivArrow
    fun getPlayPauseView(): Img = binding.ivPlayPause
    override fun getShuffleButton(): Img = binding.ivShuffle
    override fun getRepeatButton(): Img = binding.ivRepeat
    fun getVisualizationView(): Img = binding.ivVisualization

    /**
     * The list is rebuilt from the current binding on each read, and listOfNotNull drops any view
     * without a background, so it holds zero to three drawables.
     */
    override val drawables: List<Drawable> get() =
        listOfNotNull(binding.ivVisualization.background, binding.ivRepeat.background, binding.ivShuffle.background)

    /**
     * A new list of twelve views is built on each read: three library type icons, their three
     * labels and the six rack views.
     */
    override val primaryViews: List<View> get() =
        mutableListOf(binding.layoutLibrary.ivTypeQueue, binding.layoutLibrary.ivTypeAlbum, binding.layoutLibrary.ivTypeArtist, binding.layoutLibrary.tvTypeQueue, binding.layoutLibrary.tvTypeAlbum, binding.layoutLibrary.tvTypeArtist, binding.ivRack01, binding.ivRack02, binding.ivRack03, binding.ivRack04, binding.ivRack05, binding.ivRack06)

    override fun getQueueCarousel(): CarouselRecyclerview  = binding.carousel
    override fun getMainCarousel(): CarouselRecyclerview = binding.carouselLibrary
    override fun getFastScroller(): FastScroller = binding.layoutLibrary.fastscroll
    override fun getRecyclerView(): RecyclerView = binding.layoutLibrary.rvSongs


    /**
     * Passes 22 views in one call, covering the controls, the text fields, the two background
     * views and the arrow.
     */
    override fun onPlaybackSetup() {
        ThemeManager.getInstance().applyThemeColors(
            binding.ivPlayPause,
            binding.ivPrev,
            binding.ivNext ,
            binding.ivSM ,
            binding.tvTitle,
            binding.tvAlbumArtist,
            binding.tvCurrentDuration ,
            binding.tvTotalDuration,
            binding.ivFavorite,
            binding.ivShuffle ,
            binding.ivVolume ,
            binding.ivMore ,
            binding.ivSearch ,
            binding.ivTheme  ,
            binding.ivRepeat  ,
            binding.ivInfo  ,
            binding.ivOptions,
            binding.ivEqualizer ,
            binding.ivVisualization,
            binding.bgLeft,
            binding.bgRight,
            binding.ivArrow)
    }

    override fun onQueueUpdated(){
        Logger.trace()
        // Visibility follows the preference, and the image is requested only while the view is
        // shown.
        binding.ivAlbumArt.isVisible = !Preferences2.getInstance().isAlbumArtHidden()
        if (!Preferences2.getInstance().isAlbumArtHidden()) {
            // The data is null when no song is current. The placeholder resource stands in while
            // the artwork loads.
            binding.ivAlbumArt.load(
                data =  AppContainer.getCurrentSong()?.let { UriMapper.albumArtUri(it.albumId) },
                builder = {
                    transformations(ArtworkTransformation())
                    crossfade(true)
                    placeholder(ResourceIds.albumArtPlaceholder)
                }
            )
        }
    }

    override fun initViews() {
        playerControls.bindSlideMenu(binding.ivSM)
        playerControls.bindSearch(binding.ivSearch)
        playerControls.bindPlayButton(binding.ivPlayPause)
        binding.ivAlbumArt.setOnClickListener { onPressAlbumArt() }
        binding.ivMore.setOnClickListener { showQueue() }
        binding.ivVolume.setOnClickListener { showLib() }
        playerControls.bindRepeatButton(binding.ivRepeat)
        playerControls.bindShuffleButton(binding.ivShuffle)
        playerControls.bindEqualizerButton(binding.ivEqualizer)
        playerControls.bindThemeButton(binding.ivTheme)
        playerControls.bindOptionsButton(binding.ivOptions)
        playerControls.bindVisualizationButton(binding.ivVisualization)
        playerControls.bindInfoButton(binding.ivInfo)
        playerControls.bindFavoriteButton(binding.ivFavorite)
        binding.ivArrow.setOnClickListener { collapsePanel() }
        playerControls.bindNextButton(binding.ivNext)
        playerControls.bindPrevButton(binding.ivPrev)
        binding.layoutLibrary.ivTypeQueue.setOnClickListener { openLibrary(MediaCategory.QUEUE) }
        // Each label forwards its click to its icon through callOnClick, so icon and label both
        // open the same category.
        binding.layoutLibrary.tvTypeQueue.setOnClickListener {   binding.layoutLibrary.ivTypeQueue.callOnClick() }
        binding.layoutLibrary.ivTypeAlbum.setOnClickListener { openLibrary(MediaCategory.ALBUMS) }
        binding.layoutLibrary.tvTypeAlbum.setOnClickListener {  binding.layoutLibrary.ivTypeAlbum.callOnClick()  }
        binding.layoutLibrary.ivTypeArtist.setOnClickListener { openLibrary(MediaCategory.ARTISTS) }
        binding.layoutLibrary.tvTypeArtist.setOnClickListener { binding.layoutLibrary.ivTypeArtist.callOnClick() }
    }

    // Opens the options for the song that is playing, if any
    private fun onPressAlbumArt() {
        val song = AppContainer.getCurrentSong()
        if (song != null) {
            // The sheet is created only when a song is playing, with null and an empty callback as
            // its last two arguments.
            PlaybackSheet(requireActivity(), childFragmentManager, song, null) {}
        }
    }

    // Toggles the last rack view together with the more-options panel
    private fun showQueue() {
        // The rack view and the panel flip independently. Because showLib also flips ivRack06,
        // opening both panels restores it: visible, then more tapped makes it hidden, then volume
        // tapped makes it visible again while both panels are open.
        binding.ivRack06.isVisible = !binding.ivRack06.isVisible
        binding.clMoreOptions.isVisible = !binding.clMoreOptions.isVisible
    }

    // Toggles the last rack view together with the volume panel
    private fun showLib() {
        binding.ivRack06.isVisible = !binding.ivRack06.isVisible
        // The volume icon reaches this handler, which toggles rlVolume rather than any library
        // view.
        binding.rlVolume.isVisible = !binding.rlVolume.isVisible
    }
}
