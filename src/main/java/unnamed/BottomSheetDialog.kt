/*
 * The binding lives from onCreateView to onDestroyView, and reading binding outside that span
 * throws IllegalStateException naming the class. updateViews runs after the view is created, each
 * time a new view is made.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet drawn from one view binding: createBinding makes it and updateViews fills it once
 * the view exists. getKey is the tag the sheet is shown under.
 */
abstract class BottomSheetDialog<VB : ViewBinding> : BottomSheetDialogFragment() {
    private var _binding: VB? = null

    val binding: VB
        get() = checkNotNull(_binding) { "${javaClass.simpleName} has no view" }

    val inflater: LayoutInflater
        get() = layoutInflater

    abstract fun getKey(): String

    abstract fun createBinding(container: ViewGroup?): VB

    abstract fun updateViews()

    fun show(fragmentManager: FragmentManager) {
        // A sheet that is already added is not shown again, so repeated calls do not stack copies
        // under the same tag.
        if (!isAdded) show(fragmentManager, getKey())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createBinding(container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after super lets the dismissed sheet's views be collected.
        _binding = null
    }
}
