/*
 * Lists the presenter methods that the main activity's screens call, and gives every UiController
 * member a default body, so an implementer writes only the presenter side. Several controller
 * calls share a target: uiShowToast and uiShowMessage both show a toast on the host's context, and
 * uiShowMenu, uiOpenSettings and uiRefresh all open the slide menu. The toast, search and keyboard
 * calls read getHost at each call, so it must return a live host whenever they run.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Bundle

/**
 * What the screens of the main activity ask of its presenter. As a UiController, the
 * controller's calls go to the presenter's own methods.
 */
interface DialogCallback : UiController {
    fun onFragmentSelected(identifier: String)

    fun showOpenFileOrRescanDialog()

    fun toggleVisualizer(showCurrTrackFrag: Boolean)

    fun getHost(): ActivityHolder

    fun showSongOptions(music: Song)

    fun showSongDetails(music: Song?)

    fun releaseCallbacks()

    fun onCategorySelected(category: MediaCategory, data: Bundle? = null)

    fun loadWallpaper()

    fun attachUi(iui: PlaylistInfo)

    fun getCurrentUi(): PlaylistInfo?

    fun handleBack(updateUI: Boolean = false)

    fun restartTrack()

    fun showFragment(fragIdentifier: String)

    fun setBackgroundBitmap(bitmap: Bitmap?)

    fun restoreCallbacks()

    fun showPlayer(showVisFrag: Boolean = false)

    fun openPlayer()

    fun unbindService()

    fun openThemes()

    fun showVisualization()

    fun uiOpenSlideMenu()

    fun getNavigator(): MainNavigator

    fun showQueue(showPlayerList: Boolean = false)

    fun getString(id: Int): String

    fun refreshBackground()

    /**
     * The controller's back flag becomes handleBack's updateUI argument.
     */
    override fun uiBack(back: Boolean) = handleBack(back)

    override fun uiOpenLibrary(type: LibraryType, extras: Bundle?) = onCategorySelected(type, extras)

    override fun getStringRes(id: Int) = getString(id)

    override fun uiShowToast(message: String) = Toaster.show(getHost().getContext(), message)

    override fun uiShowMessage(message: String) = Toaster.show(getHost().getContext(), message)

    override fun getUiState(): ActivityHost? = getHost()

    override fun uiNavigateHome() = unbindService()

    override fun uiOpenPlayer(expand: Boolean) = showPlayer(expand)

    /**
     * The host's binding must be an ActivityM7PlayerBinding, or the cast throws
     * ClassCastException; the search fragment goes into its contentLayout container with this
     * presenter as its callback.
     */
    override fun uiOpenSearch(expand: Boolean) = SearchFragment.show(
        (getHost().getBinding() as ActivityM7PlayerBinding).contentLayout.id, getHost().getFragManager(), this, expand
    )

    override fun uiShowQueue() = showQueue(false)

    override fun uiClose() = getHost().close()

    override fun uiAddListener(track: MusicTrack) = showSongOptions(track)

    // The options sheet's Remove and a finished delete take the song out of the queue.
    override fun uiRemoveListener(track: MusicTrack) {
        // Does nothing while queueViewModel is null.
        SongsManager.queueViewModel?.removeMusic(track)
    }

    override fun getLayoutState(): ActivityResultHandler = getNavigator()

    /**
     * Minimizing releases the presenter's callbacks; uiClearSearch restores them through
     * restoreCallbacks.
     */
    override fun uiMinimize() = releaseCallbacks()

    override fun uiSetCover(bmp: Bitmap) = setBackgroundBitmap(bmp)

    override fun uiHideKeyboard() = AppUtils.hideKeyboard(getHost().getActivity())

    override fun uiReset() = showVisualization()

    override fun uiRefreshPlaylist() = restartTrack()

    /**
     * The loading flag is passed as toggleVisualizer's showCurrTrackFrag.
     */
    override fun uiSetLoading(state: Boolean) = toggleVisualizer(state)

    override fun uiShowMenu() = uiOpenSlideMenu()

    override fun uiOpenSettings() = uiOpenSlideMenu()

    override fun uiClearSearch() = restoreCallbacks()

    override fun uiRefresh() = uiOpenSlideMenu()
}
