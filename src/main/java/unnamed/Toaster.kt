/*
 * Stateless helpers built around a lazily created main-thread Handler. Every toast goes through
 * toast, which drops null or empty text, switches to the application context, and shows at once on
 * the main thread or posts there otherwise; only showError uses the long duration.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** Toasts (shown on the main thread whatever thread asks), in-app broadcasts and device checks. */
object Toaster {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun show(context: Context, text: CharSequence?) = toast(context, text, Toast.LENGTH_SHORT)

    fun show(context: Context, resId: Int) = toast(context, context.getString(resId), Toast.LENGTH_SHORT)

    fun showRes(context: Context, resId: Int) = show(context, resId)

    fun showToast(context: Context, text: CharSequence?) = toast(context, text, Toast.LENGTH_SHORT)

    fun showSuccess(context: Context, text: CharSequence?) = toast(context, text, Toast.LENGTH_SHORT)

    fun showError(context: Context, text: CharSequence?) = toast(context, text, Toast.LENGTH_LONG)

    /** Sends [action] to this app's own receivers only. */
    fun sendBroadcast(context: Context, action: String) {
        // setPackage limits delivery to receivers in this app's package.
        context.sendBroadcast(Intent(action).setPackage(context.packageName))
    }

    /**
     * Infix and binds tighter than !=, so this tests (flags and FLAG_DEBUGGABLE) != 0.
     */
    fun isDebug(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    fun isLowRamDevice(context: Context): Boolean =
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice

    private fun toast(context: Context, text: CharSequence?, duration: Int) {
        if (text.isNullOrEmpty()) return
        // The application context outlives any activity the caller passed in; the fallback covers
        // a context that returns null for it.
        val appContext = context.applicationContext ?: context
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, text, duration).show()
        } else {
            // Toast.makeText needs a looper thread, so an off-main call posts the whole creation
            // to the main handler.
            mainHandler.post { Toast.makeText(appContext, text, duration).show() }
        }
    }
}
