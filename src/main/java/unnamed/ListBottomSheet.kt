/*
 * Lets callers build a sheet from plain data and show it later. The wrapper holds the items, the
 * handler and the dismiss callback; show creates a SheetFragment that points back at the wrapper
 * and reads them when it builds its views. setFragmentManagerProvider must be called before show,
 * which otherwise does nothing.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet with a title and a list of labels. A tap hands the label's index to itemHandler;
 * the sheet stays open unless the handler dismisses it.
 */
class ListBottomSheet(
    private val items: List<String>,
    private val itemHandler: (Int) -> Unit,
    private val titleString: String? = null,
    private val onDismiss: () -> Unit = {},
) {
    // A provider rather than a manager, so the manager is looked up when show runs, not when the
    // sheet is built.
    private var fragmentManagerProvider: (() -> FragmentManager)? = null
    private var fragment: SheetFragment? = null

    fun setFragmentManagerProvider(provider: () -> FragmentManager) {
        fragmentManagerProvider = provider
    }

    fun show() {
        val manager = fragmentManagerProvider?.invoke() ?: return
        // A sheet already on screen is not shown again. After the user closes a sheet, fragment is
        // still set but isAdded is false, so show creates a new one.
        if (fragment?.isAdded == true) return
        fragment = SheetFragment().also {
            // The back reference is set before show, so onCreate finds it. A fragment without it
            // dismisses itself.
            it.sheet = this
            it.show(manager, ListBottomSheet::class.java.name)
        }
    }

    fun dismiss() {
        // Allowing state loss lets the dismissal go through even after the host has saved its
        // state.
        fragment?.dismissAllowingStateLoss()
        fragment = null
    }

    class SheetFragment : BottomSheetDialogFragment() {
        /**
         * Held in a plain field, so it is lost when the system recreates the fragment.
         */
        var sheet: ListBottomSheet? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // A sheet the system recreates has lost its items and handler, so it is not shown again.
            if (sheet == null) dismissAllowingStateLoss()
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            // A recreated fragment has no sheet, so it builds no view.
            val sheet = sheet ?: return null
            val context = inflater.context
            // Converts 16 dp to pixels for the current screen density.
            val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics
            ).toInt()
            val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            if (!sheet.titleString.isNullOrEmpty()) {
                layout.addView(TextView(context).apply {
                    text = sheet.titleString
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                    // Half padding below keeps the title close to the list.
                    setPadding(padding, padding, padding, padding / 2)
                })
            }
            layout.addView(ListView(context).apply {
                adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, sheet.items)
                // position indexes items directly, because the ArrayAdapter lists them in order.
                setOnItemClickListener { _, _, position, _ -> sheet.itemHandler(position) }
            })
            return layout
        }

        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            // Runs whatever closed the sheet, whether dismiss, the handler or the user.
            sheet?.onDismiss?.invoke()
        }
    }
}
