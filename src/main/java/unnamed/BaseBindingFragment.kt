/*
 * Base for player screens that bind their layout through ViewBinding and receive playback
 * callbacks. Subclasses supply views through the open getters, which return null by default, and
 * each update step skips any view that is missing. setupViews sets the screen up in this order: it
 * draws the player UI, starts collecting the queue and favorites flows, shows a no-media screen or
 * scrolls to the current track, themes the views, calls initViews, binds the panel controls,
 * replays the stored shuffle and repeat modes, and finally calls onReady. The queue adapter is
 * built in setQueue on first use and is dropped when the album or artist list is opened.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import kotlinx.coroutines.delay
import siva.app.music7pro.app.activities.NoMediaFound
import siva.nimmala.carousel.CarouselRecyclerview
import siva.nimmala.circularseekbar.CircularSeekBar
import siva.nimmala.fastscroll.FastScroller
import siva.nimmala.m7pro.ui.views.CircleImageView
import siva.nimmala.m7pro.ui.views.Img
import siva.nimmala.m7pro.ui.views.VerticalSeekbar
import unnamed.MediaUtils.albumArtUri

abstract class BaseBindingFragment<VB : ViewBinding> : BaseFragment<VB>(), PlaybackListener {
    /**
     * PlayerControls is built on first read of playerController rather than at construction,
     * because fragmentContext() goes through requireContext(), which throws while the fragment is
     * not attached.
     */
    private val controllerLazy = lazy {
        PlayerControls(
            fragmentContext(),
            uiController()
        )
    }
    /**
     * playerControls, controls and playerControls() all return this same lazily built instance.
     */
    val playerController: PlayerControls
        get() = controllerLazy.value

    val playerControls: PlayerControls
        get() = playerController

    fun playerControls(): PlayerControls = playerController

    val controls: PlayerControls
        get() = playerController

    /**
     * Reading this while the fragment is detached throws IllegalStateException from
     * requireContext().
     */
    val fragmentContext: Context
        get() = requireContext()

    fun fragmentContext(): Context = fragmentContext

    fun uiController(): UiController? = uiController

    fun requireBinding(): VB = binding

    /**
     * Same as onCategoryChanged: switches the list between albums, artists and the queue.
     */
    fun openLibrary(category: LibraryType) = onCategoryChanged(category)

    /** A player screen takes the presenter's playback updates itself. */
    override fun getPlayerController(): PlaybackListener? = this

    /**
     * A track-info update from the presenter redraws the whole player UI, and it does nothing
     * while the fragment is not visible.
     */
    override fun updateTrackInfo() = updatePlayerUi()

    /** Id of the media item the screen was opened for, if any. */
    var mediaId: Long? = null

    /** Title of the media item the screen was opened for, if any. */
    var mediaTitle: String? = null

    /** Collapses the panel as a back press does; a collapsed or missing panel stays as it is. */
    fun collapsePanel() {
        onBackPressed()
    }

    /** Tints the labels and icons that sit beside the songs list in its panel with one color. */
    fun applyPanelColor(color: Int) {
        // Only direct children of the list's parent are tinted, and the list itself is skipped.
        // For example, a parent holding the list, one TextView and one ImageView gets two views
        // tinted. Nothing is tinted if there is no list or its parent is not a ViewGroup.
        val panel = getRecyclerView()?.parent as? ViewGroup ?: return
        val views = (0 until panel.childCount).map { panel.getChildAt(it) }
            .filter { it is TextView || it is ImageView }
        ThemeManager.get().applyTint(color, *views.toTypedArray())
    }

    /** Expands a collapsed panel and collapses an open one. */
    fun togglePanel() {
        // A null panel also takes the collapse branch, which then does nothing because
        // onBackPressed finds no panel.
        if (getSlidingPanel()?.panelState == SlidingUpPanelLayout.PanelState.COLLAPSED) expandPanel() else collapsePanel()
    }

    // Fragment's lifecycle onPause and the player's pause callback share this name.
    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    /**
     * Null until setQueue builds it. onCategoryChanged sets it back to null for the album and
     * artist views.
     */
    private var adapter: QueueController? = null

    /**
     * Called near the end of setupViews, after theming and before the panel controls are bound.
     */
    abstract fun initViews()

    fun tintView(view: View) {
        ThemeManager.get().tintViewsWithTheme(view)
    }

    /**
     * Picks the tinting path in the button updates: tintDrawableAuto when true, multiply tint or
     * tintView when false.
     */
    open fun isLightTheme(): Boolean {
        return false
    }

    /**
     * Hooks called after each matching step: repeat at the end of updateRepeatButton, ready last
     * in setupViews, shuffle at the end of updateShuffleButton, queue update at the end of
     * updatePlayerUi, queue change at the end of setQueue, and state change at the end of onPlay.
     */
    open fun onRepeatUpdated() {}
    open fun onReady() {}
    open fun onShuffleUpdated() {}
    open fun onQueueUpdated() {}
    open fun onQueueChanged() {}
    open fun onStateChanged() {}

    /**
     * Called by refreshTheme just before bindTint.
     */
    open fun onPlaybackSetup() {

    }

    override fun onError(errorMessage: String) {
        Logger.log(errorMessage)
    }

    /**
     * Same object that getPlayerController returns.
     */
    override val listener: PlaybackListener
        get() = this


    /**
     * View getters for subclasses: every one returns null here, and callers skip their work for a
     * null view, so a subclass overrides only the views its layout has.
     */
    open fun getSlidingPanel(): SlidingUpPanelLayout? = null
    /**
     * Background art resource used while playing; a null value falls back to
     * DrawableRes.playingBackground in updateAlbumArt.
     */
    open fun getPlaceholderResId(): Int? = null

    /**
     * Background art resource used while paused; a null value falls back to
     * DrawableRes.pausedBackground.
     */
    open fun getDefaultPlaceholderResId(): Int? = null
    open fun getBackgroundArt(): Img? = null
    open fun getPanelArt(): Img? = null
    open fun getRepeatButton(): Img? = null
    open fun getShuffleButton(): Img? = null
    open fun getFavoriteButton(): Img? = null
    open fun getSeekBar(): AppCompatSeekBar? = null

    open fun getArtistView(): TextView? = null
    open fun getArtView(): ImageView? = null
    open fun getCircleArtView(): CircleImageView? = null
    open fun getAlbumView(): TextView? = null
    open fun getTimeView(): TextView? = null
    open fun getCircularSeekBar(): CircularSeekBar? = null
    open fun getProgressBar(): AppCompatSeekBar? = null
    open fun getTitleView(): TextView? = null
    open fun getDurationView(): TextView? = null
    open fun getQueueCarousel(): CarouselRecyclerview? = null
    open fun getFastScroller(): FastScroller? = null
    /**
     * Passed to bindTint at the end of refreshTheme.
     */
    open fun getTintColor(): Int? = null

    open fun getMainCarousel(): CarouselRecyclerview? = null
    open fun getFavoriteIcon(): Img? = null

    private fun updateFavorite() {
        // Without a favorite icon, observe is never called.
        val tint = getFavoriteIcon() ?: return

        // With no current song the observed id is -1. observe is called again on each
        // updateFavorite, which runs from updatePlayerUi and on every favoritesFlow emission.
        SongsManager.favoritesRepository?.observe(SongsManager.getCurrentSong()?.trackId ?: -1L) { favorite ->
            playerController.updateFavoriteIcon(tint, favorite)
        }

        tintView(tint)
    }

    fun bindTint(tintColor: Int?) {
        // Context, carousel and controller are passed as lambdas, so the helper reads them when it
        // uses them. tintColor is captured at the time of this call.
        LibraryCarouselHelper.setProviders(
            { fragmentContext() },
            { getMainCarousel() },
            { uiController() },
            { tintColor }
        )
    }

    /**
     * A repeat mode of exactly 1 gets the highlighted background; any other value gets a
     * transparent one. The new background is then tinted.
     */
    fun updateRepeatButton() {
        Logger.clear()

        getRepeatButton()?.let { button ->

            // icon background
            button.setBackgroundResource(
                if (AppSettings.getInstance().getRepeatMode() == 1) {
                    DrawableRes.activeButtonBackground
                } else {
                    android.R.color.transparent
                }
            )

            // tint using ThemeManager
            if (isLightTheme()) {
                // button.background here is the drawable that was just set above.
                ThemeManager.get().tintDrawableAuto(button.background)
            } else {
                ThemeManager.get().applyThemeTintMultiply(button.background)
            }
        }

        onRepeatUpdated()
    }

    /**
     * Same rule as repeat: a shuffleMode of 1 gets the highlighted background, any other value a
     * transparent one, and then the background is tinted.
     */
    fun updateShuffleButton() {
        Logger.clear()
        getShuffleButton()?.let { button ->

            // icon background
            button.setBackgroundResource(if (AppSettings.getInstance().shuffleMode == 1) DrawableRes.activeButtonBackground else android.R.color.transparent)

            // tint using ThemeManager
            if (isLightTheme()) {
                ThemeManager.get().tintDrawableAuto(button.getBackground())
            } else {
                ThemeManager.get().applyThemeTintMultiply(button.getBackground())
            }
        }

        onShuffleUpdated()
    }

    /**
     * Fills the texts, times, art and favorite, starts the seek bar controllers and clears the
     * carousel and queue items. It all returns at once while the fragment is not visible.
     */
    fun updatePlayerUi() {
        Logger.log(isVisible())
        if (!isVisible()) return

        getTitleView()?.let { playerController.updateTitleText(it) }
        getArtistView()?.let { playerController.updateArtistText(it) }
        getAlbumView()?.let { playerController.updateAlbumText(it) }
        playerController.updatePlaybackTimes(getTimeView(), getDurationView())

        // When artwork is hidden in settings, neither art view gets a load request and each keeps
        // the image it had.
        if(!AppSettings.getInstance().isArtworkHidden()) {
            getArtView()?.let {
                val currentSong = SongsManager.getCurrentSong()
                // uri is null when there is no current song.
                val uri = currentSong?.let { albumArtUri(it.albumId) }
                val loader = ImageLoaders.get(it.context)
                loader.enqueue(
                    ImageLoadRequest.Builder(it.context)
                        .data(uri)
                        .target(it)
                        .apply {
                            placeholder(PlaceholderRes.albumArt)
                            crossfade(true)
                            scale(ImageScale.FILL)
                        }
                        .build()
                )
            }

            // Same request as for the square art view. A subclass that supplies both views gets
            // two loads.
            getCircleArtView()?.let {
                val currentSong = SongsManager.getCurrentSong()
                val uri = currentSong?.let { albumArtUri(it.albumId) }
                val loader = ImageLoaders.get(it.context)
                loader.enqueue(
                    ImageLoadRequest.Builder(it.context)
                        .data(uri)
                        .target(it)
                        .apply {
                            placeholder(PlaceholderRes.albumArt)
                            crossfade(true)
                            scale(ImageScale.FILL)
                        }
                        .build()
                )
            }
        }

        updateFavorite()

        // The controllers get lambdas so they look views up at each use, but they are started only
        // if the bar exists now.
        if (getCircularSeekBar() != null) {
            SeekBarController.init({ getCircularSeekBar() }, { getTimeView() })
        }

        if (getProgressBar() != null) {
            ProgressController.getInstance().init({ getProgressBar() }, { getTimeView() })
        }

        // Each UI refresh resets the carousel and clears the adapter's items.
        CarouselHelper.getInstance().reset()
        adapter?.setItems(null)

        onQueueUpdated()
    }

    /**
     * favoriteStyleOn selects the highlighted background. A light theme tints that background;
     * otherwise the whole button goes through tintView.
     */
    fun updateFavoriteButton() {
        getFavoriteButton()?.let { button ->

            // update icon
            getFavoriteButton()?.setBackgroundResource(if (AppSettings.getInstance().
                                                                favoriteStyleOn) DrawableRes.activeButtonBackground else android.R.color.transparent)

            // tint button
            if (isLightTheme()) {
                ThemeManager.get().tintDrawableAuto(button.background)
            } else {
                tintView(button)
            }
        }
    }

    fun expandPanel() {
        // Nothing happens before the base fragment reports ready.
        if (!isReady()) return

        getSlidingPanel()?.let { panel ->
            panel.panelState = SlidingUpPanelLayout.PanelState.EXPANDED

            // After expanding, the panel art switches to the expanded icon. onBackPressed puts the
            // collapsed icon back.
            getPanelArt()?.let { img ->
                val resId = DrawableRes.panelExpandedIcon
                val loader = ImageLoaders.get(img.context)
                loader.enqueue(
                    ImageLoadRequest.Builder(img.context)
                        .data(resId)
                        .target(img)
                        .build()
                )
            }
        }
    }

    /**
     * Runs on every queue emission in setupViews. The bound callback opens a PlaybackSheet for the
     * track when notify is true and plays the track directly when it is false.
     */
    private fun setupCarousel() {
        CarouselHelper.getInstance().bind({ getQueueCarousel() })
        { notify, index, music ->
            Logger.log("Play from carousel : " + music.title)

            if (notify) {

                // Unlike the queue adapter's sheet callback, no copy is made here: removeIf below
                // works on the object that queueList returned.
                val list = SongsManager.queueList

                PlaybackSheet(
                    hostActivity(),
                    childFragmentManager,
                    music,
                    uiController()
                ) {

                    Logger.log(music.title)

                    (list as MutableList<MusicTrack>).removeIf { s -> s.trackId == music.trackId }

                    // The remaining tracks are handed back to PlayerManager, and the adapter is
                    // shown the same list.
                    PlayerManager.addSongsToQueue(list, false)

                    adapter?.setItems(list)

                    val currentSong = SongsManager.getCurrentSong()
                    // If the removed track is the one playing, playback skips ahead.
                    if (currentSong != null && music.trackId == currentSong.trackId) {
                        PlayerManager.skipSong(true)
                    }

                }
            } else {
                PlayerManager.play(music, null)
            }
        }

        // Resets the carousel 100 ms after the bind above, inside CoroutineRunner.run.
        CoroutineRunner.launch(this) {
            delay(100)
            CoroutineRunner.run {
                CarouselHelper.getInstance().reset()
            }
        }

    }

    private fun setQueue(queue: List<MusicTrack>) {
        Logger.log(queue.size)
        // The adapter is built only on the first call after it was cleared. Its long-press lambda
        // reads the shared queue list at each use, so it follows later queue changes.
        if (adapter == null) {
            adapter = QueueController(queue.toMutableList(),
                { fragmentContext() },
                { getRecyclerView() },
                { getFastScroller() },
                { position: Int -> playAt(position) }, { position: Int -> playAt(position) },
                { i: Int ->
                    val current = SongsManager.queueList
                    // A long press on an empty queue only logs. An index past the end gets null
                    // from getOrNull and does nothing.
                    if (current.isEmpty()) {
                        Logger.log("Queue is empty")
                    } else {
                        current.getOrNull(i)?.let { song ->
                            PlaybackSheet(
                                hostActivity(),
                                childFragmentManager,
                                song,
                                uiController()
                            ) {

                                Logger.log(song.title)

                                // Works on a copy of the shared queue list as it is now.
                                val list = SongsManager.queueList.toMutableList()

                                list.removeIf { s -> s.trackId == song.trackId }

                                // The track is removed through the queue view model, and the
                                // remaining copy is also handed to PlayerManager and the adapter.
                                SongsManager.queueViewModel?.removeMusic(song)
                                PlayerManager.addSongsToQueue(list, false)

                                adapter?.setItems(list)

                                val currentSong = SongsManager.getCurrentSong()
                                if (currentSong != null && song.trackId == currentSong.trackId) {
                                    PlayerManager.skipSong(true)
                                }

                            }
                        }
                    }
                })
        }

        // Every call, including the first, replaces the adapter items with a new mutable copy of
        // the given queue.
        adapter?.setItems(queue.toMutableList())

        onQueueChanged()
    }

    private fun playAt(position: Int) {
        Logger.log(position)

        // Negative positions are ignored. A position at or past the queue size makes the list
        // lookup below throw IndexOutOfBoundsException.
        if (position < 0) return

        PlayerManager.play(SongsManager.queueList[position], null)
        // The panel collapses after playback starts, so the player view shows.
        getSlidingPanel()?.let { it.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED }
    }

    override fun onMusicChanged(music: MusicTrack) {
        Logger.log(music)
        updatePlayerUi()
    }

    /**
     * Only the background art is refreshed here. Text and cover art come from onMusicChanged.
     */
    override fun onMusicLoaded() {
        Logger.log(isReady())
        if (!isReady()) return
        updateAlbumArt()
    }


    open fun getRecyclerView(): RecyclerView? = null

    override fun updateAlbumArt() {
        Logger.log(isReady())
        if (!isReady()) return

        // For example, while playing with getPlaceholderResId() null, playingBackground is loaded.
        // If no player exists, isPlaying() == true is false, so the paused branch is taken.
        getBackgroundArt()?.let { img ->
            val resId = if (PlayerManager.currentPlayer()?.isPlaying() == true) (getPlaceholderResId()
                ?: DrawableRes.playingBackground) else (getDefaultPlaceholderResId() ?: DrawableRes.pausedBackground)

            val loader = ImageLoaders.get(img.context)
            loader.enqueue(
                ImageLoadRequest.Builder(img.context)
                    .data(resId)
                    .target(img)
                    .crossfade(true)
                    .build()
            )
        }
    }


    /**
     * Builds an Album from the current song's album id and name, asks the repository for its songs
     * and shows them in a SongListController on the list view. Nothing happens without a current
     * song or a repository.
     */
    fun loadAlbums()
    {
        val currentSong = SongsManager.getCurrentSong()

        currentSong?.let { song ->

            val album = Album(song.albumId, song.album)

            // Declared first so the sheet callback can reach the controller. It is set once the
            // constructor returns.
            var songList: SongListController? = null

            val list = SongsManager.songRepository?.songsForAlbum(album)

            list?.let {
                     songList = SongListController(fragmentContext(), getRecyclerView(),
                    getFastScroller(), list,

                    { pos: Int ->
                        list.getOrNull(pos)?.let { item ->
                            PlayerManager.play(item, list)
                        }
                        getSlidingPanel()?.panelState =
                            SlidingUpPanelLayout.PanelState.COLLAPSED
                    },
                    { pos: Int ->
                        list.getOrNull(pos)?.let { item ->
                            PlayerManager.play(item, list)
                        }
                        getSlidingPanel()?.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
                    },
                    { pos: Int ->
                        list.getOrNull(pos)?.let { s ->
                            PlaybackSheet(
                                hostActivity(),
                                childFragmentManager,
                                s,
                                uiController()
                            ) {

                                Logger.log(song.title)

                                // remember the removed track before the list shifts
                                val removedId = list[pos].trackId
                                (list as MutableList<MusicTrack>).removeIf { it.trackId == removedId }
                                songList?.setSongs(list)

                                if (song.trackId == removedId) {
                                    PlayerManager.skipSong(true)
                                }
                            }
                        }
                    }
                )
                }
        }
    }

    /**
     * Same as loadAlbums, but by artist name. Positions index albumSongs directly, so an
     * out-of-range position throws here instead of being ignored.
     */
    fun loadArtists() {
        val currentSong = SongsManager.getCurrentSong()

        currentSong?.let { song ->

            val artist = ArtistItem(artist = song.artist)

            var songList: SongListController? = null

            val list = SongsManager.songRepository?.songsForArtist(artist)

            list?.let { albumSongs ->
                        songList = SongListController(fragmentContext(), getRecyclerView(),
                         getFastScroller(), albumSongs,

                        { pos: Int ->
                            PlayerManager.play(albumSongs[pos], albumSongs)
                            getSlidingPanel()?.panelState =
                                SlidingUpPanelLayout.PanelState.COLLAPSED
                        },
                        { pos: Int ->
                            PlayerManager.play(albumSongs[pos], albumSongs)
                            getSlidingPanel()?.setPanelState(
                                SlidingUpPanelLayout.PanelState.COLLAPSED
                            )
                        },
                        { pos: Int ->
                            PlaybackSheet(
                                hostActivity(),
                                childFragmentManager,
                                albumSongs[pos],
                                uiController()
                            ) {

                                Logger.log(song.title)

                                // remember the removed track before the list shifts
                                val removedId = albumSongs[pos].trackId
                                (albumSongs as MutableList<MusicTrack>).removeIf { s -> s.trackId == removedId }
                                songList?.setSongs(albumSongs)

                                if (song.trackId == removedId) {
                                    PlayerManager.skipSong(true)
                                }
                            }
                        }
                    )

                }
        }
    }

    /**
     * Albums and artists each clear the queue adapter before loading their list. Any other
     * category shows the shared queue through setQueue.
     */
    fun onCategoryChanged(category: LibraryType) {
        Logger.log(category)

        when(category)
        {
            LibraryType.ALBUMS -> {
                // Dropping the adapter makes the next setQueue build a fresh QueueController.
                adapter = null
                loadAlbums()
            }

            LibraryType.ARTISTS -> {
                adapter = null
                loadArtists()
            }

            else -> {
                setQueue(SongsManager.queueList)
            }
        }
    }


    /**
     * The argument is only logged; updateRepeatButton reads the mode from AppSettings again.
     */
    override fun onRepeatModeChanged(repeatMode: Int) {
        Logger.log(repeatMode)
        updateRepeatButton()
    }

    override fun onPlayerDetached() {
        Logger.clear()
    }

    /**
     * Before the fragment is ready this returns without updating anything. After that it refreshes
     * the UI and buttons, then calls onStateChanged.
     */
    override fun onPlay() {
        Logger.log(isReady())
        if (!isReady()) return

        updatePlayerUi()
        CarouselHelper.getInstance().reset()
        adapter?.setItems(null)

        updateShuffleButton()
        updateRepeatButton()
        onStateChanged()
    }

    /**
     * The time text is formatted in the first lambda and set by the second. Both seek bars take
     * the position directly.
     */
    override fun onSeek(position: Int) {
        CoroutineRunner.launchWith(
            {
                position.formatDuration(showHours = true)
            },
            { result ->
                getTimeView()?.text = result
            }
        )

        getCircularSeekBar()?.setProgress(position)

        when (val bar = getProgressBar()) {
            is VerticalSeekbar -> {
                // A vertical bar keeps its position while the user is touching it, so a drag is
                // not overwritten.
                if (!bar.isTouching()) {
                    bar.progress = position
                }
            }
            else -> {
                bar?.progress = position
            }
        }
    }

    override fun onPlayerStopped() {
        Logger.clear()
    }

    /**
     * As with repeat, the argument is only logged; updateShuffleButton reads shuffleMode from
     * AppSettings.
     */
    override fun onShuffleChanged(shuffleMode: Int) {
        Logger.log(shuffleMode)
        updateShuffleButton()
    }

    /**
     * Returns false when not ready or when it just collapsed an open panel. Returns true when
     * there is no panel or it is already collapsed.
     */
    override fun onBackPressed(): Boolean {
        Logger.log(isReady())
        if (!isReady()) return false

        getSlidingPanel()?.let { panel ->
            if (panel.panelState != SlidingUpPanelLayout.PanelState.COLLAPSED) {
                panel.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED

                getPanelArt()?.let { img ->
                    ImageLoaders.get(img.context).enqueue(
                        ImageLoadRequest.Builder(img.context)
                            .data(DrawableRes.panelCollapsedIcon)
                            .target(img)
                            .build()
                    )
                }
                return false
            }
        }
        return true
    }


    /**
     * Tints the primary views, multiplies the theme tint into each drawable, tints the secondary
     * views, then runs onPlaybackSetup and bindTint. Does nothing before the fragment is ready.
     */
    override fun refreshTheme() {
        Logger.log(isReady())
        if (!isReady()) return

        ThemeManager.get().tintViewsWithTheme(*primaryViews.toTypedArray())

        drawables.forEach { drawable ->
                ThemeManager.get().applyThemeTintMultiply(drawable)
        }

        ThemeManager.get().tintViewsSecondary(*getSecondaryViews().toTypedArray())

        onPlaybackSetup()
        bindTint(getTintColor())
    }

    /**
     * Every subclass must list its primary views and drawables; secondary views are optional and
     * empty by default.
     */
    abstract val primaryViews: List<View>
    open fun getSecondaryViews(): List<View> = emptyList()

    abstract val drawables: List<Drawable>

    override fun setupViews() {
        Logger.clear()

        updatePlayerUi()

        // Each queue emission rebinds the carousel and then replaces the queue items, both inside
        // CoroutineRunner.run.
        CoroutineRunner.launch(this) {
                SongsManager.queueFlow
                    .collect { queue ->
                        Logger.log("Queue DB Update: ${queue.size}")

                        CoroutineRunner.run {
                            setupCarousel()
                                setQueue(queue)
                        }
                    }
        }

        // With no favorites repository, nothing is collected and this coroutine ends at once.
        CoroutineRunner.launch(this) {
            SongsManager.favoritesRepository?.favoritesFlow
                ?.collect { favorite ->
                    updateFavorite()
                }
        }

        // The no-media screen starts only when the queue is empty and a repository reports an
        // empty library. A null repository makes the comparison false and takes the else branch.
        if (SongsManager.queueList.isEmpty() &&
                SongsManager.songRepository?.getSongs()?.isEmpty() == true
        ) {
            uiController()?.let {
                it.uiState?.let { host -> NoMediaFound.start(host.getActivity()) }
                it.uiSetLoading(false)
            }
        } else {

            // A null panel also counts as not collapsed, so the list still scrolls to the current
            // index.
            if (getSlidingPanel()?.panelState != SlidingUpPanelLayout.PanelState.COLLAPSED) {
                getRecyclerView()?.smoothScrollToPosition(SongsManager.getCurrentIndex())
            }

            CarouselHelper.getInstance().reset()
            adapter?.setItems(null)
        }

        SeekBarStyler.getInstance().apply(fragmentContext(), getSeekBar())

        onMusicLoaded()
        updateFavoriteButton()

        refreshTheme()
        initViews()


        // The callback switches the panel art between the expanded and collapsed icons when ready.
        // On expansion it also tells the adapter to refresh the current item.
        ControlsHelper.getInstance().bind(
            { getSlidingPanel() },
            { getRecyclerView() }
        ) { expanded ->

            if(isReady()) {
                getPanelArt()?.let { img ->
                    val res = if (expanded)
                        DrawableRes.queueExpandedIcon
                    else
                        DrawableRes.panelCollapsedIcon

                    ImageLoaders.get(img.context)
                        .enqueue(
                            ImageLoadRequest.Builder(img.context)
                                .data(res)
                                .target(img)
                                .build()
                        )
                }
            }

            if (expanded) {
                adapter?.notifyCurrentChanged()
            }
        }

        // Replays the stored modes through the normal callbacks so the buttons match the settings
        // before onReady runs.
        onShuffleChanged(AppSettings.getInstance().shuffleMode)
        onRepeatModeChanged(AppSettings.getInstance().getRepeatMode())
        onReady()

    }
}
