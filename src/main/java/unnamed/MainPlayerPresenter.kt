/*
 * Coordinates the main player screen: it picks the fragment that fills the activity's content
 * container, keeps the now-playing UI in step with the playback service, and paints the activity
 * background from the theme, the wallpaper or album art. Construction checks permissions. When
 * they are granted it sets up the layout, registers the playback callbacks and loads the queue,
 * and only then binds the service. The service's ready signal triggers restorePlayback, which
 * routes the launch intent and runs the update check. Fragments report back through attachUi,
 * which fills currentFragState and playerController, and most UI refreshes do nothing until a
 * fragment has attached. Background changes end in generatePalette and updateBackgroundAfterReset,
 * which recolor the activity and the attached fragment.
 */
package unnamed

import android.Manifest
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import com.google.gson.Gson
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.decodeFromString
import java.io.File
import siva.app.music7pro.app.BubbleService
import siva.app.music7pro.app.activities.Donate
import siva.app.music7pro.app.activities.NoMediaFound
import siva.app.music7pro.app.activities.PermissionManager
import siva.app.music7pro.app.activities.Themes
import siva.app.music7pro.app.activities.Visualization

/**
 * Implements DialogCallback and passes itself as callbacks to every fragment it shows, so
 * fragments call back here for navigation, dialogs and background changes.
 */
class MainPlayerPresenter(private val iActivity: ActivityHolder) : DialogCallback {

    /**
     * Set only in attachUi from the attached fragment. The position callback and the seek listener
     * read this field when they fire rather than capturing it, so they reach whichever fragment is
     * current.
     */
    private var playerController: PlaybackListener? = null
    /**
     * The fragment last passed to attachUi; handleBack and isPlayerShowing read its current and
     * previous tags.
     */
    private var currentFragState: PlaylistInfo? = null
    private var menuRouter: MainNavigator
    /**
     * Initialised to this and not reassigned here, so fragments and dialogs receive the
     * DialogCallback interface.
     */
    private var callbacks: DialogCallback = this
    /**
     * Built once in setupPositionUpdates and attached with seekListener; releaseCallbacks clears
     * the session, and restoreCallbacks attaches these same instances again.
     */
    private var positionUpdater: MediaPlayerCallbacks? = null
    private var seekListener: ServiceCallbacks? = null
    /**
     * Non-null only while shake is enabled; updateShakeDetector creates it once, and stops and
     * drops it when the setting is off.
     */
    private var shakeDetector: ShakeDetector? = null
    /**
     * Item held for dialogs through getCallback and setCallback; this class only stores it.
     */
    private var openedItem: MediaItem? = null

    override fun getCallback() = openedItem

    override fun setCallback(callback: MediaItem?) {
        openedItem = callback
    }

    /**
     * Order matters: the navigator is created before anything routes through it, and theme colors
     * are applied before the layout exists. Without the required permissions the presenter
     * requests them and closes the activity, so none of the setup below runs.
     */
    init {
        Logger.trace()
        menuRouter = MainNavigator(this, iActivity)
        // ThemeManager2 refreshes its animated state and applies colors from the context before
        // any view is built.
        ThemeManager2.refreshAnimated(iActivity.getContext())
        ThemeManager2.applyColors(iActivity.getContext())
        if (!PermissionManager.hasRequiredPermissions()) {
            PermissionManager.requestPermissions(iActivity.getActivity())
            iActivity.close()
        } else {
            // The steps in the task run in sequence: presenter and layout first, then the
            // callbacks, then the queue. The service is bound only after the queue has loaded, and
            // playback is restored only when the connection reports ready.
            CoroutineRunner.launchTask {
                iActivity.setPresenter(callbacks)
                iActivity.setupLayout()
                // The provider returns this presenter each time PlaybackController asks for
                // callbacks.
                PlaybackController.setCallbacksProvider {
                    this@MainPlayerPresenter
                }
                setupPositionUpdates()
                menuRouter.createDynamicShortcuts()
                // When the queue comes back empty, loadQueueThen closes the activity instead of
                // running this block, so the service is never bound.
                loadQueueThen {
                    // The ready handler is set before binding, so it is in place when the
                    // connection reports ready.
                    PlayerServiceConnection.setOnPlaybackReady {
                        Logger.trace()
                        restorePlayback()
                    }
                    PlayerServiceConnection.bindToService(iActivity.getActivity())
                }
            }
        }
    }

    private fun setupPositionUpdates() {
        // PlaybackCallbackImpl gets a getter for playerController rather than its value, so a
        // fragment attached later is still reached. The second lambda runs on a track change: it
        // refreshes track info and the play button on the main thread, then reapplies the
        // background and the visualizer visibility. In album-art mode the new song's art becomes
        // the background. The third lambda asks the activity to redraw the player view.
        positionUpdater = PlaybackCallbackImpl({ playerController }, {
            val index = AppContainer.getCurrentIndex()
            val song = AppContainer.getCurrentSong()
            Logger.info("Index: $index - ${song?.title}")
            CoroutineRunner.runOnMain {
                currentFragState?.updateTrackInfo()
                currentFragState?.updatePlayButton()
            }
            applyBackground()
            updateVisualizationVisibility()
        }, {
            iActivity.updatePlayerView()
        })
        // Seek positions arrive as Long and are narrowed with toInt on the main thread. A value
        // above Int.MAX_VALUE keeps only its low 32 bits.
        seekListener = ServiceCallbacks { position: Long ->
            CoroutineRunner.runOnMain {
                playerController?.onSeek(position.toInt())
            }
        }
        // Paired with clearSession in releaseCallbacks and with the same attach call in
        // restoreCallbacks.
        PlayerServiceConnection.attachSession(seekListener, positionUpdater)
    }

    override fun onFragmentSelected(identifier: String) {
        Logger.trace()
        handleFragmentIdentifier(identifier)
    }

    override fun showOpenFileOrRescanDialog() {
        Logger.trace()
        // The left button opens the folders category and the right button starts a library rescan,
        // through openFileOrRescan with index 0 or 1.
        ConfirmationDialog(
            message = getString(StringRes.open_file_or_rescan),
            left = getString(StringRes.open_file),
            right = getString(StringRes.rescan),
            onLeft = {
                openFileOrRescan(0)
            }, onRight = {
                openFileOrRescan(1)
            }).show { iActivity.getFragManager() }
    }

    override fun toggleVisualizer(showCurrTrackFrag: Boolean) {
        Logger.trace()
        // Without RECORD_AUDIO the visualizer is not shown. A toast explains why, and only that
        // single permission is requested, whereas openVisualization calls requestPermissions
        // instead.
        if (!PermissionManager.hasRecordAudioPermission()) {
            MessageUtils.showToast(callbacks.getHost().getActivity(), StringRes.record_audio_permission_required)
            PermissionManager.requestPermission(iActivity.getActivity(), Manifest.permission.RECORD_AUDIO)
            return
        }
        iActivity.showVisualizer(showCurrTrackFrag, false, true)
    }

    override fun getHost(): ActivityHolder {
        return this.iActivity
    }

    override fun showSongOptions(music: Song) {
        Logger.trace()
        // The trailing lambda is empty, so nothing runs when the sheet completes.
        PlaybackSheet(iActivity.getActivity(), iActivity.getFragManager(), music, this) {}
    }

    override fun showSongDetails(music: Song?) {
        // A null song opens no dialog.
        music?.let { MusicInfoDialogHolder(iActivity.getContext(), it, iActivity.getFragManager()).show() }
    }

    /**
     * Detaches the controller and clears the service session; restoreCallbacks reverses both
     * steps.
     */
    override fun releaseCallbacks() {
        Logger.trace()
        PlaybackController.detach()
        Logger.info("Releasing callbacks - mediaPlayerCallbacks & serviceCallbacks")
        PlayerServiceConnection.clearSession()
    }

    override fun onCategorySelected(category: MediaCategory, data: Bundle?) {
        Logger.info(category)
        // Playlists and favorites wait for a one-time migration behind a loading dialog. If there
        // is no migrator or no old names are found, the dialog is dismissed and the category is
        // opened directly.
        if ((category == MediaCategory.PLAYLISTS || category == MediaCategory.FAVORITES)
            && !PlayerSettings.getInstance().isPlaylistsMigrated()) {
            // The loading dialog is shown first. Each branch below dismisses it before opening the
            // category; in the migration branch that happens only when the conversion callback
            // runs.
            val dlg = LoadingDialogController(iActivity.getContext(), iActivity.getFragManager())
            dlg.show()
            // When a migrator exists here, the null check further down does not fire, so the
            // category opens from this block only.
            AppContainer.getPlaylistMigrator()?.let {
                val favPlaylistNames = it.loadPlaylists(iActivity.getContext())
                if (favPlaylistNames != null) {
                    Logger.info("${favPlaylistNames.size} Old Playlist Names Found...")
                    AppContainer.getPlaylistMigrator()?.convertLegacyPlaylists(
                        iActivity.getContext(), favPlaylistNames
                    ) {
                        dlg.dismiss()
                        openCategory(category, data)
                    }
                } else {
                    dlg.dismiss()
                    openCategory(category, data)
                }
            }
            if (AppContainer.getPlaylistMigrator() == null) {
                dlg.dismiss()
                openCategory(category, data)
            }
        } else
            openCategory(category, data)
    }

    override fun loadWallpaper() {
        Logger.info("Is Dim Wallpaper: ${PlayerSettings.getInstance().isDimWallpaper()}")
        // The file is decoded in the background. A missing file yields null, and
        // setBackgroundBitmap ignores a null bitmap.
        CoroutineRunner.runInBackground({
            val file = File(PlayerSettings.getInstance().getWallpaperPath())
            if (file.exists()) BitmapFactory.decodeFile(file.absolutePath) else null
        }, {
            setBackgroundBitmap(it)
        })
    }

    override fun attachUi(iui: PlaylistInfo) {
        Logger.trace()
        // Stores the fragment and its player controller. Then, on the main thread, it seeks the
        // controller to the saved playback position so the seek bar starts from the stored state.
        currentFragState = iui
        playerController = iui.getPlayerController()
        CoroutineRunner.runOnMain {
            val pos = PlayerSettings.getInstance().getPlaybackPosition()
            Logger.info("Playback Position: $pos")
            // The saved position is a Long narrowed to Int, as in the seek listener.
            playerController?.onSeek(pos.toInt())
            // The activity's player view is refreshed only when the attached fragment counts as
            // showing the player.
            if (isPlayerShowing()) {
                iActivity.updatePlayerView()
            }
        }
    }

    override fun getCurrentUi(): PlaylistInfo? {
        return currentFragState
    }

    /**
     * A fragment can veto back through isBackAllowed. With updateUI set, the previous tag is
     * shown. Otherwise the default fragment opens when the current and previous tags match, or
     * when the player is not showing. Only when the player already shows does the back-action
     * setting decide: 1 moves the task to the background, 2 quits, and any other value shows the
     * exit dialog.
     */
    override fun handleBack(updateUI: Boolean) {
        val currFragTag = getCurrentUi()?.getCurrentTag()
        Logger.info("Back to prev frag : $updateUI, Curr Frag : $currFragTag, Prev Frag : ${getCurrentUi()?.getPreviousTag()}")
        // With no attached fragment the comparison is null == false, which is false, so back goes
        // ahead.
        if (currentFragState?.isBackAllowed() == false)
            return
        if (updateUI)
            // handleFragmentIdentifier opens the default fragment for any tag it does not
            // recognise.
            handleFragmentIdentifier(currentFragState?.getPreviousTag())
        else if (currentFragState?.getCurrentTag()?.equalsIgnoreCase(currentFragState?.getPreviousTag()) == true) {
            Logger.info("Display Player..!")
            openDefaultFragment(false)
        } else if (!isPlayerShowing()) {
            openDefaultFragment(false)
        } else {
            when (PlayerSettings.getInstance().getBackAction()) {
                1 -> iActivity.getActivity().moveTaskToBack(true)
                2 -> menuRouter.quitApp()
                else -> if (isPlayerShowing()) {
                    menuRouter.showExitDialog()
                }
            }
        }
    }

    override fun restartTrack() {
        Logger.trace()
        // Does nothing when no player exists.
        PlaybackController.getPlayer()
            ?.restart()
    }

    override fun showFragment(fragIdentifier: String) {
        handleFragmentIdentifier(fragIdentifier)
    }

    override fun setBackgroundBitmap(bitmap: Bitmap?) {
        Logger.info(bitmap)
        // A null bitmap leaves the current background unchanged.
        if (bitmap == null) return
        CoroutineRunner.runInBackground({
            // 100 is the dim amount passed to AppUtils.overlayAlpha when dimming is on.
            if (PlayerSettings.getInstance().isDimWallpaper()) AppUtils.overlayAlpha(bitmap, 100) else bitmap
        }, { result ->
            if (result != null) {
                // Two background tasks start from the possibly dimmed bitmap. One scales it with
                // scaleBitmap(result, 10, 10), blurs it and derives a palette. The other wraps the
                // full bitmap in a drawable and sets it as the root background. The tasks are
                // independent, so the recoloring and the background swap can finish in either
                // order.
                CoroutineRunner.runInBackground({
                    ArtLoader.blur(AppUtils.scaleBitmap(result, 10, 10))
                }) {
                    generatePalette(it)
                }

                CoroutineRunner.runInBackground({
                    BitmapDrawable(iActivity.getContext().resources, result)
                }, {
                    (iActivity.getBinding() as ActivityM7PlayerBinding).root.background = it
                })
            }
        })
    }

    /**
     * Reattaches the controller and the session, then handles each pending flag in PlaybackState,
     * clearing it before acting so it is handled once. A theme or background change reapplies the
     * background and reopens the default fragment. When the background flag is not set, the
     * attached fragment refreshes its track info and play button, even if the theme branch already
     * reopened the default fragment.
     */
    override fun restoreCallbacks() {
        Logger.trace()
        PlaybackController.attach()
        if (PlaybackState.isThemeChanged()) {
            PlaybackState.setThemeChanged(false)
            applyBackground()
            openDefaultFragment(false)
        }
        if (PlaybackState.isPlayerUpdatePending()) {
            PlaybackState.setPlayerUpdatePending(false)
            callbacks.getHost().updatePlayerView()
        }
        if (PlaybackState.isBackgroundChanged()) {
            PlaybackState.setBackgroundChanged(false)
            applyBackground()
            openDefaultFragment(false)
        } else {
            currentFragState?.updateTrackInfo()
            currentFragState?.updatePlayButton()
        }
        Logger.info("Restoring callbacks - mediaPlayerCallbacks & serviceCallbacks")
        // Reuses the listeners from setupPositionUpdates. If the constructor closed early for
        // missing permissions, both are still null here.
        PlayerServiceConnection.attachSession(seekListener, positionUpdater)
    }

    override fun showPlayer(showVisFrag: Boolean) {
        openDefaultFragment(showVisFrag)
    }

    override fun openPlayer() {
        // The argument comes from the default declared for showPlayer on DialogCallback, because
        // an override cannot declare its own default.
        showPlayer()
    }

    override fun unbindService() {
        Logger.trace()
        PlayerServiceConnection.unbindFromService(callbacks.getHost().getActivity())
    }

    override fun openThemes() {
        Themes.start(iActivity.getActivity())
    }

    override fun showVisualization() {
        openVisualization()
    }

    override fun uiOpenSlideMenu() {
        // Both sheet callbacks dismiss it with dismissAllowingStateLoss before acting, so the
        // dismissal does not throw after the state is saved. The first routes menu actions through
        // MainNavigator, with handlers for fragment tags, the player, visualization, the open-file
        // dialog and a background refresh. The second opens the chosen category.
        ComposeSheetDialog.show(iActivity.getFragManager(), { iActivity.getContext() }, { dialog ->
            renderScreenSideMenu({
                dialog.dismissAllowingStateLoss()
                menuRouter.handleAction(it, {
                    handleFragmentIdentifier(it)
                }, {
                    openDefaultFragment(false)
                }, {
                    openVisualization()
                }, {
                    showOpenFileOrRescanDialog()
                }, {
                    applyBackground()
                })
            }, {
                dialog.dismissAllowingStateLoss()
                openCategory(it)
            })
        })
    }

    override fun getNavigator(): MainNavigator {
        return menuRouter
    }

    override fun showQueue(showPlayerList: Boolean) {
        // Fragments are placed in the container taken from the binding, so nothing is added before
        // the layout is initialized.
        if (!iActivity.isLayoutInitialized()) {
            Logger.info("Trying to add fragment when layout is not initialized.")
            return
        }
        PlaylistSongsFragment.show(getContainerId(), iActivity.getFragManager(), callbacks)
    }

    override fun getString(id: Int): String {
        return iActivity.getContext().getString(id)
    }

    fun isVisualizationFragment(fragment: String?): Boolean {
        // Only NowPlayingFragment's tag counts as the visualization fragment.
        return fragment == NowPlayingFragment.getFragmentTag()
    }

    fun handleFragmentIdentifier(fragment: String?) {
        if (!iActivity.isLayoutInitialized()) {
            Logger.info("Trying to add fragment when layout is not initialized.")
            return
        }
        val fragManager = iActivity.getFragManager()
        // The selected library category is reset to -1 before any tag-based navigation.
        LibraryManager.selectedCategory = -1
        // Each known tag opens its fragment; any unrecognised value opens the home or player
        // fragment through openDefaultFragment.
        when (fragment) {
            AlbumsFragment.fragmentTag() -> AlbumsFragment.show(getContainerId(), fragManager, callbacks)
            FragFavorites.getFragmentTag() -> FragFavorites.showFragment(getContainerId(), fragManager, callbacks)
            SongsFragment.fragmentTag() -> SongsFragment.show(getContainerId(), fragManager, callbacks)
            PlaylistsFragment.getFragmentTag() -> PlaylistsFragment.show(getContainerId(), fragManager, callbacks)
            RecentFragment.fragmentTag() -> RecentFragment.show(getContainerId(), fragManager, callbacks)
            PlaylistSongsFragment.getFragmentTag() -> PlaylistSongsFragment.show(getContainerId(), fragManager, callbacks)
            ArtistsFragment.fragmentTag() -> ArtistsFragment.show(getContainerId(), fragManager, callbacks)
            GenresFragment.fragmentTag() -> GenresFragment.show(getContainerId(), fragManager, callbacks)
            FoldersFragment.fragmentTag() -> FoldersFragment.show(getContainerId(), fragManager, callbacks)
            NewSongsFragment.fragmentTag() -> NewSongsFragment.show(getContainerId(), fragManager, callbacks)
            else -> openDefaultFragment(false)
        }
        // Runs even after the default fragment was opened, so updateNavigation(true) here
        // overrides the value openDefaultFragment passed.
        iActivity.updateNavigation(true)
    }

    /**
     * Overload for an already built fragment. It receives this presenter's callbacks, then
     * replaces the container content under its own tag. commitAllowingStateLoss lets the commit
     * run after the state is saved.
     */
    private fun handleFragmentIdentifier(fragment: BaseFragment<*>) {
        if (!iActivity.isLayoutInitialized()) {
            Logger.info("Trying to add fragment when layout is not initialized.")
            return
        }
        fragment.uiController = callbacks
        iActivity.getFragManager().beginTransaction()
            .replace(getContainerId(), fragment, fragment.fragmentTag).commitAllowingStateLoss()
        iActivity.updateNavigation(true)
    }

    // Checks for a newer app version before running onDone
    fun checkForUpdate(onDone: () -> Unit) {
        // An update mode of 3 skips the check and runs onDone at once, and so does a blocked
        // check.
        if (PlayerSettings.getInstance().getUpdateMode() != 3) {
            Logger.info("Check if update available")
            if (UpdateChecker.isUpdateBlocked(iActivity.getContext())) {
                onDone()
                return
            }
            // Fetches the update info in the background. The client is closed after the request,
            // including when the request threw, and a failed request or an empty body yields null.
            // Parsing tries kotlinx.serialization first and Gson second; if both fail the result
            // is null.
            CoroutineRunner.runInBackground({
                val network = HttpFetcher
                val client = network.createClient()
                val response = try {
                    client.get("https://updates.example/assets/Data/Info.json")
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                client.close()
                val body = response?.bodyAsText()
                if (!body.isNullOrEmpty()) {
                    try {
                        network.getJson().decodeFromString<AppInfo>(body)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        try {
                            Gson().fromJson(body, AppInfo::class.java)
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                            null
                        }
                    }
                } else null
            }, { info ->
                Logger.info("Latest Version: $info")
                // A null result runs onDone directly. Otherwise MainNavigator compares versions
                // with onDone, and any action it returns goes to applyWallpaperBackgroundDefault.
                if (info == null) {
                    onDone()
                } else {
                    menuRouter.checkAppVersion(info, onDone) {
                        applyWallpaperBackgroundDefault(it)
                    }
                }
            })
        } else {
            onDone()
        }
    }

    private fun openCategory(category: MediaCategory, data: Bundle? = null) {
        Logger.info(category)
        // The category is saved before the fragment is chosen, so it is recorded even when the
        // category falls back to the song list.
        PlayerSettings.getInstance().setLastCategory(category)
        val fragManager = iActivity.getFragManager()
        when (category) {
            // All songs, new songs, genres, folders and the else case open the same SongsFragment
            // without data; only albums and artists forward the bundle.
            MediaCategory.ALL_SONGS -> {
                SongsFragment.show(getContainerId(), fragManager, callbacks)
            }
            MediaCategory.ALBUMS -> {
                AlbumsFragment.show(getContainerId(), fragManager, callbacks, data)
            }
            MediaCategory.ARTISTS -> {
                SongsFragment.show(getContainerId(), fragManager, callbacks, data)
            }
            MediaCategory.FAVORITES -> {
                FragFavorites.showFragment(getContainerId(), fragManager, callbacks)
            }
            MediaCategory.PLAYLISTS -> {
                PlaylistsFragment.show(getContainerId(), fragManager, callbacks)
            }
            MediaCategory.NEW_SONGS -> {
                SongsFragment.show(getContainerId(), fragManager, callbacks)
            }
            MediaCategory.GENRES -> {
                SongsFragment.show(getContainerId(), fragManager, callbacks)
            }
            MediaCategory.RECENT -> {
                RecentFragment.show(getContainerId(), fragManager, callbacks)
            }
            MediaCategory.FOLDERS -> {
                SongsFragment.show(getContainerId(), fragManager, callbacks)
            }
            MediaCategory.HOME -> {
                HomeFragment.show(getContainerId(), fragManager, callbacks)
            } else -> {
                SongsFragment.show(getContainerId(), fragManager, callbacks)
            }
        }
        iActivity.updateNavigation(true)
    }

    /**
     * Updates visualization visibility based on the current fragment
     */
    fun updateVisualizationVisibility(fragment: String? = currentFragState?.getCurrentTag()) {
        Logger.info("Curr Frag: ${currentFragState?.getCurrentTag()}, Visualization Enabled: ${PlayerSettings.getInstance().isVisualizationEnabled()}")
        // With visualization disabled this method leaves the visualizer untouched.
        if (PlayerSettings.getInstance().isVisualizationEnabled()) {
            // The visualizer is asked to show only for NowPlayingFragment's tag. By default the
            // tag is the attached fragment's current tag.
            iActivity.showVisualizer(isVisualizationFragment(fragment), false, true)
        }
    }

    fun openDefaultFragment(showPlayerList: Boolean = false) {
        if (!iActivity.isLayoutInitialized()) {
            Logger.info("Trying to add fragment when layout is not initialized.")
            return
        }
        // A pending restart is consumed here: the flag is cleared and the activity is recreated
        // instead of a fragment opening, so the next call after recreation goes ahead normally.
        if (PlaybackState.isRestartPending()) {
            PlaybackState.setRestartPending(false)
            iActivity.recreate()
            return
        }
        val fragManager = iActivity.getFragManager()
        // Home is shown unless the caller asks for the player list. Otherwise the player theme
        // index picks the fragment, and 21, 22 or any unlisted index fall back to
        // NowPlayingFragment.
        if (PlayerSettings.getInstance().isHomeEnabled() && !showPlayerList) {
            HomeFragment.show(getContainerId(), fragManager, callbacks)
        } else {
            when (ThemeManager.getInstance().getPlayerTheme()) {
                0 -> NowPlayingFragment.showFragment(getContainerId(), fragManager, callbacks)
                1 -> NowPlayingFragment2.show(getContainerId(), fragManager, callbacks)
                2 -> NowPlayingFragment3.show(getContainerId(), fragManager, callbacks)
                3 -> NowPlayingFragment4.show(getContainerId(), fragManager, callbacks)
                4 -> NowPlayingFragment5.show(getContainerId(), fragManager, callbacks)
                5 -> NowPlayingFragment6.showFragment(getContainerId(), fragManager, callbacks)
                6 -> NowPlayingFragment7.show(getContainerId(), fragManager, callbacks)
                7 -> NowPlayingFragment9.show(getContainerId(), fragManager, callbacks)
                8 -> NowPlayingFragment8.show(getContainerId(), fragManager, callbacks)
                9 -> NowPlayingFragment10.show(getContainerId(), fragManager, callbacks)
                10 -> NowPlayingFragment11.show(getContainerId(), fragManager, callbacks)
                11 -> NowPlayingFragment12.show(getContainerId(), fragManager, callbacks)
                12 -> PlayerFragment.showIn(getContainerId(), fragManager, callbacks)
                13 -> PlayerFragment2.show(getContainerId(), fragManager, callbacks)
                14 -> PlayerFragment3.show(getContainerId(), fragManager, callbacks)
                15 -> PlayerFragment4.showInContainer(getContainerId(), fragManager, callbacks)
                16 -> PlayerFragment5.showInContainer(getContainerId(), fragManager, callbacks)
                17 -> PlayerFragment6.show(getContainerId(), fragManager, callbacks)
                18 -> PlayerFragment7.show(getContainerId(), fragManager, callbacks)
                19 -> BindingFragment.show(getContainerId(), fragManager, callbacks)
                20 -> BindingSettingsFragment.show(getContainerId(), fragManager, callbacks)
                21 -> NowPlayingFragment.showFragment(getContainerId(), fragManager, callbacks)
                22 -> NowPlayingFragment.showFragment(getContainerId(), fragManager, callbacks)
                else -> NowPlayingFragment.showFragment(getContainerId(), fragManager, callbacks)
            }
        }
        // Example: home enabled and showPlayerList false gives true. Home enabled with
        // showPlayerList true, or home disabled, gives false.
        iActivity.updateNavigation(PlayerSettings.getInstance().isHomeEnabled() && !showPlayerList)
    }

    /**
     * Gives the container id of the content inside the main activity
     * @return id of the content container
     */
    fun getContainerId(): Int {
        // The cast throws ClassCastException if the activity's binding is of another type.
        return (iActivity.getBinding() as ActivityM7PlayerBinding).contentLayout.id
    }

    fun handleLaunchIntent() {
        Logger.trace()
        iActivity.setupViews()
        val action = iActivity.getActivity().intent.action
        // A null action or ACTION_MAIN is a normal launch and opens the default fragment. Any
        // other action goes to MainNavigator with handlers for categories, fragment tags and the
        // default fragment.
        if (!(action == null
                    || action.equals(Intent.ACTION_MAIN, ignoreCase = false))) {
            menuRouter.handleIntent(
                iActivity.getActivity().intent,
                { openCategory(it) },
                { handleFragmentIdentifier(it) },
                { openDefaultFragment(false) }
            )
        } else {
            openDefaultFragment(false)
        }

        // After routing, the background is applied and the shake detector starts if enabled. The
        // bubble service starts only when its setting is on and overlay permission is granted.
        applyBackground()
        if (PlayerSettings.getInstance().isShakeEnabled())
            updateShakeDetector()
        if (PlayerSettings.getInstance().isBubbleEnabled()
            && Settings.canDrawOverlays(iActivity.getContext())) {
            BubbleService.start(iActivity.getActivity())
        }
    }

    private fun openFileOrRescan(index: Int) {
        // Index 0 opens folders. Any other index starts a rescan, and a failed rescan is reported
        // as a toast rather than thrown.
        if (index == 0) {
            openCategory(MediaCategory.FOLDERS)
        } else {
            try {
                LibraryManager.rescan(iActivity.getActivity())
            } catch (e: Exception) {
                e.printStackTrace()
                MessageUtils.showToast(callbacks.getHost().getActivity(), StringRes.rescan_failed)
            }
        }
    }

    fun openVisualization() {
        // Without RECORD_AUDIO a toast is shown, permissions are requested and the visualization
        // screen does not open.
        if (!PermissionManager.hasRecordAudioPermission()) {
            MessageUtils.showToast(callbacks.getHost().getActivity(), StringRes.record_audio_permission_required)
            PermissionManager.requestPermissions(iActivity.getActivity())
            return
        }
        Visualization.start(iActivity.getActivity())
    }

    /**
     * Builds the queue in the background: the saved queue if it has songs, otherwise the whole
     * library. The result callback stores the queue. When the queue is empty it opens NoMediaFound
     * and closes the activity instead of calling onLoaded.
     */
    private fun loadQueueThen(onLoaded: () -> Unit) {
        Logger.trace()
        CoroutineRunner.runInBackground({
            val queue = AppContainer.getQueue()
            // Example: a saved queue with zero songs is treated like no queue, so getAllSongs
            // supplies the list.
            val songs = queue?.getQueue(true)?.takeIf { it.isNotEmpty() } ?: AppContainer.getAllSongs()
            Logger.info("Current song from prefs")
            // The saved song becomes current even when it is not in the chosen list; only without
            // one does the list's first song become current.
            if (PlayerSettings.getInstance().getSavedSong() != null) {
                AppContainer.setCurrentSong(PlayerSettings.getInstance().getSavedSong())
            } else if (songs.isNotEmpty()) {
                AppContainer.setCurrentSong(songs.first())
            }
            songs
        }, { songs ->
            Logger.info("Queue : ${songs.size}")
            AppContainer.setQueue(songs)
            if (songs.isEmpty()) {
                NoMediaFound.start(iActivity.getActivity())
                iActivity.close()
            } else {
                onLoaded()
            }
        })
    }

    private fun updateBackgroundAfterReset() {
        Logger.trace()
        // Recolors on the main thread, the activity first and then the attached fragment's theme;
        // the palette and plain-color paths in this class end here.
        CoroutineRunner.runOnMain {
            iActivity.updateColors()
            currentFragState?.applyTheme()
        }
    }

    fun updateShakeDetector() {
        Logger.trace()
        if (PlayerSettings.getInstance().isShakeEnabled()) {
            // Creating the detector only when it is null keeps a single one running across
            // repeated calls.
            if (shakeDetector == null) {
                shakeDetector = ShakeDetector(iActivity.getActivity()) {
                    Logger.info("Shake enabled: ${PlayerSettings.getInstance().isShakeEnabled()}, ${PlayerSettings.getInstance().isShakeOnLockScreen()}, $it")
                    // When isShakeOnLockScreen is off and the detector passes true, the shake is
                    // ignored; every other combination plays the next track.
                    if (!PlayerSettings.getInstance().isShakeOnLockScreen() && it) return@ShakeDetector
                    PlaybackController.playNext(true)
                }
                shakeDetector?.start()
            }
        } else {
            shakeDetector?.stop()
            shakeDetector = null
        }
    }

    override fun refreshBackground() {
        Logger.trace()
        applyBackground()
    }

    /**
     * With home enabled, the player counts as showing when the attached fragment's tag equals
     * HomeFragment's tag, compared case-sensitively. With home disabled, it counts as showing
     * whenever the attached fragment provides a player controller.
     */
    fun isPlayerShowing(): Boolean {
        return ((PlayerSettings.getInstance().isHomeEnabled()
                && currentFragState?.getCurrentTag().equals(HomeFragment.fragmentTag(), ignoreCase = false))
                || (!PlayerSettings.getInstance().isHomeEnabled() && currentFragState?.getPlayerController() != null))
    }

    fun restorePlayback() {
        Logger.trace()
        // A song file in ThemeManager2 takes priority. The library is searched for a song whose
        // relativePath matches the file's absolute path, ignoring case, and that song plays; with
        // no match nothing plays. Otherwise the previous session is restored only if it was
        // playing.
        if (ThemeManager2.getSongFile() != null) {
            AppContainer.songRepository?.getSongs()?.let { songs ->
                val song = songs
                    .firstOrNull { song ->
                        song.relativePath.equalsIgnoreCase(ThemeManager2.getSongFile()?.absolutePath)
                    }
                song?.let { songFile ->
                    Logger.info("Playing from file: ${songFile.title}")
                    PlaybackController.play(songFile, null)
                }
            }
        } else if (PlayerSettings.getInstance().wasPlaying()) {
            PlaybackController.restoreSession(true)
        }

        // With no queue or an empty one, the shuffle mode is passed to the player only when
        // shuffle is on and the mode is 1.
        if (AppContainer.getQueue() == null || AppContainer.getQueue()?.getQueue()?.isEmpty() == true) {
            if (PlayerSettings.getInstance().isShuffleOn()
                && PlayerSettings.getInstance().getShuffleMode() == 1)
                PlaybackController.getPlayer()
                    ?.setShuffleMode(PlayerSettings.getInstance().getShuffleMode())
        }
        updateShakeDetector()
        // Launch-intent routing is posted to the main thread while the update check starts. The
        // menu is populated only after the check calls onDone.
        CoroutineRunner.runOnMain {
            handleLaunchIntent()
        }
        checkForUpdate {
            CoroutineRunner.runOnMain {
                menuRouter.populateMenu(getContainerId())
            }
        }
    }

    private fun generatePalette(bitmap: Bitmap) {
        // On success the activity and fragment are recolored. On failure the log is flushed and no
        // recoloring happens.
        PaletteGenerator().generate(bitmap, {
            Logger.info("Palette colors ready")
            updateBackgroundAfterReset()
        }) {
            Logger.info("Palette colors not able to generate..!")
            Logger.flush()
        }
    }

    fun applyBackground() {
        Logger.trace()
        // Skipped while the activity is not visible; restoreCallbacks reapplies the background
        // only when a theme or background change was flagged.
        if (!iActivity.isVisible()) {
            return
        }
        // Modes are checked in order: an animated gradient from the stored palette, the wallpaper,
        // a plain Night or Day color, and otherwise the current song's album art. Any exception is
        // logged rather than thrown.
        try {
            if (ThemeManager.getInstance().isAnimatedBackground()) {
                ThemeManager.getInstance().loadPalette { result ->
                    val bg = result ?: ThemeManager.getInstance().getDefaultPalette()
                    ThemeManager.getInstance().setPrimaryColor(bg.getPrimary())
                    ThemeManager.getInstance().setSecondaryColor(bg.getSecondary())
                    if (bg.getColors().size > 2)
                        ThemeManager.getInstance().setTertiaryColor(bg.getColors()[2])
                    updateBackgroundAfterReset()
                    // Every palette color becomes a gradient stop. The drawable is set and started
                    // on the main thread.
                    val colors = bg.getColors().map { it.toInt() }.toIntArray()
                    val anim = AppUtils.createAnimatedGradient(*colors)
                    CoroutineRunner.runOnMain {
                        (iActivity.getBinding() as ActivityM7PlayerBinding).root.background = anim
                        anim.start()
                    }
                }
            } else if (ThemeManager.getInstance().getBackgroundMode() == AppMode.Wallpaper) {
                applyWallpaperBackground(PlayerSettings.getInstance().getWallpaperPath())
            } else if (ThemeManager.getInstance().getBackgroundMode() == AppMode.Night
                || ThemeManager.getInstance().getBackgroundMode() == AppMode.Day) {
                (iActivity.getBinding() as ActivityM7PlayerBinding).root.background = ColorDrawable(
                    ThemeManager.getInstance().getBackgroundColor()
                )
                updateBackgroundAfterReset()
            } else {
                val activity = iActivity.getActivity()
                val song = AppContainer.getCurrentSong()
                // With no current song a null uri is passed. The loader's callback stores the
                // drawable in ThemeManager2, sets it as the background and derives the palette
                // from the bitmap.
                ArtLoader.loadBackground(activity,
                    song?.let { UriConverter.toUri(it.getAlbumArt()) }) { bg, bitmap ->
                    Logger.info("Layout Background Ready.")
                    ThemeManager2.setBackground(bg)
                    (iActivity.getBinding() as ActivityM7PlayerBinding).root.background = bg
                    generatePalette(bitmap)
                }
            }
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    private fun applyWallpaperBackgroundDefault(action: String?) {
        // Only the exact string DONATE opens the donate screen; any other action, or null, does
        // nothing.
        if (action == "DONATE") {
            Donate.start(iActivity.getActivity())
        }
    }

    private fun applyWallpaperBackground(wallpaperBG: String) {
        val bgFile = File(wallpaperBG)

        // There are three outcomes. A non-blank path to an existing file is decoded and used as a
        // bitmap. An empty path on Android 13 (TIRAMISU) or later shows a dialog offering
        // wallpaper access, a mode change or Day mode. Anything else reads the system wallpaper.
        // For example, a path of only spaces is not empty, so it reaches the system wallpaper
        // branch.
        if (!wallpaperBG.isBlank()
            && bgFile.exists())
            CoroutineRunner.runInBackground({
                BitmapFactory.decodeFile(wallpaperBG)
            }, {
                setBackgroundBitmap(it)
            })
        else if (wallpaperBG.isEmpty()
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            ConfirmationDialog(
                getString(StringRes.wallpaper_access_message),
                getString(StringRes.wallpaper_access_title),
                getString(StringRes.grant_access),
                getString(StringRes.change_mode),
                getString(StringRes.use_day_mode), {
                    iActivity.requestWallpaperAccess()
                }, {
                    // Change mode is routed through the same set of handlers as the side menu.
                    menuRouter.handleAction(UiAction.CHANGE_MODE, {
                        handleFragmentIdentifier(it)
                    }, {
                        openDefaultFragment(false)
                    }, {
                        openVisualization()
                    }, {
                        showOpenFileOrRescanDialog()
                    }, {
                        applyBackground()
                    })
                }, {
                    // Day mode is stored before reapplying, so applyBackground takes the plain
                    // color branch unless the animated background is on.
                    ThemeManager.getInstance().setBackgroundMode(AppMode.Day)
                    applyBackground()
                }).show { iActivity.getFragManager() }
        else {
            CoroutineRunner.runInBackground({
                // Reading the wallpaper through WallpaperManager can throw, so an error is logged
                // and treated as no wallpaper.
                try {
                    (WallpaperManager.getInstance(iActivity.getContext()))?.drawable
                } catch (ex: Exception) {
                    Logger.error(ex)
                    null
                }
            }, {
                // A readable wallpaper is stored in ThemeManager2, set as the background and
                // converted to a bitmap for the palette.
                if (it != null) {
                    ThemeManager2.setBackground(it)
                    (iActivity.getBinding() as ActivityM7PlayerBinding).root.background = it
                    ArtLoader.loadBackgroundFromDrawable(
                        iActivity.getActivity(), it
                    ) { _, bitmap ->
                        generatePalette(bitmap)
                    }
                } else if (!bgFile.exists()) {
                    // Reached when no drawable was read and the file does not exist: the mode
                    // falls back to Auto, the background is reapplied and a toast reports the
                    // missing wallpaper. If the file exists but nothing was read, nothing changes.
                    ThemeManager.getInstance().setBackgroundMode(AppMode.Auto)
                    applyBackground()
                    MessageUtils.showToast(iActivity.getContext(), StringRes.wallpaper_not_found)
                }
            })
        }
    }

}
