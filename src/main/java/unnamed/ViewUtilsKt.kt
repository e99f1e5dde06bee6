/*
 * Helpers for Android views and activities: tinting Lottie animations, showing or hiding the soft
 * keyboard, converting pixel units, registering activity-result callbacks and trimming lists. The
 * keyboard pair installs a one-shot focus listener before changing focus, so the listener can
 * catch that change.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.ColorFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback

/**
 * Tints every layer of the animation with the given color.
 */
fun LottieAnimationView.setAnimationColor(color: Int) {
    // The "**" key path matches every layer, so one color filter covers all content.
    addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER, LottieValueCallback<ColorFilter>(SimpleColorFilter(color)))
}
fun EditText.showKeyboard(onShow: (() -> Unit)? = null) {
    // The listener clears itself after the first gain of focus, so later focus changes do not
    // reopen the keyboard.
    onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        if (hasFocus) {
            postDelayed({
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(this, 0)
                onShow?.invoke()
            }, 200)
            onFocusChangeListener = null
        }
    }
    val wasFocused = isFocused
    requestFocus()
    // Requesting focus on an already focused view causes no focus change, so the listener is
    // called by hand.
    if (wasFocused) {
        onFocusChangeListener?.onFocusChange(this, true)
    }
    onShow?.invoke()
}
fun EditText.hideKeyboard(onHide: (() -> Unit)?) {
    onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        if (!hasFocus) {
            postDelayed({
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(windowToken, 0)
                onHide?.invoke()
            }, 200)
            onFocusChangeListener = null
        }
    }
    // Clearing focus on an unfocused view fires no change, so the callback runs here directly.
    if (!isFocused) {
        onHide?.invoke()
    }
    clearFocus()
}
fun dpToPx(dp: Float, context: Context): Int {
    // Truncates toward zero: 10 dp at density 2.75 gives 27.5, returned as 27.
    return (dp * context.resources.displayMetrics.density).toInt()
}
fun View.pxToSp(px: Float): Float {
    return px / resources.displayMetrics.scaledDensity
}
fun AppCompatActivity.registerResultLauncher(onResult: (resultCode: Int, data: Intent?) -> Unit): ActivityResultLauncher<Intent> {
    return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onResult(it.resultCode, it.data)
    }
}
inline val Activity.isActivityRunning
    get() = !isFinishing
/**
 * Returns the first [count] elements, or the whole list when [count] is out of range.
 */
fun <T> List<T>.takeAtMost(count: Int): List<T> {
    // With size 5, count 3 returns a view of the first three elements, while count 5 or -1 returns
    // the list itself.
    return if (count >= 0 && count < size) subList(0, count) else this
}
fun AppCompatActivity.startActivityForResultSafely(intent: Intent, onResult: (resultCode: Int, data: Intent?) -> Unit) {
    runCatching {
        // The key comes from the intent's hash code. runCatching swallows any exception from
        // registering or launching, and onResult then never runs.
        activityResultRegistry.register("result#${intent.hashCode()}", ActivityResultContracts.StartActivityForResult()) {
            onResult(it.resultCode, it.data)
        }.launch(intent)
    }
}
fun String.equalsIgnoreCase(s: String?): Boolean {
    return equals(s, ignoreCase = true)
}
fun Int.systemPxToDp(): Int {
    // Uses system display metrics and truncates: 300 px at density 2.0 gives 150.
    return (this / Resources.getSystem().displayMetrics.density).toInt()
}
