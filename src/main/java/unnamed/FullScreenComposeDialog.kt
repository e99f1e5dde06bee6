/*
 * Shows Compose content in a frameless, full-screen DialogFragment. The companion show() builds
 * the instance, copies the caller's settings into its fields and then calls DialogFragment.show.
 * Later, onCreateView gets a Context from contextProvider and hosts content in a ComposeView,
 * while onStart applies the touch-outside setting once the Dialog exists. Back-press dismissal
 * goes through isCancelable, and onCancel passes cancellation on to the optional callback.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class FullScreenComposeDialog : DialogFragment() {
    private var dismissOnTouchOutside: Boolean = false
    private var dismissOnBack: Boolean = false
    private var onDismissCallback: (() -> Unit)? = null
    var contextProvider : (() -> Context?)? = null

    var content: (@Composable FullScreenComposeDialog.() -> Unit)? = null

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs only on cancellation (back press or outside touch), not when the dialog is closed
        // by calling dismiss().
        onDismissCallback?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the default dialog frame, so the given theme controls the
        // full-screen look.
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialog)
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart because the Dialog object exists only after onCreateDialog has run.
        dialog?.setCanceledOnTouchOutside(dismissOnTouchOutside)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView? {

        // With no Context, no view is created and the dialog shows nothing.
        val context = contextProvider?.invoke() ?: return null
        return ComposeView(context).apply {
            setContent {
                // The dialog is the receiver, so content can call dismiss() or read the fragment
                // directly.
                content?.invoke(this@FullScreenComposeDialog)
            }
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            context: () -> Context?,
            content: @Composable FullScreenComposeDialog.() -> Unit,
            dismissOnTouchOutside: Boolean = false,
            dismissOnBack: Boolean = false,
            onDismissCallback: (() -> Unit)? = null,
        ): FullScreenComposeDialog {
            val dialog = FullScreenComposeDialog()
            dialog.contextProvider = context
            dialog.dismissOnTouchOutside = dismissOnTouchOutside
            dialog.dismissOnBack = dismissOnBack
            // With false, both back press and outside touches are blocked, so
            // dismissOnTouchOutside = true has an effect only when dismissOnBack is also true.
            dialog.isCancelable = dismissOnBack
            dialog.onDismissCallback = onDismissCallback
            dialog.content = content
            // If show throws, the stack trace is printed and the instance is returned without
            // having been added.
            try {
                dialog.show(fragmentManager, FullScreenComposeDialog.tag)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return dialog
        }

        /**
         * All instances share this tag, so a lookup by tag finds whichever one was added most
         * recently.
         */
        val tag: String
            get() = FullScreenComposeDialog::class.java.name
    }
}
