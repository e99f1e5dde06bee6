/*
 * Builds a text-input dialog from constructor values, binding them to the inflated views in
 * setupViews. The input field gets a fixed height, a length limit and, optionally, a character
 * filter, and the optional change callback receives the full text on every edit. Both buttons
 * dismiss the dialog before calling their callback; the positive one passes the field's current
 * text.
 */
package unnamed

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup

class DialogConfig(
    val title: String,
    val subtitle: String? = null,
    val positiveLabel: String? = null,
    val hint: String?,
    val text: String? = null,
    val lines: Int,
    val maxLength: Int = 1000,
    val allowSpecialChars: Boolean = true,
    val onTextChanged: ((text: String) -> Unit)? = null,
    val onPositiveClick: (text: String) -> Unit,
    val onNegativeClick: () -> Unit
) : BaseDialog<DialogBinding>() {

    override fun getFragmentTag(): String = DialogConfig::class.java.name

    override fun inflateBinding(group: ViewGroup): DialogBinding =
        DialogBinding.inflate(inflater, group, false)

    override fun setupViews() {
        hint?.let {
            binding.inputField.hint = it
        }
        text?.let {
            binding.inputField.setText(it)
        }
        // The subtitle is written to the primary button; when positiveLabel is also set it
        // overwrites this, because it is applied next.
        subtitle?.let {
            binding.primaryButton.text = it
        }
        positiveLabel?.let {
            // The positive label is shown on the primary button.
            binding.primaryButton.text = it
        }
        binding.titleView.text = title
        binding.inputField.visibility = View.VISIBLE
        // Setting both the line count and maxLines keeps the field exactly that many rows tall
        // instead of growing with content.
        binding.inputField.setLines(lines)
        binding.inputField.maxLines = lines
        // This assignment replaces any filters already on the field, so the length limit always
        // applies, e.g. 1000 characters by default.
        binding.inputField.filters = buildList {
            add(InputFilter.LengthFilter(maxLength))
            if (!allowSpecialChars)
                // The character filter is added only when allowSpecialChars is false.
                add(InputFilter { text, start, end, _, _, _ ->
                    return@InputFilter filterInput(text, start, end)
                })
        }.toTypedArray()
        onTextChanged?.let {
            binding.inputField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Passes the whole current text, not only the changed range.
                    it(s.toString())
                }

                override fun afterTextChanged(s: Editable) {
                }
            })
        }
        binding.primaryButton.setOnClickListener {
            onPositiveClicked(it)
        }
        binding.secondaryButton.setOnClickListener {
            onNegativeClicked(it)
        }
    }

    private fun onPositiveClicked(view: View) {
        dismissDialog()
        onPositiveClick.invoke(binding.inputField.text.toString())
    }

    private fun onNegativeClicked(view: View) {
        dismissDialog()
        onNegativeClick.invoke()
    }

    // Rejects the whole input when any char is neither a letter, a digit nor whitespace
    private fun filterInput(text: CharSequence, start: Int, end: Int): CharSequence? {
        // Only the newly inserted range start until end is checked; returning empty drops that
        // whole insertion, so pasting "ab!c" inserts nothing, while null keeps it unchanged.
        for (i in start until end) {
            val char = text[i]
            if (!char.isLetterOrDigit() && !char.isWhitespace()) {
                return ""
            }
        }
        return null
    }
}
