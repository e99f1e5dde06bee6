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
    private val items: List<String> = emptyList(),
    private val itemHandler: (Int) -> Unit = {},
    private val titleString: String? = null,
    private val onDismiss: () -> Unit = {},
) : BottomSheetDialogFragment() {

    private var fragmentManagerProvider: (() -> FragmentManager)? = null

    fun setFragmentManagerProvider(provider: () -> FragmentManager) {
        fragmentManagerProvider = provider
    }

    fun show() {
        val manager = fragmentManagerProvider?.invoke() ?: return
        if (!isAdded) show(manager, ListBottomSheet::class.java.name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system recreates has lost its items and handler, so it is not shown again.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics
        ).toInt()
        val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        if (!titleString.isNullOrEmpty()) {
            layout.addView(TextView(context).apply {
                text = titleString
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                setPadding(padding, padding, padding, padding / 2)
            })
        }
        layout.addView(ListView(context).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, items)
            setOnItemClickListener { _, _, position, _ -> itemHandler(position) }
        })
        return layout
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss()
    }
}
