/*
 * Player screen fragment that inflates PlayerBinding and hands its views to BaseBindingFragment
 * through the overridden getters and lists. initViews wires each control either to a
 * playerControls() binder or to a local handler. The local handlers either swap which panels are
 * visible or open a LibraryType and then collapse the sliding panel. The companion builds an
 * instance, sets its fields inside apply and then puts it into a container with a replace
 * transaction.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager

class PlayerFragment4 : BaseBindingFragment<PlayerBinding>() {

    // Buttons / Views
    override fun getFavoriteIcon() = binding.ivFavorite


    override fun getShuffleButton() = binding.ivShuffle
    override fun getRepeatButton() = binding.ivRepeat
    override fun getTimeView() = binding.tvCurrentDuration
    override fun getDurationView() = binding.tvTotalDuration

    override fun getArtView() = binding.ivAlbumArt
    override fun getTitleView() = binding.tvTitle
    /**
     * Not an override, unlike the getters around it; this fragment uses it itself in primaryViews,
     * and initViews binds the same view through binding directly.
     */
    val playPauseView get() = binding.ivPlayPause

    override fun getProgressBar() = binding.sbProgress
    /**
     * The view returned as the seek bar is the volume slider; the playback position slider is
     * returned by getProgressBar instead.
     */
    override fun getSeekBar() = binding.sbVolume

    override fun getFastScroller() = binding.includedList.fastscroll
    override fun getRecyclerView() = binding.includedList.rvSongs

    override fun getSlidingPanel() = binding.slidingUpPanelLayout

    /**
     * The getter builds a new list on every access, so changes made to a returned list are not
     * kept. It includes views from the main layout and from includedList, both icons and their
     * text labels.
     */
    override val primaryViews: MutableList<View>
        get() = mutableListOf<View>(
            getTitleView(), playPauseView, binding.ivSM, binding.ivMore, binding.ivSearch,
            binding.ivMenu, binding.ivBack, binding.ivEqualizer, binding.ivTheme,
            binding.ivVisualization, binding.ivOptions, binding.ivInfo,
            binding.ivVolumeDown, binding.ivVolumeUp,
            getTimeView(), getDurationView(),
            getRepeatButton(), getShuffleButton(), getFavoriteIcon(),
            binding.ivNext,binding.ivPrevious,
            binding.includedList.ivTypeQueue, binding.includedList.ivTypeAlbum, binding.includedList.ivTypeArtist,
            binding.includedList.tvTypeQueue, binding.includedList.tvTypeAlbum, binding.includedList.tvTypeArtist,
            binding.ivAllSongs, binding.ivAlbums, binding.ivArtists, binding.ivFavourites,
            binding.ivPlaylists, binding.ivNewSongs,binding.ivRecent, binding.ivGenres,binding.ivFolders,
            binding.tvAllSongs, binding.tvAlbums, binding.tvArtists, binding.tvFavorites,
            binding.tvPlaylists, binding.tvNewSongs,binding.tvRecent, binding.tvGenres, binding.tvFolders
        )

    fun onViewCreatedHook() {}

    /**
     * Read from ResourceIds once, when the fragment instance is constructed, and not again after
     * that.
     */
    val primaryColorRes: Int = ResourceIds.primaryColor
    val secondaryColorRes: Int = ResourceIds.secondaryColor

    /**
     * attachToParent is false because the fragment framework adds the returned root view itself;
     * the container only supplies layout params.
     */
    override fun createBinding(container: ViewGroup?) = PlayerBinding.inflate(layoutInflater, container, false)

    /**
     * playerControls() is called again for each binding. Library categories are bound on both
     * their icon and their label, so tapping either one opens the same LibraryType.
     */
    override fun initViews() {

        playerControls().bindSlideMenu(binding.ivSM)
        playerControls().bindSearch(binding.ivSearch)
        playerControls().bindEqualizerButton(binding.ivEqualizer)
        playerControls().bindThemeButton(binding.ivTheme)
        playerControls().bindOptionsButton(binding.ivOptions)
        playerControls().bindVisualizationButton(binding.ivVisualization)
        playerControls().bindInfoButton(binding.ivInfo)

        // Back and More each show one options panel and hide the other, so after either tap
        // exactly one of clFistOptions and clSecondOptions is visible.
        binding.ivBack.setOnClickListener { showFirstOptionsPanel(it) }
        binding.ivMore.setOnClickListener { showSecondOptionsPanel(it) }
        binding.ivMenu.setOnClickListener {toggleAlbumArtAndCategories(it)}

        playerControls().bindPlayPause(binding.ivPlayPause)
        playerControls().bindRepeatButton(binding.ivRepeat)
        playerControls().bindShuffleButton(binding.ivShuffle)
        playerControls().bindFavoriteButton(binding.ivFavorite)
        binding.ivAlbumArt.setOnClickListener { openTrackOptions(it) }

        playerControls().bindNextButton(binding.ivNext)
        playerControls().bindPrevButton(binding.ivPrevious)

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

        // These repeat the icon bindings above for the matching text labels.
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
     * The clicked view is not used; the two panel methods differ only in which panel they make
     * VISIBLE and which GONE.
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
     * listOfNotNull drops any button with no background, so the list has zero to two entries. It
     * is rebuilt on each access.
     */
    override val drawables: List<Drawable>
        get() = listOfNotNull(
            binding.ivRepeat.background,
            binding.ivShuffle.background,
        )

    /**
     * Opens the library first and then collapses the panel. The icon and label handlers for queue,
     * album and artist all follow this same pattern.
     */
    private fun onArtistLabelClicked(view: View) {
        openLibrary(LibraryType.ARTISTS)
        collapsePanel()
    }

    /**
     * Each panel flips on its own state rather than swapping with the other. If art is visible and
     * categories gone, the result is art gone and categories visible. If both start visible, both
     * end up GONE.
     */
    private fun toggleAlbumArtAndCategories(view: View) {
        // toggle album art
        binding.clAlbumArt.visibility = if (binding.clAlbumArt.isVisible) View.GONE else View.VISIBLE

        // toggle categories list
        binding.clCategories.visibility = if (binding.clCategories.isVisible) View.GONE else View.VISIBLE
    }

    /**
     * Does nothing when SongsManager has no current song. Otherwise the dialog is constructed with
     * the child fragment manager and is not kept in any field here.
     */
    private fun openTrackOptions(view: View) {
        SongsManager.getCurrentSong()?.let { song ->
            AddToPlaylistDialog(
                requireContext(),
                childFragmentManager,
                song
            )
        }
    }
    /**
     * The queue icon and the queue label lead to the same action.
     */
    private fun onQueueIconClicked(view: View) {
        openLibrary(LibraryType.QUEUE)
        collapsePanel()
    }

    private fun onQueueLabelClicked(view: View) {
        openLibrary(LibraryType.QUEUE)
        collapsePanel()
    }

    private fun onAlbumIconClicked(view: View) {
        openLibrary(LibraryType.ALBUMS)
        collapsePanel()
    }

    private fun onAlbumLabelClicked(view: View) {
        openLibrary(LibraryType.ALBUMS)
        collapsePanel()
    }

    private fun onArtistIconClicked(view: View) {
        openLibrary(LibraryType.ARTISTS)
        collapsePanel()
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
            // The fields are set inside apply, before the transaction, so they are already in
            // place when the fragment's lifecycle starts. mediaTitle becomes null when
            // uiController or its callback is null.
            val fragment = PlayerFragment4().apply {
                this.uiController = uiController
                this.setOnCloseListener(onClose)
                // Inside apply, this.fragmentTag names the instance property. The qualified
                // PlayerFragment4.fragmentTag reads the companion value, which is the class name.
                this.fragmentTag = PlayerFragment4.fragmentTag
                this.mediaTitle = uiController?.getCallback()?.name
            }
            // replace removes whatever fragments are already in containerId.
            // commitAllowingStateLoss still commits after the activity has saved its state, but
            // that change can be lost if the state is later restored.
            fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss()
        }
    }

}
