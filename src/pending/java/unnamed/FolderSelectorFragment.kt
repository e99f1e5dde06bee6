package unnamed

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import siva.app.music7pro.app.activities.ActivityManageFolders
import siva.app.music7pro.app.activities.PermissionManager

class FolderSelectorFragment: BaseFragment() {
    val viewModel: FolderSelectorViewModel by viewModels()

    override fun refresh() {
        viewModel.incrementRefreshCounter()
    }

    override fun setupViews() {
        // Each action is a lambda, so the host context, controller and activity are looked up when
        // the action runs, not at setup.
        viewModel.setActions(
            { getHostContext() },
            { getUiController() },
            { getUiController()?.getNavigator()?.navigate() },
            { ActivityManageFolders.start(getHostActivity()) },
            { PermissionManager.requestPermissions(getHostActivity()) },
            { action -> SelectionDialog(getHostContext(), childFragmentManager, AppSettings.getInstance().getAccentColor(), action).show() }
        )
        viewModel.setResetAction { resetFragment(fragmentTag) }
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
                setUiController(uiController)
                setOnAfterShow(onAfterShow)
                setFragmentTag(fragmentTag)
                setLaunchedFrom(uiController?.getCallback()?.getName())
            }.let {
                // commitAllowingStateLoss lets the replace go through after the host has saved its
                // state.
                fragmentManager.beginTransaction().replace(id, it).commitAllowingStateLoss()
            }
        }

        /**
         * Every instance shares this class-name tag, which show assigns and the reset action
         * passes back.
         */
        val fragmentTag: String
            get() = FolderSelectorFragment::class.java.name
    }
}
