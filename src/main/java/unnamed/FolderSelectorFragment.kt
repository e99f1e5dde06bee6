/*
 * Shows a Compose settings screen inside a fragment and connects it to SettingsViewModel. The
 * companion's show and create build an instance and set its tag, and show also places it in a
 * container. createBinding wraps the ComposeView as the binding root. setupViews gives the view
 * model lambdas for context, controller, navigation, folder management, permissions and colour
 * picking. It also gives a reset action that detaches and reattaches a fragment so that its view
 * is built again.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import siva.app.music7pro.app.activities.ActivityManageFolders
import siva.app.music7pro.app.activities.PermissionManager
import androidx.viewbinding.ViewBinding

class FolderSelectorFragment: BaseFragment<ViewBinding>() {
    val viewModel: SettingsViewModel by viewModels()
    /**
     * Holds the name of the controller's callback when the fragment is opened through show, and
     * stays null when there is no controller or callback.
     */
    var launchedFrom: String? = null
    var onAfterShow: (() -> Unit)? = null

    override fun createBinding(container: ViewGroup?): ViewBinding {
        val view = ComposeView(ctx).apply {
            // The composition is disposed when the view tree's lifecycle ends, so the detach in
            // resetFragment drops the old composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ScreenSettings() }
        }
        // The ComposeView itself is the binding root, and no layout is inflated.
        return ViewBinding { view }
    }

    var dividerOrientation = FractionDividerOrientationDeterminator.Horizontal
        private set

    override fun onShow() {
        // Runs after the first show only.
        onAfterShow?.invoke()
        // Clearing the callback after calling it stops later shows from running it again.
        onAfterShow = null
    }

    fun setDividerOrientationDeterminator(determinator: FractionDividerOrientationDeterminator) {
        dividerOrientation = determinator
    }

    /** Draws the screen named by tag (this one when none is found) again from the stored values. */
    private fun resetFragment(tag: String?) {
        // parentFragmentManager throws when the fragment is not attached, so a fragment that is
        // not added returns early.
        if (!isAdded) return
        val target = tag?.let { parentFragmentManager.findFragmentByTag(it) } ?: this
        // Detaching destroys the target's view and attaching creates it again. commitNow finishes
        // each step before the next one starts.
        parentFragmentManager.beginTransaction().detach(target).commitNowAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(target).commitNowAllowingStateLoss()
    }

    override fun refresh() {
        viewModel.increment()
    }

    override fun setupViews() {
        // Every argument is a lambda, so the context, controller and activity are read only when
        // the view model calls them.
        viewModel.setActions(
            { hostContext },
            { uiController },
            { (uiController as? DialogCallback)?.getNavigator()?.navigate() },
            { ActivityManageFolders.start(hostActivity) },
            { PermissionManager.requestPermissions(hostActivity) },
            { action -> ColorPickerDialog(hostContext, childFragmentManager, AppSettings.getInstance().getAccentColor(), action).show() }
        )
        viewModel.resetAction = { resetFragment(fragmentTag) }
        setDividerOrientationDeterminator(FractionDividerOrientationDeterminator.Horizontal)
    }

    companion object {
        fun show(
            id: Int,
            fragmentManager: FragmentManager,
            uiController: UiController?,
            onAfterShow: (() -> Unit)? = null
        ) {
            FolderSelectorFragment().apply {
                this.uiController = uiController
                this.onAfterShow = onAfterShow
                this.fragmentTag = FolderSelectorFragment.fragmentTag
                launchedFrom = uiController?.getCallback()?.name
            }.let {
                // replace removes whatever fragment is in container id. Allowing state loss lets
                // this run after state is saved, but the change is lost if state is restored.
                fragmentManager.beginTransaction().replace(id, it).commitAllowingStateLoss()
            }
        }

        /**
         * This is the class name, and each instance is given it as its tag so that resetFragment
         * can find that instance.
         */
        val fragmentTag: String
            get() = FolderSelectorFragment::class.java.name

        val fragmentName: String
            get() = FolderSelectorFragment::class.java.simpleName

        /**
         * Builds a tagged instance without adding it to any fragment manager.
         */
        fun create() = FolderSelectorFragment().apply { this.fragmentTag = FolderSelectorFragment.fragmentTag }
    }
}
