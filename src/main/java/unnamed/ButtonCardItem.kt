/*
 * A bottom sheet that shows an optional title card and up to three buttons, each tied to a
 * callback the caller supplies. updateViews fills the inflated binding from the constructor values
 * and theme colours, and hides any view whose value or callback is absent. Each button's click
 * handler dismisses the sheet before it runs the callback.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class ButtonCardItem(
    private val title: String? = null,
    private val description: String? = null,
    private val topButtonText: String? = null,
    private val middleButtonText: String? = null,
    private val bottomButtonText: String? = null,
    private val onTopButtonClick: (() -> Unit)? = null,
    private val onMiddleButtonClick: (() -> Unit)? = null,
    private val onBottomButtonClick: (() -> Unit)? = null
) : BottomSheetDialog<ButtonCardBinding>() {
    /**
     * The key is the class name, so every instance of this sheet returns the same key.
     */
    override fun getKey(): String = ButtonCardItem::class.java.name

    override fun createBinding(container: ViewGroup?) =
        ButtonCardBinding.inflate(inflater, container, false)

    override fun updateViews() {
        title?.let { binding.tvTitle.text = it }
        description?.let { binding.tvDesc.text = it }
        binding.cvTitle.setCardBackgroundColor(ThemeManager.instance.getCardBackgroundColor())
        binding.tvTitle.setTextColor(ThemeManager.instance.getTextColor())
        binding.tvDesc.setTextColor(ThemeManager.instance.getTextColor())
        // The title card is hidden only when both title and description are null; an empty string
        // still counts as present.
        binding.cvTitle.visibility = if (title == null && description == null) View.GONE else View.VISIBLE
        binding.tvTitle.visibility = if (title != null) View.VISIBLE else View.GONE
        binding.tvDesc.visibility = if (description != null) View.VISIBLE else View.GONE
        // A button is shown only when its callback is set. Its text is ignored without a callback,
        // and a button with a callback but no text keeps the layout's default text.
        binding.btnTop.visibility = if (onTopButtonClick != null) View.VISIBLE else View.GONE
        binding.btnMiddle.visibility = if (onMiddleButtonClick != null) View.VISIBLE else View.GONE
        binding.btnBottom.visibility = if (onBottomButtonClick != null) View.VISIBLE else View.GONE
        onTopButtonClick?.let {
            topButtonText?.let { text -> binding.btnTop.text = text }
            binding.btnTop.setOnClickListener { handleTopButtonClick(it) }
        }
        onMiddleButtonClick?.let {
            middleButtonText?.let { text -> binding.btnMiddle.text = text }
            binding.btnMiddle.setOnClickListener { handleMiddleButtonClick(it) }
        }
        onBottomButtonClick?.let {
            bottomButtonText?.let { text -> binding.btnBottom.text = text }
            binding.btnBottom.setOnClickListener { handleBottomButtonClick(it) }
        }
    }

    /**
     * Dismisses first and then invokes the callback, so the callback runs after the sheet has been
     * asked to close.
     */
    private fun handleTopButtonClick(view: View) {
        dismiss()
        onTopButtonClick?.invoke()
    }

    private fun handleMiddleButtonClick(view: View) {
        dismiss()
        onMiddleButtonClick?.invoke()
    }

    private fun handleBottomButtonClick(view: View) {
        dismiss()
        onBottomButtonClick?.invoke()
    }
}
