package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager

class LoadingDialogController(context: Context, private val fragmentManager: FragmentManager, val loadingTitle: String = "", val loadingDesc: String = "") {
    private var dialog: FullScreenDialog? = null
    private var binding: LoadingDialogBinding? = null

    init {
        // The dialog is made once here and reused on every show, so its texts carry over between
        // shows.
        dialog = FullScreenDialog.newInstance(object :
            FullScreenDialog.Builder {
            override fun createView(): ConstraintLayout {
                return LoadingDialogBinding.inflate(LayoutInflater.from(context), null, false).root
            }

            override fun bindView(
                view: View,
                dialogFragFullScreen: FullScreenDialog
            ) {
                // binding is set only once the view exists; until then show cannot apply new
                // texts.
                binding = LoadingDialogBinding.bind(view)
                binding?.apply {
                    title.text = loadingTitle
                    desc.text = loadingDesc
                    if (loadingTitle.isBlank()) {
                        // Blank texts hide their views here only, so texts given later to show do
                        // not make them visible again.
                        title.visibility = View.GONE
                    }
                    if (loadingDesc.isBlank()) {
                        desc.visibility = View.GONE
                    }
                }
            }
        }, false, false)
    }

    fun dismiss() {
        try {
            // State loss is allowed so that dismissing after the host has saved its state does not
            // throw; other failures are only logged.
            dialog?.dismissAllowingStateLoss()
        } catch (e: Exception) {
            Logger.trace(e)
        }
    }

    fun show(title: String? = null, desc: String? = null) {
        try {
            title?.let {
                // Before the first view exists binding is null and these texts are dropped, with
                // the constructor texts showing instead.
                binding?.title?.text = it
            }

            desc?.let {
                binding?.desc?.text = it
            }
            dialog?.show(fragmentManager, "")
        } catch (e: Exception) {
            Logger.trace(e)
        }
    }
}
