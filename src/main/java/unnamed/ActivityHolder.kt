/*
 * Splits into core members that an activity implements and default members that only forward to
 * them, so the presenter's alternative names reach the same code. ActivityHost's getActivity and
 * applyTheme are met here through activity() and applySystemBarColors.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * The main activity as its presenter drives it. The second group gives the presenter's names for
 * the activity's own members.
 */
interface ActivityHolder : ActivityHost {
    fun getBinding(): ViewBinding

    fun isContentReady(): Boolean

    fun openSettings()

    fun applySystemBarColors(transparent: Boolean)

    fun requestMediaPermission()

    fun updateVisualization(show: Boolean, isTemporary: Boolean, initPos: Boolean)

    fun recreateScreen()

    fun activity(): AppCompatActivity

    fun isVisible(): Boolean

    fun finishScreen()

    fun startLoading()

    fun onReady()

    fun setPresenter(presenter: UiController?)

    override fun getActivity(): AppCompatActivity = activity()

    override fun applyTheme(transparent: Boolean) = applySystemBarColors(transparent)

    fun close() = finishScreen()

    fun activityContext() = asContext()

    /**
     * setupLayout runs onReady, and isLayoutInitialized reads isContentReady.
     */
    fun setupLayout() = onReady()

    fun isLayoutInitialized(): Boolean = isContentReady()

    fun getFragManager() = fragmentManager()

    fun showVisualizer(show: Boolean, isTemporary: Boolean, initPos: Boolean) = updateVisualization(show, isTemporary, initPos)

    fun requestWallpaperAccess() = requestMediaPermission()

    /**
     * updateColors always passes false, while updateNavigation passes its flag through.
     */
    fun updateColors() = applySystemBarColors(false)

    fun updateNavigation(home: Boolean) = applySystemBarColors(home)

    /**
     * updatePlayerView and setupViews both run startLoading.
     */
    fun updatePlayerView() = startLoading()

    fun setupViews() = startLoading()
}
