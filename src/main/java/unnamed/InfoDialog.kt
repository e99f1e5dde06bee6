/*
 * Builds its view in code: a padded vertical LinearLayout gets the banner, title and message only
 * when each is non-empty, and always the button. All content and actions come from constructor
 * arguments, and onStart sizes the window from ratio each time the dialog starts.
 */
package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import coil.load

/**
 * The remote announcement: an optional banner image, a title, a message and one button. The
 * banner and the button each run their action and close the dialog. [ratio] is the dialog's share
 * of the screen width.
 */
class InfoDialog(
    private val title: String? = null,
    private val message: String? = null,
    private val buttonLabel: String? = null,
    private val imageUrl: String? = null,
    private val onButton: () -> Unit = {},
    private val onBanner: () -> Unit = {},
    private val ratio: Float = 0.85f
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system recreates has lost its content and actions.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // 16 dp in pixels, truncated; e.g. density 2.75 gives 44 px, and the title gets half of
        // it, 22 px, below.
        val padding = (16 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
            if (!imageUrl.isNullOrEmpty()) {
                addView(ImageView(context).apply {
                    adjustViewBounds = true
                    // Coil's ImageView extension loads the address asynchronously, and
                    // adjustViewBounds lets the view match the image's aspect ratio once it
                    // arrives.
                    load(imageUrl)
                    setOnClickListener { run(onBanner) }
                })
            }
            if (!title.isNullOrEmpty()) {
                addView(TextView(context).apply {
                    text = title
                    textSize = 20f
                    setPadding(0, padding, 0, padding / 2)
                })
            }
            if (!message.isNullOrEmpty()) {
                addView(TextView(context).apply { text = message })
            }
            addView(Button(context).apply {
                // Falls back to the platform's OK string only when the label is null; an empty
                // label is kept, unlike the empty checks on the other texts.
                text = buttonLabel ?: context.getString(android.R.string.ok)
                setOnClickListener { run(onButton) }
            })
        }
    }

    override fun onStart() {
        super.onStart()
        // Truncated to whole pixels; e.g. 0.85 of a 1080 px wide screen gives 918 px, with height
        // wrapping the content.
        val width = (resources.displayMetrics.widthPixels * ratio).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun run(action: () -> Unit) {
        // Dismisses first, so an action that opens another dialog does so while this one is
        // already closing.
        dismissAllowingStateLoss()
        action()
    }

    fun show(fragmentManager: () -> FragmentManager) {
        // Tagged with the class name; the provider is called only here, at show time.
        show(fragmentManager(), InfoDialog::class.java.name)
    }
}
