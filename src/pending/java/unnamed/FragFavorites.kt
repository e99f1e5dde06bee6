package unnamed

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager

class FragFavorites : BaseFragment<RecentBinding>() {
    private var searchController: PlayerControls? = null
    private var adapter: SongListController? = null
    private var favorites: MutableList<MusicTrack> = mutableListOf()

    private val selectedCount = FlowUtils.createStateFlow(0)
    private val themeState = FlowUtils.createStateFlow(ThemeManager.getInstance().currentTheme())

    override fun createBinding(container: ViewGroup?): RecentBinding =
        RecentBinding.inflate(inflater, container, false)

    override fun setupViews() {
        Logger.trace()

        searchController = PlayerControls(ctx, controller)
        binding.btnExport.text = resString(StringRes.export)

        CoroutineRunner.launch(this) {
            SongsManager.favoritesRepository
                ?.favoritesFlow
                ?.collect { data ->
                    Logger.log("DB Update: ${data.size}")
                    // The list is cleared and refilled in place, so the references held by the
                    // click lambdas keep pointing at the same list.
                    favorites.clear()
                    favorites.addAll(SongsManager.sortByFavorites(data))
                    // The list is filled off the main thread, but the adapter is rebuilt on the
                    // main thread because it binds views.
                    CoroutineRunner.withMain { setupAdapter() }
                }
        }

        // This runs after the collector is launched, so an early emission from the repository can
        // be overwritten by this snapshot, which also replaces the list object the collector
        // clears and fills.
        favorites = SongsManager.getFavorites().toMutableList()

        setupAdapter()
        setupClickListeners()
        refreshThemeColors()

        binding.composeHeader.setContent {
            controller?.let {
                LibraryCarouselHelper.instance.LibraryCategories(
                    context = ctx,
                    ig = it,
                    themeState = themeState,
                    homeState = AppSettings.getInstance().homeState(),
                    selectedCount = selectedCount
                )
            }
        }

        // The header count starts at the mapped favorites category.
        selectedCount.value = CounterMapper.map(LibraryType.FAVORITES)
    }

    private fun setupAdapter() {
        Logger.trace()
        // A new controller is created on every call, so each database emission rebuilds the list
        // view from the current favorites.
        adapter = SongListController(
            context = ctx,
            icon = binding.rvSongs,
            timer = binding.layEmpty,
            sortedSongs = favorites,
            onSongClick = { pos ->
                Logger.log(favorites[pos].title)
                PlayerManager.play(favorites[pos], favorites)
            },
            listener = { pos ->
                Logger.log(favorites[pos].title)
                PlayerManager.play(favorites[pos], favorites)
            },
            onItemClick = { pos ->
                PlaybackSheet(
                    context = hostActivity,
                    fragmentManager = childFragmentManager,
                    remove = favorites[pos],
                    ig = controller
                ) {
                    // The predicate reads favorites[pos] on each call, so once the entry at pos is
                    // gone, later elements are compared against whatever has shifted into pos.
                    favorites.removeIf { it.trackId == favorites[pos].trackId }
                    adapter?.setSongs(favorites)
                    // The song that moved into the removed position may be the one playing
                    val isPlayingSong = favorites.getOrNull(pos)?.let {
                        it.trackId == SongsManager.getCurrentSong()?.trackId
                    } == true
                    if (isPlayingSong) PlayerManager.setCurrentChanged(true)
                }
            }
        )
        updateCountText()
    }

    private fun buildFavoriteItems(): List<FavoriteSelection> {
        // An empty map when no song repository exists marks every favorite as missing rather than
        // failing.
        val songMap = SongsManager.songRepository?.items?.associateBy { it.trackId } ?: emptyMap()
        // Each favorite is paired with whether its id is still among the known songs, together
        // with the matching song or null.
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
        controller?.uiOpenPlayer()
    }

    private fun onSortClicked(v: View) {
        try {
            SortDialog(
                ref = favorites,
                fragmentManager = childFragmentManager,
                listener = {
                    favorites = it.toMutableList()
                    adapter?.setSongs(it)
                }
            ).show(controller)
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    private fun onAddClicked(v: View) {
        AddToPlaylistDialog(ctx, childFragmentManager, function = {
            adapter?.refresh()
        })
    }

    private fun onExportClicked(v: View) {
        FavoriteListDialog(
            title = resString(StringRes.exportTitle),
            context = ctx,
            fragmentManager = childFragmentManager,
            favoriteSelections = buildFavoriteItems(),
            musicList = SongsManager.songRepository?.items ?: emptyList()
        )
    }

    private fun updateCountText() {
        binding.tvCount.text = resQuantityString(FolderLabels.songCount, favorites.size)
    }

    override fun refreshTheme() {
        // Theme changes on a hidden fragment are skipped, so colors are only applied while it is
        // visible.
        if (!isVisible) return
        ThemeManager.getInstance().applyTheme(binding.ivBack, binding.tvCount, binding.ivSort, binding.ivAdd)
        themeState.value = ThemeManager.getInstance().currentTheme()
        // The gradient runs from transparent into the accent color, with the accent repeated so it
        // covers the lower two thirds.
        binding.composeHeader.background = DrawableFactory.createGradientDrawable(
            intArrayOf(
                Color.TRANSPARENT,
                ThemeManager.getInstance().accentColor(),
                ThemeManager.getInstance().accentColor()
            )
        )
    }

    override fun onShow() {
        Logger.log(logTag())
        logTag()
    }

    override fun onHide() {
        Logger.log(logTag())
        logTag()
    }

    override fun onBackPressed(): Boolean {
        Logger.trace()
        // Returning true consumes the back press, so the host never handles back while this
        // fragment is shown.
        return true
    }

    companion object {
        fun showFragment(
            containerId: Int,
            fragmentManager: FragmentManager,
            ig: UiController?,
            onClose: (() -> Unit)? = null
        ) {
            FragFavorites().apply {
                setController(ig)
                setOnClose(onClose)
                setFragmentTag(getFragmentTag())
                setSubtitle(name = ig?.callback?.name)
            }.also {
                fragmentManager
                    .beginTransaction()
                    .replace(containerId, it)
                    .commitAllowingStateLoss()
            }
        }

        fun getFragmentTag(): String = FragFavorites::class.java.name
    }
}
