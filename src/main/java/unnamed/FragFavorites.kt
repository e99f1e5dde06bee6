/*
 * Shows the favorite songs in a list that follows the favorites repository, with sorting, adding
 * to a playlist, export and per-song removal. setupViews starts a collector on the favorites flow,
 * loads a first snapshot, builds the adapter, then binds clicks, theme and the header. The
 * favorites list is shared by the adapter, the click lambdas and the dialogs, and each flow
 * emission refills it and rebuilds the adapter on the main thread. showFragment creates an
 * instance, sets its controller and callbacks, and swaps it into a container.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager

class FragFavorites : BaseFragment<RecentBinding>() {
    private var searchController: PlayerControls? = null
    private var adapter: SongListController? = null
    /**
     * The adapter is built with this list instance, and the collector refills it in place, so
     * click handlers always index the same contents that are bound.
     */
    private var favorites: MutableList<MusicTrack> = mutableListOf()

    private val selectedCount = FlowUtils.createStateFlow(0)
    private var subtitle: String? = null
    /**
     * Starts from the theme current at creation and is reassigned on each refreshTheme that runs
     * while visible.
     */
    private val themeState = FlowUtils.createStateFlow(ThemeManager.getInstance().currentTheme())

    override fun createBinding(container: ViewGroup?): RecentBinding =
        RecentBinding.inflate(inflater, container, false)

    override fun setupViews() {
        Logger.trace()

        searchController = PlayerControls(ctx, uiController)
        binding.btnExport.text = getString(StringRes.export)

        // The collector reads the favorites property at each emission, so it refills whichever
        // list the property holds at that moment, including the one assigned just below.
        CoroutineRunner.launch(this) {
            SongsManager.favoritesRepository
                ?.favoritesFlow
                ?.collect { data ->
                    Logger.log("DB Update: ${data.size}")
                    val sorted = SongsManager.sortByFavorites(data)
                    // The list is sorted off the main thread, but it is refilled and the adapter is
                    // rebuilt on the main thread, where the list is read and views are bound.
                    CoroutineRunner.withMain {
                        favorites.clear()
                        favorites.addAll(sorted)
                        setupAdapter()
                    }
                }
        }

        // Taken synchronously so the list and count are filled before the first emission arrives.
        favorites = SongsManager.getFavorites().toMutableList()

        setupAdapter()
        setupClickListeners()
        refreshTheme()

        binding.composeHeader.setContent {
            uiController?.let {
                LibraryCarouselHelper.LibraryCategories(
                    context = ctx,
                    ui = it
                )
            }
        }

        selectedCount.value = CounterMapper.map(LibraryType.FAVORITES)
    }

    private fun setupAdapter() {
        Logger.trace()
        // A new controller is built on each call; because setupAdapter ends in updateCountText,
        // every rebuild from the flow also refreshes the count. Cover and title taps both play the
        // tapped track with the whole favorites list as the queue.
        adapter = SongListController(
            context = ctx,
            recyclerView = binding.rvSongs,
            scroller = binding.layEmpty,
            list = favorites,
            ivCoverClickListener = { pos ->
                Logger.log(favorites[pos].title)
                PlayerManager.play(favorites[pos], favorites)
            },
            tvTitleClickListener = { pos ->
                Logger.log(favorites[pos].title)
                PlayerManager.play(favorites[pos], favorites)
            },
            ivOptionsClickListener = { pos ->
                // The song is captured when the sheet opens, since pos may later point at another
                // entry.
                val removed = favorites[pos]
                PlaybackSheet(
                    activity = hostActivity,
                    fragmentManager = childFragmentManager,
                    track = removed,
                    listener = uiController
                ) {
                    // Removal matches by trackId, so every entry with that id goes: for [A, B, A]
                    // removing A leaves [B].
                    favorites.removeIf { it.trackId == removed.trackId }
                    adapter?.setSongs(favorites)
                    // The removed song may be the one playing
                    val isPlayingSong = removed.trackId == SongsManager.getCurrentSong()?.trackId
                    if (isPlayingSong) PlayerManager.setNeedsRefresh(true)
                }
            }
        )
        updateCountText()
    }

    private fun buildFavoriteItems(): List<FavoriteSelection> {
        // Songs are keyed by trackId; with no song repository the map is empty, so every favorite
        // becomes FavoriteSelection(fav, false, null). A favorite with id 7 and a song 7 gives
        // (fav, true, song 7).
        val songMap = SongsManager.songRepository?.items?.associateBy { it.trackId } ?: emptyMap()
        // Reads the flow's current value rather than the list shown on screen, so the export sees
        // the repository order, not a user sort.
        return SongsManager.favoritesRepository?.favoritesFlow?.value?.map { fav ->
            FavoriteSelection(fav, songMap.containsKey(fav.id), songMap[fav.id])
        } ?: emptyList()
    }

    private fun setupClickListeners() {
        binding.ivBack.setOnClickListener(::onBackClicked)
        searchController?.bindSearch(binding.ivSearch)
        binding.ivSort.setOnClickListener(::onSortClicked)
        binding.ivAdd.setOnClickListener(::onAddClicked)
        binding.btnExport.setOnClickListener(::onExportClicked)
    }

    private fun onBackClicked(v: View) {
        uiController?.uiOpenPlayer(false)
    }

    private fun onSortClicked(v: View) {
        // Any exception from building or showing the dialog is logged and dropped, so a failed
        // sort leaves the list unchanged.
        try {
            SongSelectionDialog(
                ref = favorites,
                fragmentManager = childFragmentManager,
                listener = {
                    favorites = it.toMutableList()
                    adapter?.setSongs(it)
                }
            ).show(uiController)
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    private fun onAddClicked(v: View) {
        // On completion the adapter's songs are reset through the no-argument setSongs.
        AddToPlaylistDialog(ctx, childFragmentManager, function = {
            adapter?.setSongs()
        })
    }

    private fun onExportClicked(v: View) {
        FavoriteListDialog(
            title = getString(StringRes.exportTitle),
            context = ctx,
            fragmentManager = childFragmentManager,
            favoriteSelections = buildFavoriteItems().toMutableList(),
            musicList = SongsManager.songRepository?.items ?: emptyList()
        )
    }

    private fun updateCountText() {
        // The plural form follows the count, e.g. 1 song versus 2 songs.
        binding.tvCount.text = quantityString(FolderLabels.songCount, favorites.size)
    }

    override fun refreshTheme() {
        // Nothing is themed while hidden. The header gradient runs from transparent into the
        // accent color, held for the second half.
        if (!isVisible) return
        ThemeManager.getInstance().applyTheme(binding.ivBack, binding.tvCount, binding.ivSort, binding.ivAdd)
        themeState.value = ThemeManager.getInstance().currentTheme()
        binding.composeHeader.background = DrawableFactory.createGradientDrawable(
            intArrayOf(
                Color.TRANSPARENT,
                ThemeManager.getInstance().accentColor(),
                ThemeManager.getInstance().accentColor()
            )
        )
    }

    /**
     * Show and hide only log the tag.
     */
    override fun onShow() {
        Logger.log(fragmentTag)
        fragmentTag
    }

    override fun onHide() {
        Logger.log(fragmentTag)
        fragmentTag
    }

    override fun onBackPressed(): Boolean {
        Logger.trace()
        // Returning true lets back go on: the host (MainPlayerPresenter.handleBack) takes it.
        return true
    }

    companion object {
        fun showFragment(
            containerId: Int,
            fragmentManager: FragmentManager,
            ig: UiController?,
            onClose: (() -> Unit)? = null
        ) {
            // Fields are set before the transaction is committed, so they are in place when
            // setupViews runs.
            FragFavorites().apply {
                uiController = ig
                setOnCloseListener(onClose)
                fragmentTag = getFragmentTag()
                subtitle = ig?.callback?.name
            }.also {
                fragmentManager
                    .beginTransaction()
                    .replace(containerId, it)
                    .commitAllowingStateLoss()
            }
        }

        /**
         * The tag is the class's full name, so every instance shares one tag.
         */
        fun getFragmentTag(): String = FragFavorites::class.java.name
    }
}
