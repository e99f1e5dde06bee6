/*
 * Shows the library's albums in a list, newest year first, and a second, animated panel holding
 * the tracks of one album. Repository updates flow into showAlbums, which rebuilds the album
 * adapter. A tap on an album goes to selectAlbum, which titles the panel, loads its art and
 * blurred background, fills the track list and drives the MotionLayout to its end state. The
 * expanded flag follows that animation so back presses can collapse the panel first. setupViews
 * must build searchController before initListeners binds search to it.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.FragmentManager

class FragAlbums : BaseFragment<FragmentAlbumsBinding>() {

    private var searchController: PlayerControls? = null
    private var albumAdapter: AlbumAdapter? = null
    private var albumSongsAdapter: SongListController? = null
    /**
     * Written on every onTransitionChange tick from the MotionLayout target and read only by
     * onBackPressed.
     */
    private var expanded = false
    private var selectedAlbum: Album? = null
    /**
     * Current display order; the album click callback indexes into it by position, so it and the
     * adapter must be replaced together.
     */
    private var albums: List<Album> = ArrayList()
    private var albumSongs: List<MusicTrack> = ArrayList()


    /**
     * Starts at 0 and is set to the album tab value at the end of setupViews.
     */
    private val tabState = FlowUtils.createStateFlow(0)
    /**
     * Updated by refreshTheme so the carousel's icon tint follows the theme.
     */
    private val themeState = FlowUtils.createStateFlow(ThemeManager.themeState)


    override fun setupViews() {
        Logger.trace()

        searchController = PlayerControls(
            appContext = ctx,
            callbacks = uiController
        )


        // Observe albums
        SongsManager.songRepository?.observe { list ->
            showAlbums(list)
        }


        // Runs after searchController exists, otherwise the safe-call bindSearch would be skipped.
        initListeners()

        refreshTheme()


        binding.composeView.setContent {
            // With a null uiController the compose view gets no content.
            uiController?.let { uiController ->
                LibraryCarouselHelper.LibraryCategories(
                    context = ctx,
                    ui = uiController,
                    iconTintArgbFlow = themeState,
                    listStyleFlow = tabState
                )
            }
        }

        tabState.value = LibraryTypes.toTabState(LibraryType.ALBUMS)

    }

    override fun refreshTheme() {
        // While hidden nothing is restyled and themeState keeps its old value.
        if (!isVisible) return
        ThemeManager.applyTheme(binding.btnSearch, binding.songCount, binding.btnSort, binding.btnAdd)


        themeState.value = ThemeManager.themeState
        binding.composeView.setBackground(
            AppUtils.createGradientDrawable(
                colors = intArrayOf(
                    Color.TRANSPARENT,
                    ThemeManager.accentColor,
                    ThemeManager.accentColor
                ) // Transparent to accent
            )
        )
    }

    override fun createBinding(container: ViewGroup?) = FragmentAlbumsBinding.inflate(inflater, container, false)

    private fun initListeners() {
        // Search button
        binding.btnSearch.setOnClickListener { onSearchClicked(it) }

        searchController?.bindSearch(binding.ivSearch)

        // Sort button
        binding.btnSort.setOnClickListener { onSortClicked(it) }

        // Add button

        binding.btnAdd.setOnClickListener { onAddClicked(it) }

        binding.btnCollapse.setOnClickListener { onCollapseClicked(it) }

        binding.motionLayout.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int
            ) {}

            override fun onTransitionChange(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
                // A target of 1 means heading to the end state, so expanded turns true as soon as
                // the panel starts opening, not when it finishes.
                expanded = motionLayout.targetPosition == 1F
            }

            override fun onTransitionCompleted(
                motionLayout: MotionLayout,
                currentId: Int
            ) {
                if (motionLayout.targetPosition == 1F) {
                    // Reloads the art one second after the panel finishes opening; updateAlbumArt
                    // returns early if no album is selected.
                    binding.motionLayout.postDelayed({ updateAlbumArt() }, 1000)
                }
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {}
        })
    }


    override fun onShow() {
        Logger.log(isReady())
        if (isReady()) {
        }
    }

    override fun onHide() {
        Logger.log(isReady())
        if (isReady()) {
        }
    }

    private fun updateAlbumArt() {
        Logger.log(selectedAlbum != null)
        if (selectedAlbum == null) return
        val imageView = binding.ivAlbumArt
        val data = MediaUtils.albumArtUri(selectedAlbum!!.id)

        val loader = ImageLoaders.getLoader(imageView.context)
        val request = ImageRequestBuilder(imageView.context)
            .data(data)
            .target(imageView)
            .build()
        loader.enqueue(request)
    }

    override fun onBackPressed(): Boolean {
        Logger.trace()
        if (!isReady()) return false
        // When expanded this starts the collapse and returns false; when collapsed it returns
        // true.
        return if (expanded) {
            binding.motionLayout.transitionToStart()
            false
        } else {
            true
        }
    }

    private fun showAlbums(list: List<Album>) {
        Logger.log(list.size)

        // Sort albums by year desc (latest first)
        albums = list.sortedWith(object : Comparator<Album> {
            override fun compare(a: Album, b: Album): Int {
                // Passing b first gives descending order, e.g. years 2001 and 2019 sort as 2019,
                // 2001.
                return compareValues(b.year, a.year)
            }
        })

        // A fresh adapter is built on every repository emission; its click reads albums at the
        // tapped position.
        albumAdapter = AlbumAdapter(
            context = ctx,
            recyclerView = binding.rvSongs,
            fastScroll = binding.fastScroller,
            albums = albums,
            onClick = { pos ->
                Logger.log(pos)
                selectAlbum(albums[pos])
            },
        )

        binding.songCount.text = formatString(R.string.album_count, list.size)

        // Navigate to played album if any
        arguments?.getLong("PLAYED_FROM_CONTAINER")?.takeIf { it > 0L }?.let { albumId ->
            val index = albums.indexOfFirst { x -> x.id == albumId }
            // indexOfFirst returns -1 when no album matches, so the scroll is skipped; firstOrNull
            // then finds nothing and no album is selected.
            if (index in 0 until albums.size) {
                binding.rvSongs.smoothScrollToPosition(index)
            }
            albums.firstOrNull { x -> x.id == albumId }?.let { selectAlbum(it) }
        }
    }

    private fun selectAlbum(album: Album) {
        binding.tvAlbumTitle.text = album.album
        // Starts the open animation first; the art is then loaded here and again by the transition
        // listener after completion.
        binding.motionLayout.transitionToEnd()
        selectedAlbum = album
        // The blurred art with radius 15 arrives through the callback and becomes the track list
        // background.
        WindowInsetsHelper.loadFromUri(
            activity = hostActivity,
            artworkUri = MediaUtils.albumArtUri(album.id),
            radius = 15f
        ) { blurAlbumArtDrawable, _ ->
            binding.rvAlbumSongs.background = blurAlbumArtDrawable
        }

        updateAlbumArt()

        // Falls back to an empty list when no repository is set.
        albumSongs = SongsManager.songRepository?.songsForAlbum(album) ?: emptyList()

        // A new controller per selection; cover and title taps both start playback from the tapped
        // index.
        albumSongsAdapter = SongListController(
            context = ctx,
            recyclerView = binding.rvAlbumSongs,
            scroller = null,
            list = albumSongs,
            ivCoverClickListener = { songIndex ->
                playSongFromAlbum(albumSongs, songIndex, album)
            },
            tvTitleClickListener = { songIndex ->
                playSongFromAlbum(albumSongs, songIndex, album)
            },
            ivOptionsClickListener = { songIndex ->
                PlaybackSheet(
                    activity = hostActivity,
                    fragmentManager = childFragmentManager,
                    track = albumSongs[songIndex],
                    listener = uiController,
                    onDeleted = {
                        val deletedSong = albumSongs[songIndex]
                        (albumSongs as MutableList<MusicTrack>).removeIf { it.trackId == deletedSong.trackId }
                        albumSongsAdapter?.setSongs(albumSongs)
                        deletedSong.run {
                            // Runs against the song that was removed, taken before the list
                            // shrank.
                            if (SongsManager.getCurrentSong()?.trackId == trackId) {
                                PlayerManager.setNeedsRefresh(true)
                            }
                        }
                    }
                )
            }
        )
    }

    private fun playSongFromAlbum(albumSongs: List<MusicTrack>, songIndex: Int, album: Album) {
        // Fires the collapse button's listener so the panel closes before playback starts.
        binding.btnCollapse.callOnClick()
        val song = albumSongs[songIndex]
        Logger.log(song.title)
        AppSettings.setLastLibrary(LibraryType.ALBUMS)
        // The album id is stored as a string.
        AppSettings.setLastAlbumId(album.id.toString())
        // Passes the chosen song together with the whole album track list.
        PlayerManager.play(song, albumSongs)
    }

    private fun onSearchClicked(view: View) {
        uiController?.uiOpenPlayer(false)
    }

    private fun onSortClicked(view: View) {
        // The sorter works on the current album order; its callback replaces both albums and the
        // adapter's data so positions stay matched.
        SongSorter(
            songs = albums,
            fragmentManager = childFragmentManager,
            onSort = { sortedList ->
                albums = sortedList
                albumAdapter?.setAlbums(sortedList)
            }
        ).showSortDialog(ctx)
    }

    private fun onAddClicked(view: View) {
        AddToPlaylistDialog(
            context = ctx,
            fragmentManager = childFragmentManager,
            function = {
                albumSongsAdapter?.setSongs()
            }
        )
    }

    private fun onCollapseClicked(view: View) {
        // The MotionLayout targets the start state, so onTransitionChange then clears expanded.
        binding.motionLayout.transitionToStart()
    }

    companion object Factory {
        fun show(
            containerId: Int,
            fragmentManager: FragmentManager,
            uiController: UiController?,
            arguments: Bundle? = null,
            onComplete: (() -> Unit)? = null
        ) {
            // Fields are set on the instance before the transaction so they are in place when the
            // fragment builds its views.
            val fragment = FragAlbums().apply {
                this.uiController = uiController
                this.onClose = onComplete
                this.fragmentTag = getFragmentTag()
                this.sourceName = uiController?.getCallback()?.title
                this.arguments = arguments
            }

            fragmentManager
                .beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss()
        }

        /**
         * The tag is the class name; fragmentTag returns the same value.
         */
        fun getFragmentTag() = FragAlbums::class.java.name

        fun fragmentTag() = getFragmentTag()
    }
}

/**
 * Lets callers refer to FragAlbums by this name as well.
 */
typealias AlbumsFragment = FragAlbums
