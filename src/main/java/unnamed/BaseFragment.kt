/*
 * A fragment base that also answers the PlaylistInfo calls of the presenter it attaches to.
 * Lifecycle callbacks drive its hooks: onShow and onHide fire only while the fragment is resumed
 * and not hidden. On each resume it records the tag of the screen shown before it and attaches
 * itself to the presenter. The PlaylistInfo calls forward to refresh, refreshTheme and
 * onBackPressed, so subclasses override those hooks rather than the interface.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

/**
 * A screen drawn from one view binding: createBinding makes it, setupViews fills it once the view
 * exists, and refreshTheme paints it. The binding is only there between onCreateView and
 * onDestroyView; isReady tells whether it is.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment(), PlaylistInfo {

    /**
     * This is null outside the view's lifetime; binding reads it and throws IllegalStateException
     * naming the class when it is null.
     */
    private var _binding: VB? = null

    val binding: VB
        get() = checkNotNull(_binding) { "${javaClass.simpleName} has no view" }

    val inflater: LayoutInflater
        get() = layoutInflater

    val ctx: Context
        get() = requireContext()

    /**
     * Same context as ctx. Like ctx, it throws IllegalStateException while the fragment is not
     * attached.
     */
    val hostContext: Context
        get() = requireContext()

    val hostActivity: FragmentActivity
        get() = requireActivity()

    /**
     * Set by whoever shows the screen; onResume attaches to it only when it is a DialogCallback.
     */
    var uiController: UiController? = null

    /**
     * When set, getCurrentTag reports this instead of the tag the FragmentManager gave the
     * fragment.
     */
    var fragmentTag: String? = null

    /** The name of the library item the screen was opened for, if any. */
    var sourceName: String? = null

    /** Called once when the screen is closed by its own back action. */
    var onClose: (() -> Unit)? = null

    /** The tag of the screen the presenter showed before this one. */
    private var previousTag: String? = null

    /**
     * These functions return the same values as the properties of the same name, for callers that
     * use call syntax.
     */
    fun binding(): VB = binding

    fun inflater(): LayoutInflater = inflater

    fun context(): Context = ctx

    fun requireCtx(): Context = ctx

    fun controller(): UiController? = uiController

    fun hostActivity(): FragmentActivity = hostActivity

    abstract fun createBinding(container: ViewGroup?): VB

    open fun setupViews() {}

    open fun refreshTheme() {}

    open fun refresh() {}

    /** Returns false when the screen handled the back press itself (a panel collapsed); true lets back go on. */
    open fun onBackPressed(): Boolean = true

    open fun onShow() {}

    open fun onHide() {}

    /**
     * This is false after onDestroyView and while detached. Callbacks that may arrive late can
     * check it before they touch binding.
     */
    fun isReady(): Boolean = _binding != null && isAdded

    fun setOnCloseListener(listener: (() -> Unit)?) {
        onClose = listener
    }

    fun formatString(@StringRes id: Int, vararg args: Any?): String = getString(id, *args)

    /**
     * count is both the plural selector and the format argument, so a %d in the plural shows the
     * same number that chose the form.
     */
    fun quantityString(@PluralsRes id: Int, count: Int): String =
        resources.getQuantityString(id, count, count)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The framework's inflater is not passed on; createBinding gets only the container.
        _binding = createBinding(container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs first, so the theme is applied to views that are already set up.
        setupViews()
        refreshTheme()
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment still resumes, so its onShow is left to onHiddenChanged.
        if (!isHidden) onShow()
        // The shown screen reports itself to the presenter, which routes back and playback updates by it.
        (uiController as? DialogCallback)?.let { presenter ->
            presenter.getCurrentUi()?.getCurrentTag()?.takeIf { it != getCurrentTag() }?.let { previousTag = it }
            presenter.attachUi(this)
        }
    }

    override fun updateTrackInfo() = refresh()

    override fun updatePlayButton() {}

    override fun getPlayerController(): PlaybackListener? = null

    override fun getCurrentTag(): String? = fragmentTag ?: tag

    override fun getPreviousTag(): String? = previousTag

    override fun isBackAllowed(): Boolean = onBackPressed()

    override fun applyTheme() = refreshTheme()

    override fun onPause() {
        // onHide runs before super.onPause, while the fragment still counts as resumed. This
        // mirrors onShow, which runs after super.onResume.
        if (!isHidden) onHide()
        super.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hide and show changes made while the fragment is not resumed are skipped. onResume and
        // onPause check isHidden themselves, so each onShow still pairs with one onHide.
        if (!isResumed) return
        if (hidden) onHide() else onShow()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view tree be collected; later binding reads throw.
        _binding = null
    }
}
