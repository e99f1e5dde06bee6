package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import siva.nimmala.fastscroll.FastScroller
import siva.nimmala.m7pro.ui.views.Img

/**
 * Fills the base fragment's view hooks from NowPlayingBinding and wires each control in
 * bindControls.
 */
class NowPlayingFragment8 : BaseBindingFragment<NowPlayingBinding>() {

    override fun inflateBinding(container: ViewGroup?) = NowPlayingBinding.inflate(layoutInflater, container, false)

    override val tintColor: Int? get() = ThemeColors2.c
    override val tintColorAlt: Int? get() = ThemeColors2.d
    override val txtView get() = binding.tvCurrentDuration
    override val totalTxtView get() = binding.tvTotalDuration
    override val titleTxtView get() = binding.tvTitle
    override val albumTxtView get() = binding.tvAlbum
    override val playPauseImgView get() = binding.ivPlayPause
    override val sbVolume get() = binding.sbVolume
    override val slidingUpPanel get() = binding.slidingUpPanelLayout
    override val repeatBtn: Img get() = binding.ivRepeat
    override val shuffleBtn: Img get() = binding.ivShuffle
    override val visualizationIV: Img get() = binding.ivVisualization
    override val recyclerView: RecyclerView get() = binding.songsLayout.rvSongs
    override val fastScrollerView: FastScroller get() = binding.songsLayout.fastscroll
    /**
     * A fresh list is built on each read, so it always reflects the current binding's backgrounds.
     */
    override val allButtonBackgrounds: List<Drawable?> get() = mutableListOf(
            binding.ivVisualization.background,
            binding.ivRepeat.background,
            binding.ivShuffle.background
        )
    /**
     * Rebuilt on every access from the current binding, so it must only be read while the view
     * exists.
     */
    override val allViews: List<View?>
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
    override val favoriteButton: Img get() = binding.ivFavorite
    override val circularSeekBar: AppCompatSeekBar get() = binding.circularSeekBar
    override fun bindControls() {
        bc.bindSlideMenu(binding.ivSM)
        bc.bindSearch(binding.ivSearch)
        bc.bindPlayButton(binding.ivPlayPause)
        bc.bindVolumeToggle(binding.ivVolume, binding.rlVolume)
        // This toggle is handled here rather than through bc, since it only changes visibility
        // inside this layout.
        binding.ivMore.setOnClickListener { v -> toggleControlVisibility(v) }
        bc.bindRepeatClick(binding.ivRepeat)
        bc.bindShuffleClick(binding.ivShuffle)
        bc.bindEqualizerClick(binding.ivEqualizer)
        bc.bindThemeClick(binding.ivTheme)
        bc.bindOptionsClick(binding.ivOptions)
        bc.bindVisualizationClick(binding.ivVisualization)
        bc.bindInfoClick(binding.ivInfo)
        bc.bindFavoriteButton(binding.ivFavorite)
        bc.bindNextClick(binding.ivNext)
        bc.bindPrevClick(binding.ivPrev)
        binding.songsLayout.ivTypeQueue.setOnClickListener { v -> onTypeQueueIconClick(v) }
        binding.songsLayout.tvTypeQueue.setOnClickListener { v -> onTypeQueueTextClick(v) }
        binding.songsLayout.ivTypeAlbum.setOnClickListener { v -> onTypeAlbumIconClick(v) }
        binding.songsLayout.tvTypeAlbum.setOnClickListener { v -> onTypeAlbumTextClick(v) }
        binding.songsLayout.ivTypeArtist.setOnClickListener { v -> onTypeArtistIconClick(v) }
        binding.songsLayout.tvTypeArtist.setOnClickListener { v -> onTypeArtistTextClick(v) }
        bc.bindCategoryClick(binding.ivAllSongs, LibraryType.ALL_SONGS)
        bc.bindCategoryClick(binding.ivAlbums, LibraryType.ALBUMS)
        bc.bindCategoryClick(binding.ivArtists, LibraryType.ARTISTS)
        bc.bindCategoryClick(binding.ivFavourites, LibraryType.FAVORITES)
        bc.bindCategoryClick(binding.ivPlaylists, LibraryType.PLAYLISTS)
        bc.bindCategoryClick(binding.ivNewSongs, LibraryType.NEW_SONGS)
        bc.bindCategoryClick(binding.ivGenres, LibraryType.GENRES)
        bc.bindCategoryClick(binding.ivRecent, LibraryType.RECENT)
        bc.bindCategoryClick(binding.ivFolders, LibraryType.FOLDERS)
    }

    /**
     * Flips each of the five buttons independently, so they stay in sync only if they start with
     * the same visibility.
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
     * Icon and text of each type row do the same thing, so either tap opens the library and closes
     * the panel.
     */
    private fun onTypeQueueIconClick(view: View) {
        // The library opens before the panel is dismissed.
        openLibrary(LibraryType.QUEUE)
        dismissPanel()
    }

    private fun onTypeQueueTextClick(view: View) {
        openLibrary(LibraryType.QUEUE)
        dismissPanel()
    }

    private fun onTypeAlbumIconClick(view: View) {
        openLibrary(LibraryType.ALBUMS)
        dismissPanel()
    }

    private fun onTypeAlbumTextClick(view: View) {
        openLibrary(LibraryType.ALBUMS)
        dismissPanel()
    }

    private fun onTypeArtistIconClick(view: View) {
        openLibrary(LibraryType.ARTISTS)
        dismissPanel()
    }

    private fun onTypeArtistTextClick(view: View) {
        openLibrary(LibraryType.ARTISTS)
        dismissPanel()
    }

    companion object {
        /**
         * Replaces whatever occupies containerViewId. A null controller is passed through, and the
         * title then comes out null.
         */
        fun show(containerViewId: Int, fragmentManager: FragmentManager, controller: UiController?, onClose: (() -> Unit)? = null) {
            val fragment = NowPlayingFragment8().apply {
                setController(controller)
                setOnClose(onClose)
                // The tag is the class name, so it matches what getFragmentTag returns for
                // lookups.
                setFragmentTag(NowPlayingFragment8.getFragmentTag())
                setMediaTitle(controller?.callback?.title)
            }
            // commitAllowingStateLoss lets this run after state is saved, but the transaction can
            // be lost if the activity is then recreated.
            fragmentManager.beginTransaction()
                .replace(containerViewId, fragment)
                .commitAllowingStateLoss()
        }

        /**
         * Using the class name gives a tag unique to this fragment type and stable across calls.
         */
        fun getFragmentTag() = NowPlayingFragment8::class.java.name
    }
}
