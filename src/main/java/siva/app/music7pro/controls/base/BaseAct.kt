/*
 * Gives activities a shared base that routes every back press to one overridable hook and exposes
 * the activity itself as its context.
 */
package siva.app.music7pro.controls.base

import android.content.Context
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity

open class BaseAct : AppCompatActivity() {
    /**
     * The lazy value is the activity instance itself, so appContext is this activity's Context
     * rather than the application context.
     */
    private val appContextLazy = lazy { this }
    val appContext: Context by appContextLazy

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The callback is enabled when added, so the system's default back action, finishing the
        // activity, is replaced by handleBackPress.
        onBackPressedDispatcher.addCallback {
            handleBackPress()
        }
    }

    /**
     * With this empty default, a back press does nothing unless a subclass overrides it.
     */
    open fun handleBackPress() {
        // Intentionally left empty for subclasses to override if needed
    }

    fun getStringRes(stringRes: Int): String {
        return getString(stringRes)
    }
}
