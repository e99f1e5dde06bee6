/*
 * Shows one ThemeItem in a full-screen dialog. The dialog is built once at construction: its
 * builder inflates FullScreenViewBinding with no parent, and bindView later loads the item's image
 * through Coil, falling back to an error drawable, and fills in title and subtitle. show() can be
 * called again on the same instance and passes any Exception to report() instead of letting it
 * propagate.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import coil.load

class FullScreenDialogLauncher(
    context: Context,
    val fragmentManager: FragmentManager,
    player: ThemeItem
) {
    private var dialog: FullScreenDialog? = null

    init {
        dialog = FullScreenDialog.newInstance(object : FullScreenDialog.Builder {
            override fun createView(): ConstraintLayout =
                FullScreenViewBinding
                    .inflate(LayoutInflater.from(context), null, false)
                    .root

            override fun bindView(view: View, dialogFragFullScreen: FullScreenDialog) {
                val binding = FullScreenViewBinding.bind(view)
                // Dismisses with state loss allowed, so closing still works after the host has
                // saved its state.
                binding.closeButton.setOnClickListener { dialogFragFullScreen.dismissAllowingStateLoss() }

                binding.zoomageView.load(player.imageRes) {
                    error(R.drawable.ic_error_image)
                }

                binding.titleView.text = player.title
                binding.subtitleView.text = player.subtitle
            }
        }, false, false)
    }

    fun show() {
        try {
            dialog?.show(fragmentManager, "")
        } catch (e: Exception) {
            e.report()
        }
    }
}
