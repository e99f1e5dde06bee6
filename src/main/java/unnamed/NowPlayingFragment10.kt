/*
 * A now-playing screen built on NowPlayingBinding, which hands its views to the base fragment
 * through the overridden getters. The companion's show() creates an instance, copies the
 * controller and its callback id into it and swaps it into a container. initViews attaches the
 * player controls obtained from playerControls() to their buttons and sends each queue, album and
 * artist icon and label to openLibrary. The drawables and primaryViews getters build a new list
 * from the current binding on every read.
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

class NowPlayingFragment10 : BaseBindingFragment<NowPlayingBinding>() {

    /**
     * Each library type has an icon and a label, and both open the same LibraryType, so these
     * handlers come in pairs.
     */
    private fun onQueueIconClick(view: View) = openLibrary(LibraryType.QUEUE)
    private fun onQueueLabelClick(view: View) = openLibrary(LibraryType.QUEUE)
    private fun onAlbumsIconClick(view: View) = openLibrary(LibraryType.ALBUMS)
    private fun onAlbumsLabelClick(view: View) = openLibrary(LibraryType.ALBUMS)
    private fun onArtistsIconClick(view: View) = openLibrary(LibraryType.ARTISTS)
    private fun onArtistsLabelClick(view: View) = openLibrary(LibraryType.ARTISTS)

    companion object {
        // The tag is the fully qualified class name, so every instance shares it.
        fun getFragmentTag(): String = NowPlayingFragment10::class.java.name

        fun show(
            containerViewId: Int,
            fragmentManager: FragmentManager,
            uiController: UiController?,
            completion: (() -> Unit)? = null
        ) {
            // These fields are set before the transaction is committed, so they are already in
            // place when the fragment manager runs the fragment's lifecycle; mediaId stays null
            // when either uiController or its callback is null.
            val fragment = NowPlayingFragment10().apply {
                this.uiController = uiController
                setOnCloseListener(completion)
                fragmentTag = NowPlayingFragment10.getFragmentTag()
                mediaId = uiController?.callback?.id
            }
            // replace removes whatever fragment the container holds. commitAllowingStateLoss still
            // commits after the activity has saved its state, but a commit made then can be lost
            // if the activity is later restored.
            fragmentManager.beginTransaction()
                .replace(containerViewId, fragment)
                .commitAllowingStateLoss()
        }
    }

    /**
     * attachToParent is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun createBinding(container: ViewGroup?): NowPlayingBinding =
        NowPlayingBinding.inflate(layoutInflater, container, false)

    override fun getSlidingPanel(): SlidingUpPanelLayout = binding.slidingUpPanelLayout
    override fun getTimeView(): Txt = binding.tvCurrentDuration
    override fun getTitleView(): Txt = binding.headerLayout.tvTitle
    override fun getDurationView(): Txt = binding.tvTotalDuration
    override fun getArtView(): Img = binding.ivAlbumArt
    override fun getCircularSeekBar(): CircularSeekBar = binding.circularSeekBar
    /**
     * The panel art is the toggle image in the library layout, not the album art returned by
     * getArtView.
     */
    override fun getPanelArt(): Img = binding.libraryLayout.ivToggle

    override fun getFavoriteIcon(): Img = binding.ivFavorite
    override fun getMainCarousel(): CarouselRecyclerview = binding.libraryLayout.carouselLibrary

    override fun initViews() {
        // One controls object is fetched and then reused for every bind call below.
        val controls = playerControls()

        controls.bindSlideMenu(binding.headerLayout.ivSM)
        controls.bindSearch(binding.headerLayout.ivSearch)

        controls.bindPlayButton(binding.ivPlayPause)
        // The volume and options toggles each take both their icon and the layout they control
        // (rlVolume, clActions).
        controls.bindVolumeToggle(binding.ivVolume, binding.rlVolume)
        controls.bindOptionsToggle(binding.ivMore, binding.clActions)
        controls.bindRepeatButton(binding.ivRepeat)
        controls.bindShuffleButton(binding.ivShuffle)
        controls.bindEqualizerButton(binding.ivEqualizer)
        controls.bindThemeButton(binding.ivTheme)
        controls.bindOptionsButton(binding.ivOptions)
        controls.bindVisualizationButton(binding.ivVisualization)
        controls.bindInfoButton(binding.ivInfo)
        controls.bindFavoriteButton(binding.ivFavorite)
        controls.bindNextButton(binding.ivNext)
        controls.bindPrevButton(binding.ivPrev)

        binding.libraryLayout.ivTypeQueue.setOnClickListener { onQueueIconClick(it) }
        binding.libraryLayout.tvTypeQueue.setOnClickListener { onQueueLabelClick(it) }
        binding.libraryLayout.ivTypeAlbum.setOnClickListener { onAlbumsIconClick(it) }
        binding.libraryLayout.tvTypeAlbum.setOnClickListener { onAlbumsLabelClick(it) }
        binding.libraryLayout.ivTypeArtist.setOnClickListener { onArtistsIconClick(it) }
        binding.libraryLayout.tvTypeArtist.setOnClickListener { onArtistsLabelClick(it) }
    }

    /**
     * listOfNotNull drops any of the three views that has no background, so the list holds between
     * 0 and 3 entries.
     */
    override val drawables: List<Drawable> get() = listOfNotNull(
        binding.ivVisualization.background,
        binding.ivRepeat.background,
        binding.ivShuffle.background
    )

    /**
     * mutableListOf creates a new list on each read, so a caller that changes it does not change
     * what the fragment returns on the next read.
     */
    override val primaryViews: List<View> get() = mutableListOf(

        // Headers
        binding.headerLayout.ivSM, binding.headerLayout.tvTitle, binding.headerLayout.ivSearch,

        binding.tvCurrentDuration, binding.tvTotalDuration,

        binding.ivPlayPause,

        // Controls
        binding.ivEqualizer,
        binding.ivTheme,
        binding.ivVisualization,
        binding.ivOptions,
        binding.ivInfo,
        binding.ivRepeat,
        binding.ivMore,
        binding.ivShuffle,
        binding.ivVolume,
        binding.ivFavorite,

        binding.acivVolDown, binding.acivVolUp, binding.ivNext, binding.ivPrev,

        // Library
        binding.libraryLayout.ivToggle,
        binding.libraryLayout.ivTypeQueue,
        binding.libraryLayout.ivTypeAlbum,
        binding.libraryLayout.ivTypeArtist,
        binding.libraryLayout.tvTypeQueue,
        binding.libraryLayout.tvTypeAlbum,
        binding.libraryLayout.tvTypeArtist

    )

    /**
     * There is no declared return type; the type is inferred from binding.ivPlayPause. Like
     * getVisualizationIcon, it overrides nothing.
     */
    fun getPlayPauseIcon() = binding.ivPlayPause
    override fun getShuffleButton(): Img = binding.ivShuffle
    override fun getRepeatButton(): Img = binding.ivRepeat
    fun getVisualizationIcon(): Img = binding.ivVisualization
    /**
     * The queue carousel is binding.carousel, which is separate from the library carousel returned
     * by getMainCarousel.
     */
    override fun getQueueCarousel(): CarouselRecyclerview = binding.carousel
    override fun getFastScroller(): FastScroller = binding.libraryLayout.fastscroll
    /**
     * The seek bar given to the base class is the volume bar sbVolume.
     */
    override fun getSeekBar(): AppCompatSeekBar = binding.sbVolume
    override fun getRecyclerView(): RecyclerView = binding.libraryLayout.rvSongs
}
