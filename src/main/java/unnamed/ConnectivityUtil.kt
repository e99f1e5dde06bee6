/*
 * Reads connectivity from the active network's info through ConnectivityManager. A missing service
 * or no active network counts as offline.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager

/** Whether the device has a network connection. */
object ConnectivityUtil {

    val instance get() = this

    @Suppress("DEPRECATION")
    fun isConnected(context: Context = ContextHolder.context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }

    /** True when offline; with [notify] set the user is also told so. */
    fun isOffline(context: Context, notify: Boolean): Boolean {
        val offline = !isConnected(context)
        if (offline && notify) {
            Toaster.show(context, StringRes.noInternet)
        }
        return offline
    }

    fun checkStatus(): Boolean = isConnected()
}
