package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/** Toasts and the app's own broadcast receivers. */
object MessageUtils {

    fun showMessage(context: Context, text: CharSequence?) = Toaster.show(context, text)

    fun showToast(context: Context, text: CharSequence?) = Toaster.showToast(context, text)

    fun showToast(context: Context, resId: Int) = Toaster.show(context, resId)

    fun register(context: Context, receiver: BroadcastReceiver, action: String) =
        register(context, receiver, IntentFilter(action))

    /** Not exported: only the app's own broadcasts (widgets, equalizer screen) reach the receiver. */
    fun register(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }
}
