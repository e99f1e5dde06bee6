/*
 * Registers a receiver for one action while the composable is in the composition and unregisters
 * it when the composable leaves. IntentReceiver is another name for the same call.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/** Receives [action] broadcasts while this composable is shown. */
@Composable
fun BroadcastReceiver(action: String, onReceive: (Intent?) -> Unit) {
    val context = LocalContext.current
    // The receiver always calls the latest onReceive, so a new lambda on recomposition does not
    // re-register it.
    val currentOnReceive by rememberUpdatedState(onReceive)
    // A new context or action disposes of the old receiver and registers a fresh one.
    DisposableEffect(context, action) {
        val receiver = object : android.content.BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                currentOnReceive(intent)
            }
        }
        // The receiver is not exported, so broadcasts sent by other apps do not reach it.
        ContextCompat.registerReceiver(context, receiver, IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED)
        onDispose { context.unregisterReceiver(receiver) }
    }
}

@Composable
fun IntentReceiver(action: String, onReceive: (Intent?) -> Unit) = BroadcastReceiver(action, onReceive)
