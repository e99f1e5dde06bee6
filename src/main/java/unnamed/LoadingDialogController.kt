/*
 * Wraps a FullScreenDialog that shows a loading layout with a title and a description. The
 * constructor builds the dialog with a builder whose createView inflates the layout and whose
 * bindView stores the binding and applies the stored texts. show updates the stored texts, writes
 * them to the views at once if a binding exists, and then shows the dialog through the fragment
 * manager. currentTitle and currentDesc are the state that show and bindView share, so texts
 * passed before the view is bound still appear. Exceptions from showing or dismissing are logged,
 * not rethrown.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager

/**
 * loadingTitle and loadingDesc only seed the current texts; later show calls change currentTitle
 * and currentDesc, never these two properties.
 */
class LoadingDialogController(context: Context, private val fragmentManager: FragmentManager, val loadingTitle: String = "", val loadingDesc: String = "") {
    private var dialog: FullScreenDialog? = null
    private var binding: LoadingDialogBinding? = null
    private var currentTitle: String = loadingTitle
    private var currentDesc: String = loadingDesc

    init {
        dialog = FullScreenDialog.newInstance(object :
            FullScreenDialog.Builder {
            override fun createView(): ConstraintLayout {
                // The layout is inflated without a parent and not attached, and only its root
                // layout is returned.
                return LoadingDialogBinding.inflate(LayoutInflater.from(context), null, false).root
            }

            override fun bindView(
                view: View,
                dialogFragFullScreen: FullScreenDialog
            ) {
                // binding is set only once the view exists; until then show keeps new texts for
                // it.
                binding = LoadingDialogBinding.bind(view)
                binding?.apply {
                    title.text = currentTitle
                    desc.text = currentDesc
                    if (currentTitle.isBlank()) {
                        // Blank texts hide their views; non-blank texts show them.
                        title.visibility = View.GONE
                    } else {
                        title.visibility = View.VISIBLE
                    }
                    if (currentDesc.isBlank()) {
                        desc.visibility = View.GONE
                    } else {
                        desc.visibility = View.VISIBLE
                    }
                }
            }
        }, false, false)
    }

    fun dismiss() {
        try {
            dialog?.dismissAllowingStateLoss()
        } catch (e: Exception) {
            Logger.trace(e)
        }
    }

    /**
     * A null argument leaves that text as it is, while a blank string clears and hides it; for
     * example, show(desc = "Saving") keeps the current title and changes only the description.
     */
    fun show(title: String? = null, desc: String? = null) {
        try {
            title?.let {
                // The texts are kept so that a view bound later shows them too.
                currentTitle = it
                binding?.title?.text = it
                binding?.title?.visibility = if (it.isBlank()) View.GONE else View.VISIBLE
            }

            desc?.let {
                currentDesc = it
                binding?.desc?.text = it
                binding?.desc?.visibility = if (it.isBlank()) View.GONE else View.VISIBLE
            }
            // The dialog is shown with an empty tag; any exception thrown here is caught below and
            // logged.
            dialog?.show(fragmentManager, "")
        } catch (e: Exception) {
            Logger.trace(e)
        }
    }
}
