/*
 * Single-method contract that receives each forwarded broadcast together with the context it
 * arrived in.
 */
package unnamed

import android.content.Context
import android.content.Intent

/** What PlayerBroadcastReceiver forwards each headset, noisy-audio and Bluetooth broadcast to. */
interface ActionReceiver {
    fun onReceive(context: Context, intent: Intent)
}
