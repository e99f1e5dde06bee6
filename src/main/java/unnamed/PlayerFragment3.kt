/*
 * Binds a player dialog layout to the base fragment's hooks, where each getter reads a view from
 * the inflated binding on every call. The companion creates the fragment, fills in its callbacks,
 * tag and media id, then swaps it into a container. initViews connects the controls and library
 * tabs to their click handlers. onQueueUpdated refreshes the title and artwork for the current
 * song.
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
import coil.size.Scale
import com.commit451.coiltransformations.MaskTransformation
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import siva.nimmala.carousel.CarouselRecyclerview
import siva.nimmala.fastscroll.FastScroller
import siva.nimmala.m7pro.ui.views.Img
import siva.nimmala.m7pro.ui.views.Txt
import siva.nimmala.m7pro.ui.views.VerticalSeekbar

class PlayerFragment3 : BaseBindingFragment<PlayerDialogBinding>() {

    override fun createBinding(container: ViewGroup?): PlayerDialogBinding =
        PlayerDialogBinding.inflate(inflater, container, false)

    override fun getSlidingPanel(): SlidingUpPanelLayout =
        binding.slidingUpPanelLayout
    override fun getPanelArt(): Img =
        binding.ivArrow
    override fun getRepeatButton(): Img =
        binding.ivRepeat
    override fun getShuffleButton(): Img =
        binding.ivShuffle
    val visualizationButton: Img
        get() = binding.ivVisualization
    override fun getFavoriteIcon(): Img =
        binding.ivFavorite
    val playPauseButton: Img
        get() = binding.ivPlayPause
    override fun getTitleView(): Txt =
        binding.tvTitle
    override fun getTimeView(): Txt =
        binding.tvCurrentDuration
    override fun getDurationView(): Txt =
        binding.tvTotalDuration
    override fun getSeekBar(): VerticalSeekbar =
        binding.sbVolume
    override fun getProgressBar(): AppCompatSeekBar =
        binding.sbProgress
    override fun getMainCarousel(): CarouselRecyclerview =
        binding.carouselLibrary

    override fun getRecyclerView(): RecyclerView =
        binding.libraryPanel.rvSongs
    override fun getFastScroller(): FastScroller =
        binding.libraryPanel.fastscroll

    val playIconRes: Int?
        get() = Drawables.icPlay
    val pauseIconRes: Int?
        get() = Drawables.icPause

    /**
     * A new empty list is returned on every call, so this player has no secondary views.
     */
    override fun getSecondaryViews(): List<View> =
        ArrayList()

    /**
     * listOfNotNull drops any view whose background is null, so this list can hold fewer than
     * three drawables.
     */
    override val drawables: List<Drawable>
        get() = listOfNotNull(
            binding.ivVisualization.background,
            binding.ivRepeat.background,
            binding.ivShuffle.background
        )

    /**
     * The getter builds a new list on each read, so edits to the returned list are lost on the
     * next read.
     */
    override val primaryViews: List<View>
        get() = mutableListOf(
            binding.tvTitle,
            binding.tvCurrentDuration,
            binding.tvTotalDuration,
            binding.ivPlayPause,
            binding.ivPrev,
            binding.ivNext,
            binding.ivVolumeDown,
            binding.ivSM,
            binding.ivFavorite,
            binding.ivShuffle,
            binding.ivSearch,
            binding.ivAlbumArtBG,
            binding.ivOptionsBG,
            binding.ivMore,
            binding.ivRepeat,
            binding.ivInfo,
            binding.ivOptions,
            binding.ivVisualization,
            binding.ivArrow,
            binding.libraryPanel.ivTypeQueue,
            binding.libraryPanel.ivTypeAlbum,
            binding.libraryPanel.ivTypeArtist,
            binding.libraryPanel.tvTypeQueue,
            binding.libraryPanel.tvTypeAlbum,
            binding.libraryPanel.tvTypeArtist
        )

    companion object PlayerDialogLauncher {

        // A null dialogCallback also leaves mediaId null. commitAllowingStateLoss lets the replace
        // go through even after the host has saved its state, but that change may then be lost
        // when the state is restored.
        fun show(id: Int, fragmentManager: FragmentManager, dialogCallback: DialogCallback?, callback: (() -> Unit)? = null) {
            PlayerFragment3().let { player ->
                player.uiController = dialogCallback
                player.onClose = callback
                player.fragmentTag = tag()
                player.mediaId = dialogCallback?.callback?.id

                fragmentManager
                    .beginTransaction()
                    .replace(id, player)
                    .commitAllowingStateLoss()
            }

        }

        // Uses the fully qualified class name, and show stores this same string as fragmentTag.
        fun tag(): String {
            return PlayerFragment3::class.java.name
        }
    }

    /**
     * Hides the options group at start, so the playback controls are what the user sees first.
     */
    override fun onReady() {
        binding.groupOptions.isVisible = false
    }

    fun updateExtras() {
    }

    override fun initViews() {
        controls.bindSlideMenu(binding.ivSM)
        controls.bindSearch(binding.ivSearch)
        controls.bindPlayPause(binding.ivPlayPause)
        binding.ivAlbumArt.setOnClickListener {
            // Does nothing when there is no current song.
            PlayerManager.currentSong()?.let { song ->
                MusicInfoDialogHolder(fragmentContext, song, childFragmentManager).show()
            }
        }
        // Swaps the playback controls for the options group and back.
        binding.ivMore.setOnClickListener {
            // Each view flips on its own, so the options group and the three controls only swap
            // places if they start in opposite states.
            binding.groupOptions.isVisible = !binding.groupOptions.isVisible
            binding.ivPlayPause.isVisible = !binding.ivPlayPause.isVisible
            binding.ivPrev.isVisible = !binding.ivPrev.isVisible
            binding.ivNext.isVisible = !binding.ivNext.isVisible
        }
        controls.bindRepeatButton(binding.ivRepeat)
        controls.bindShuffleButton(binding.ivShuffle)
        controls.bindOptionsButton(binding.ivOptions)
        controls.bindVisualizationButton(binding.ivVisualization)
        controls.bindInfoButton(binding.ivInfo)
        controls.bindFavoriteButton(binding.ivFavorite)
        binding.ivArrow.setOnClickListener { togglePanel() }
        controls.bindNextButton(binding.ivNext)
        controls.bindPrevButton(binding.ivPrev)
        binding.libraryPanel.ivTypeQueue.setOnClickListener { openLibrary(LibraryType.QUEUE) }
        // Each text label forwards its click to its icon, so both open the same library type.
        binding.libraryPanel.tvTypeQueue.setOnClickListener { binding.libraryPanel.ivTypeQueue.callOnClick() }
        binding.libraryPanel.ivTypeAlbum.setOnClickListener { openLibrary(LibraryType.ALBUMS) }
        binding.libraryPanel.tvTypeAlbum.setOnClickListener { binding.libraryPanel.ivTypeAlbum.callOnClick() }
        binding.libraryPanel.ivTypeArtist.setOnClickListener { openLibrary(LibraryType.ARTISTS) }
        binding.libraryPanel.tvTypeArtist.setOnClickListener { binding.libraryPanel.ivTypeArtist.callOnClick() }
    }

    override fun onQueueUpdated() {
        // Falls back to an empty title when there is no current song.
        val title = PlayerManager.currentSong()?.title ?: ""
        // Titles longer than 60 characters are shortened.
        if (title.length > 60) {
            // The range 0..60 includes both ends, so a 70-character title becomes its first 61
            // characters plus "...". Titles of 60 characters or fewer are not written here.
            binding.tvTitle.text = "${title.subSequence(0..60)}..."
        }

        // When artwork is hidden, the placeholder is used. Otherwise the album art URI of the
        // current song is used, or null when there is no song.
        val artwork: Any? = if (AppSettings.getInstance().isArtworkHidden()) {
            PlaceholderRes.albumArt
        } else {
            PlayerManager.currentSong()?.let { MediaUtils.albumArtUri(it.albumId) }
        }

        // Scale.FILL makes the image fill the view, and MaskTransformation clips it to the shape
        // of the album art mask drawable.
        binding.ivAlbumArt.load(artwork) {
            scale(Scale.FILL)
            transformations(MaskTransformation(fragmentContext, Drawables.albumArtMask))
        }
    }

}
