/*
 * A DialogFragment that takes its content from a Builder. createView makes the view, bindView
 * fills it once it exists, and onStart stretches the window to the full screen. The factories set
 * the builder, the outside-touch and back behaviour and a dismiss callback before the dialog is
 * shown. All of these live only in fields, so none of them survive re-creation.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * A dialog that covers the whole screen with the view its builder makes, then hands that view
 * back to the builder to fill.
 */
class FullScreenDialog : DialogFragment() {

    interface Builder {
        fun createView(): View
        fun bindView(view: View, dialogFragFullScreen: FullScreenDialog)
    }

    private var builder: Builder? = null
    private var style: Int = DEFAULT_STYLE
    private var dismissOnTouchOutside = false
    private var onDismiss: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is applied here, before the dialog is built, so create(style, builder) has to
        // set it before the dialog is shown.
        setStyle(style, 0)
        // A dialog the system recreates has lost its builder, so it closes instead of showing
        // nothing.
        if (builder == null) dismissAllowingStateLoss()
    }

    /**
     * Returns no view when the builder is missing; in that case onCreate has already asked for
     * dismissal.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        builder?.createView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        builder?.bindView(view, this)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog and its window exist only after creation; it is
        // reapplied on every start.
        dialog?.setCanceledOnTouchOutside(dismissOnTouchOutside)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    companion object {
        const val DEFAULT_STYLE = STYLE_NO_FRAME

        /**
         * With dismissOnBack false only the dialog's own views can close it.
         */
        fun newInstance(
            builder: Builder,
            dismissOnTouchOutside: Boolean = false,
            dismissOnBack: Boolean = true,
            onDismiss: (() -> Unit)? = null,
        ): FullScreenDialog = FullScreenDialog().apply {
            this.builder = builder
            this.dismissOnTouchOutside = dismissOnTouchOutside
            this.onDismiss = onDismiss
            // isCancelable false stops back presses from closing the dialog.
            isCancelable = dismissOnBack
        }

        fun create(
            builder: Builder,
            dismissOnTouchOutside: Boolean = false,
            dismissOnBack: Boolean = true,
            onDismiss: (() -> Unit)? = null,
        ): FullScreenDialog = newInstance(builder, dismissOnTouchOutside, dismissOnBack, onDismiss)

        fun create(style: Int, builder: Builder): FullScreenDialog =
            newInstance(builder).apply { this.style = style }
    }
}
