/*
 * Builds an AlertDialog from constructor values held in private fields. It sets a title only when
 * header is non-empty, always sets the message, and adds one button per non-null label wired to
 * its action. Every parameter has a default, so the class can also be created with no arguments,
 * which is how a restored instance ends up with empty values.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A question with up to three answers: right is the positive button, left the negative and middle
 * the neutral one. A button without a label is not shown; each one closes the dialog after its
 * action.
 */
class ConfirmationDialog(
    private val header: String = "",
    private val message: String = "",
    private val right: String? = null,
    private val left: String? = null,
    private val middle: String? = null,
    private val onRight: () -> Unit = {},
    private val onLeft: () -> Unit = {},
    private val onMiddle: () -> Unit = {},
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system recreates has lost its texts and actions, so it is not shown again.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).apply {
            if (header.isNotEmpty()) setTitle(header)
            setMessage(message)
            right?.let { setPositiveButton(it) { _, _ -> onRight() } }
            left?.let { setNegativeButton(it) { _, _ -> onLeft() } }
            middle?.let { setNeutralButton(it) { _, _ -> onMiddle() } }
        }.create()

    // The supplier is called once, right away, and the dialog is shown under the class-name tag.
    fun show(fragmentManager: () -> FragmentManager) = show(fragmentManager(), TAG)

    companion object {
        val TAG: String = ConfirmationDialog::class.java.name
    }
}
