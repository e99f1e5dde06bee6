package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager

class PlayerFragment4 : BaseBindingFragment<PlayerBinding>() {

    // Buttons / Views
    override val favoriteButton get() = binding.ivFavorite


    override val shuffleButton get() = binding.ivShuffle
    override val repeatButton get() = binding.ivRepeat
    override val currentDurationView get() = binding.tvCurrentDuration
    override val totalDurationView get() = binding.tvTotalDuration

    override val albumArtView get() = binding.ivAlbumArt
    override val titleView get() = binding.tvTitle
    override val playPauseView get() = binding.ivPlayPause

    override val progressSeekBar get() = binding.sbProgress
    override val volumeSeekBar get() = binding.sbVolume

    override val fastScroller get() = binding.includedList.fastscroll
    override val songsRecyclerView get() = binding.includedList.rvSongs

    override val slidingPanelLayout get() = binding.slidingUpPanelLayout

    /**
     * The getter builds a new list on every read, so items added to the returned list are not kept
     * and each caller gets a fresh copy of the same views. Entries come from the binding, so read
     * it only while the view exists.
     */
    override val allViews: MutableList<View>
        get() = mutableListOf<View>(
            titleView, playPauseView, binding.ivSM, binding.ivMore, binding.ivSearch,
            binding.ivMenu, binding.ivBack, binding.ivEqualizer, binding.ivTheme,
            binding.ivVisualization, binding.ivOptions, binding.ivInfo,
            binding.ivVolumeDown, binding.ivVolumeUp,
            currentDurationView, totalDurationView,
            repeatButton, shuffleButton, favoriteButton,
            binding.ivNext,binding.ivPrevious,
            binding.includedList.ivTypeQueue, binding.includedList.ivTypeAlbum, binding.includedList.ivTypeArtist,
            binding.includedList.tvTypeQueue, binding.includedList.tvTypeAlbum, binding.includedList.tvTypeArtist,
            binding.ivAllSongs, binding.ivAlbums, binding.ivArtists, binding.ivFavourites,
            binding.ivPlaylists, binding.ivNewSongs,binding.ivRecent, binding.ivGenres,binding.ivFolders,
            binding.tvAllSongs, binding.tvAlbums, binding.tvArtists, binding.tvFavorites,
            binding.tvPlaylists, binding.tvNewSongs,binding.tvRecent, binding.tvGenres, binding.tvFolders
        )

    override fun onViewCreatedHook() {}

    /**
     * The colour resources are read once from ResourceIds when the fragment is constructed.
     */
    override val primaryColorRes: Int = ResourceIds.primaryColor
    override val secondaryColorRes: Int = ResourceIds.secondaryColor

    override fun inflateBinding(container: ViewGroup?) = PlayerBinding.inflate(layoutInflater, container, false)

    override fun bindListeners() {

        playerControls().bindSlideMenu(binding.ivSM)
        playerControls().bindSearch(binding.ivSearch)
        playerControls().bindEqualizerClick(binding.ivEqualizer)
        playerControls().bindThemeClick(binding.ivTheme)
        playerControls().bindOptionsClick(binding.ivOptions)
        playerControls().bindVisualizationClick(binding.ivVisualization)
        playerControls().bindInfoClick(binding.ivInfo)

        binding.ivBack.setOnClickListener { showFirstOptionsPanel(it) }
        binding.ivMore.setOnClickListener { showSecondOptionsPanel(it) }
        binding.ivMenu.setOnClickListener {toggleAlbumArtAndCategories(it)}

        playerControls().bindPlayPauseClick(binding.ivPlayPause)
        playerControls().bindRepeatClick(binding.ivRepeat)
        playerControls().bindShuffleClick(binding.ivShuffle)
        playerControls().bindFavoriteButton(binding.ivFavorite)
        binding.ivAlbumArt.setOnClickListener { openTrackOptions(it) }

        playerControls().bindNextClick(binding.ivNext)
        playerControls().bindPreviousClick(binding.ivPrevious)

        // Each icon and its label in the included list go to the same library type, and the panel
        // closes after navigating.
        binding.includedList.ivTypeQueue.setOnClickListener { onQueueIconClicked(it) }
        binding.includedList.tvTypeQueue.setOnClickListener { onQueueLabelClicked(it) }
        binding.includedList.ivTypeAlbum.setOnClickListener { onAlbumIconClicked(it) }
        binding.includedList.tvTypeAlbum.setOnClickListener { onAlbumLabelClicked(it) }
        binding.includedList.ivTypeArtist.setOnClickListener { onArtistIconClicked(it) }
        binding.includedList.tvTypeArtist.setOnClickListener { onArtistLabelClicked(it) }

        playerControls().bindCategoryClick(binding.ivAllSongs, LibraryType.ALL_SONGS)
        playerControls().bindCategoryClick(binding.ivAlbums, LibraryType.ALBUMS)
        playerControls().bindCategoryClick(binding.ivArtists, LibraryType.ARTISTS)
        playerControls().bindCategoryClick(binding.ivFavourites, LibraryType.FAVORITES)
        playerControls().bindCategoryClick(binding.ivPlaylists, LibraryType.PLAYLISTS)
        playerControls().bindCategoryClick(binding.ivNewSongs, LibraryType.NEW_SONGS)
        playerControls().bindCategoryClick(binding.ivGenres, LibraryType.GENRES)
        playerControls().bindCategoryClick(binding.ivRecent, LibraryType.RECENT)
        playerControls().bindCategoryClick(binding.ivFolders, LibraryType.FOLDERS)

        // The text labels are bound to the same library types as the icons above, so tapping
        // either the icon or the label of a category behaves the same way.
        playerControls().bindCategoryClick(binding.tvAllSongs, LibraryType.ALL_SONGS)
        playerControls().bindCategoryClick(binding.tvAlbums, LibraryType.ALBUMS)
        playerControls().bindCategoryClick(binding.tvArtists, LibraryType.ARTISTS)
        playerControls().bindCategoryClick(binding.tvFavorites, LibraryType.FAVORITES)
        playerControls().bindCategoryClick(binding.tvPlaylists, LibraryType.PLAYLISTS)
        playerControls().bindCategoryClick(binding.tvNewSongs, LibraryType.NEW_SONGS)
        playerControls().bindCategoryClick(binding.tvGenres, LibraryType.GENRES)
        playerControls().bindCategoryClick(binding.tvRecent, LibraryType.RECENT)
        playerControls().bindCategoryClick(binding.tvFolders, LibraryType.FOLDERS)

    }

    /**
     * This shows the first options panel and hides the second, so at most one of them is visible
     * after the click.
     */
    private fun showFirstOptionsPanel(view: View) {
        binding.clFistOptions.visibility = View.VISIBLE
        binding.clSecondOptions.visibility = View.GONE
    }

    private fun showSecondOptionsPanel(view: View) {
        binding.clFistOptions.visibility = View.GONE
        binding.clSecondOptions.visibility = View.VISIBLE
    }

    /**
     * Like allViews, this builds a new list on each read. It holds the current background
     * drawables of the repeat and shuffle buttons, either of which may be null.
     */
    override val toggleBackgrounds: MutableList<Drawable?>
        get() = mutableListOf<Drawable?>(
            binding.ivRepeat.background,
            binding.ivShuffle.background,
        )

    private fun onArtistLabelClicked(view: View) {
        navigateTo(LibraryType.ARTISTS)
        hidePanel()
    }

    /**
     * Each view flips on its own state, so if both start in the same state they both switch. If
     * they start in opposite states they swap, keeping exactly one of them shown.
     */
    private fun toggleAlbumArtAndCategories(view: View) {
        // toggle album art
        binding.clAlbumArt.visibility = if (binding.clAlbumArt.isVisible) View.GONE else View.VISIBLE

        // toggle categories list
        binding.clCategories.visibility = if (binding.clCategories.isVisible) View.GONE else View.VISIBLE
    }

    private fun openTrackOptions(view: View) {
        // When no song is current, nothing opens and the click is ignored.
        SongsManager.getCurrentSong()?.let { song ->
            AddToPlaylistDialog(
                requireContext(),
                childFragmentManager,
                song
            )
        }
    }
    private fun onQueueIconClicked(view: View) {
        navigateTo(LibraryType.QUEUE)
        hidePanel()
    }

    private fun onQueueLabelClicked(view: View) {
        navigateTo(LibraryType.QUEUE)
        hidePanel()
    }

    private fun onAlbumIconClicked(view: View) {
        navigateTo(LibraryType.ALBUMS)
        hidePanel()
    }

    private fun onAlbumLabelClicked(view: View) {
        navigateTo(LibraryType.ALBUMS)
        hidePanel()
    }

    private fun onArtistIconClicked(view: View) {
        navigateTo(LibraryType.ARTISTS)
        hidePanel()
    }

    companion object {
        /** Helper to get the fragment tag or identifier */
        val fragmentTag: String
            get() = PlayerFragment4::class.java.name

        /**
         * Helper to add the fragment to a container
         * @param containerId The ID of the layout container
         * @param fragmentManager FragmentManager to perform the transaction
         * @param uiController Optional UiController
         * @param onClose Optional callback when fragment closes
         */
        fun showInContainer(
            containerId: Int,
            fragmentManager: FragmentManager,
            uiController: UiController?,
            onClose: (() -> Unit)? = null
        ) {
            // The fragment is configured before the transaction is built, so the controller, close
            // callback and tag are already set when the fragment manager first attaches it.
            val fragment = PlayerFragment4().apply {
                this.setUiController(uiController)
                this.setCloseCallback(onClose)
                this.setFragmentTag(fragmentTag)
                // When uiController is null, or its callback is null, the safe calls pass null
                // here rather than throwing.
                this.setLaunchedBy(uiController?.getCallback()?.name())
            }
            // commitAllowingStateLoss lets the replace run even after the host has saved its
            // state, so a call made late in the lifecycle does not throw; the cost is that the
            // transaction can be lost if the host is later restored from that saved state.
            fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss()
        }
    }

}
