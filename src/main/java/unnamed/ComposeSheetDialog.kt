/*
 * Hosts Compose content in a BottomSheetDialogFragment. show stores the context provider and
 * content in fields before showing the sheet under its class-name tag. onCreateView reads them to
 * build a ComposeView that passes the sheet to the content, letting the content dismiss it. The
 * fields are not saved, so after re-creation onCreateView returns null and the sheet has no
 * content view.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet that shows Compose content, opened fully expanded. */
class ComposeSheetDialog : BottomSheetDialogFragment() {
    var contextProvider: (() -> Context?)? = null
    var content: (@Composable (ComposeSheetDialog) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView? {
        val context = contextProvider?.invoke() ?: return null
        return ComposeView(context).apply {
            setContent { content?.invoke(this@ComposeSheetDialog) }
        }
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            // skipCollapsed makes a downward drag hide the expanded sheet directly instead of
            // stopping at the collapsed height.
            skipCollapsed = true
        }
    }

    companion object {
        val tag: String
            get() = ComposeSheetDialog::class.java.name

        fun show(
            fragmentManager: FragmentManager,
            context: () -> Context?,
            content: @Composable (ComposeSheetDialog) -> Unit,
        ): ComposeSheetDialog {
            val sheet = ComposeSheetDialog()
            sheet.contextProvider = context
            sheet.content = content
            sheet.show(fragmentManager, tag)
            return sheet
        }
    }
}
