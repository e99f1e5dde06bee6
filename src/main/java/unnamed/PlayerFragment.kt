/*
 * Shows the player screen inside a sliding-up panel and gives the base fragment its views, each
 * read from the current binding through the overridden getters and properties. showIn builds the
 * fragment and sets its callback, close listener, tag and title before adding it to the container.
 * initViews then connects the controls: most buttons go to playerControls(), and the library tabs
 * go to openLibrary. The options group is the only view state kept here. It is hidden in onReady,
 * and both ivMore and the root layout toggle it.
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
import siva.nimmala.fastscroll.FastScroller
import siva.nimmala.m7pro.ui.views.Img
import siva.nimmala.m7pro.ui.views.VerticalSeekbar
import siva.nimmala.m7pro.ui.views.VerticalText

class PlayerFragment : BaseBindingFragment<SlidingPanelBinding>() {

    companion object {
        /**
         * Evaluates to the fully qualified class name, so every instance made by showIn gets the
         * same tag.
         */
        val fragmentTag: String
            get() = PlayerFragment::class.java.name

        /**
         * A null callback still shows the fragment, but then uiController and mediaTitle are both
         * null.
         */
        fun showIn(
            containerId: Int,
            fragmentManager: FragmentManager,
            callback: DialogCallback?,
            onResult: (() -> Unit)? = null
        ) {
            val fragment = PlayerFragment()
            fragment.uiController = callback
            fragment.setOnCloseListener(onResult)
            fragment.fragmentTag = fragmentTag
            val item = callback?.getCallback()
            fragment.mediaTitle = item?.name
            // replace removes any fragment already in the container. commitAllowingStateLoss lets
            // the commit run after the host's state is saved, so the change can be lost if that
            // state is restored.
            fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss()
        }
    }

    override fun createBinding(container: ViewGroup?) =
        SlidingPanelBinding.inflate(inflater(), container, false)

    override fun getSlidingPanel(): SlidingUpPanelLayout =
        requireBinding().slidingUpPanelLayout

    override fun getFastScroller(): FastScroller =
        requireBinding().innerPanel.fastscroll

    override fun getRecyclerView(): RecyclerView =
        requireBinding().innerPanel.rvSongs
    /**
     * Returns a new empty list on each call, so this screen has no secondary views.
     */
    override fun getSecondaryViews(): List<View>  =
        ArrayList()

    /**
     * listOfNotNull drops any view with no background, so the list holds between zero and three
     * drawables.
     */
    override val drawables: List<Drawable> get() = listOfNotNull(
        requireBinding().ivVisualization.background,
        requireBinding().ivRepeat.background,
        requireBinding().ivShuffle.background
    )

    override fun getRepeatButton(): Img =
        requireBinding().ivRepeat
    override fun getShuffleButton(): Img =
        requireBinding().ivShuffle
    override fun getArtView(): Img =
        requireBinding().ivAlbumArt
    fun getPlayPauseIcon(): Img =
        requireBinding().ivPlayPause

    /**
     * Nullable: the value comes straight from ResourceIds and is not checked here.
     */
    fun getPlayIconRes(): Int?  =
        ResourceIds.playIcon

    fun getPauseIconRes(): Int?  =
        ResourceIds.pauseIcon
    fun getVisualizationIcon(): Img =
        requireBinding().ivVisualization

    override fun getTimeView(): VerticalText =
        requireBinding().tvCurrentDuration

    override fun getTitleView(): VerticalText =
        requireBinding().tvTitle

    override fun getDurationView(): VerticalText =
        requireBinding().tvTotalDuration

    /**
     * Only long titles are rewritten here. For a 70-character title, characters 0 to 60 are kept
     * and "..." is added, giving 64 characters. A title of 60 characters or fewer, or a missing
     * song, leaves tvTitle as it is.
     */
    override fun onQueueUpdated() {
        val currentTitle = SongsManager.getCurrentSong()?.title.orEmpty()
        val maxLength = 60
        if (currentTitle.length > maxLength) {
            // The range is inclusive, so maxLength + 1 characters are kept
            val shortenedTitle = currentTitle.subSequence(0..maxLength).toString() + "..."
            requireBinding().tvTitle.text = shortenedTitle
        }
    }

    override fun getFavoriteIcon(): Img =
        requireBinding().ivFavorite

    override fun getProgressBar(): AppCompatSeekBar =
        requireBinding().sbProgress

    override fun getSeekBar(): VerticalSeekbar =
        requireBinding().sbVolume

    override fun getMainCarousel(): CarouselRecyclerview =
        requireBinding().carouselLibrary

    /**
     * Builds a new list on every read, with the player's controls, labels and inner-panel tab
     * views in a fixed order.
     */
    override val primaryViews: List<View> get() {
        return mutableListOf(
            requireBinding().tvTitle, requireBinding().tvCurrentDuration, requireBinding().tvTotalDuration,
            requireBinding().ivPlayPause, requireBinding().ivPrev, requireBinding().ivNext, requireBinding().ivSM,
            requireBinding().ivFavorite, requireBinding().ivShuffle, requireBinding().ivTheme,
            requireBinding().ivSearch, requireBinding().ivMore, requireBinding().ivRepeat, requireBinding().ivInfo,
            requireBinding().ivOptions, requireBinding().ivEqualizer, requireBinding().ivVisualization, requireBinding().ivArrow,
            requireBinding().innerPanel.ivTypeQueue,
            requireBinding().innerPanel.ivTypeAlbum,
            requireBinding().innerPanel.ivTypeArtist,
            requireBinding().innerPanel.tvTypeQueue,
            requireBinding().innerPanel.tvTypeAlbum,
            requireBinding().innerPanel.tvTypeArtist
        )
    }

    override fun getPanelArt(): Img =
        requireBinding().ivArrow

    fun releaseResources() {

    }
    /**
     * Starts with the options group hidden, so the first tap on ivMore or the root layout shows
     * it.
     */
    override fun onReady() {
         requireBinding().groupOptions.visibility = View.GONE
    }
    override fun initViews() {
        playerControls().bindSlideMenu(requireBinding().ivSM)

        playerControls().bindSearch(requireBinding().ivSearch)

        playerControls().bindPlayPause(requireBinding().ivPlayPause)

        requireBinding().ivAlbumArt.setOnClickListener { v: View -> showSongMenu(v) }
        // Toggles the options group: VISIBLE becomes GONE, and any other state, INVISIBLE
        // included, becomes VISIBLE.
        requireBinding().ivMore.setOnClickListener { v ->
            requireBinding()
            .groupOptions.visibility = if (requireBinding()
                .groupOptions.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        // Does the same toggle as ivMore, so a tap anywhere on the root layout that no child
        // handles also opens or closes the options group.
        requireBinding().rootLayout.setOnClickListener {  v ->
            requireBinding()
            .groupOptions.visibility = if (requireBinding()
                .groupOptions.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        playerControls().bindRepeatButton(requireBinding().ivRepeat)
        playerControls().bindShuffleButton(requireBinding().ivShuffle)
        playerControls().bindEqualizerButton(requireBinding().ivEqualizer)
        playerControls().bindOptionsButton(requireBinding().ivOptions)
        playerControls().bindThemeButton(requireBinding().ivTheme)
        playerControls().bindVisualizationButton(requireBinding().ivVisualization)
        playerControls().bindInfoButton(requireBinding().ivInfo)
        playerControls().bindFavoriteButton(requireBinding().ivFavorite)
        requireBinding().ivArrow.setOnClickListener { v: View -> onArrowClick(v) }

        playerControls().bindNextButton(requireBinding().ivNext)
        playerControls().bindPrevButton(requireBinding().ivPrev)
        // Each tab has an icon and a label. The label handlers just click the icon, so the icon
        // listener alone decides what the tab does.
        requireBinding().innerPanel.ivTypeQueue.setOnClickListener { v: View -> onQueueTypeClick(v) }
        requireBinding().innerPanel.tvTypeQueue.setOnClickListener { v: View -> onQueueLabelClick(v) }
        requireBinding().innerPanel.ivTypeAlbum.setOnClickListener { v: View -> onAlbumsTypeClick(v) }
        requireBinding().innerPanel.tvTypeAlbum.setOnClickListener { v: View -> onAlbumLabelClick(v) }
        requireBinding().innerPanel.ivTypeArtist.setOnClickListener { v: View -> onArtistsTypeClick(v) }
        requireBinding().innerPanel.tvTypeArtist.setOnClickListener { v: View -> onArtistLabelClick(v) }
    }

    /**
     * Opens the add-to-playlist dialog for the current song, or does nothing when no song is
     * current.
     */
    private fun showSongMenu(view:View){
        val currentSong = SongsManager.getCurrentSong()
        currentSong?.let { AddToPlaylistDialog(hostContext, childFragmentManager, it) }

    }
    /**
     * callOnClick runs the icon's listener set in initViews, so this opens the artists library.
     */
    private fun onArtistLabelClick(v:View){
        requireBinding().innerPanel.ivTypeArtist.callOnClick()
    }
    private fun onArrowClick(v:View) {
        collapsePanel()
    }

    private fun onQueueTypeClick(v:View){
        openLibrary(LibraryType.QUEUE)
    }
    /**
     * Forwards to the queue icon, whose listener opens the queue library.
     */
    private fun onQueueLabelClick(v:View){
        requireBinding().innerPanel.ivTypeQueue.callOnClick()
    }

    private fun onAlbumsTypeClick(v:View){
        openLibrary(LibraryType.ALBUMS)
    }
    /**
     * Forwards to the album icon, whose listener opens the albums library.
     */
    private fun onAlbumLabelClick(v:View){
        requireBinding().innerPanel.ivTypeAlbum.callOnClick()
    }

    /**
     * Reached by tapping the artist icon directly, or through onArtistLabelClick.
     */
    private fun onArtistsTypeClick(v:View){
        openLibrary(LibraryType.ARTISTS)
    }
}
