/*
 * Thin forwarders. The message calls hand straight to Toaster, and the register calls wrap
 * ContextCompat so that an action string or a filter becomes one receiver registration.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/** Short messages to the user and receivers for the app's own broadcasts. */
object MessageUtils {

    fun showMessage(context: Context, message: CharSequence?) = Toaster.show(context, message)

    fun showToast(context: Context, message: CharSequence?) = Toaster.showToast(context, message)

    fun showToast(context: Context, resId: Int) = Toaster.show(context, resId)

    fun register(context: Context, receiver: BroadcastReceiver, action: String) =
        register(context, receiver, IntentFilter(action))

    fun register(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering to the receiver, and
        // ContextCompat applies that rule on older platform levels as well.
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }
}
