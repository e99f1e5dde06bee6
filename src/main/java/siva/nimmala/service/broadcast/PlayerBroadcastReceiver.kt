package siva.nimmala.service.broadcast

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import unnamed.ActionReceiver
import unnamed.Logger

/**
 * Only one receiver object exists at a time, so repeated register calls reuse it and just swap its
 * listener.
 */
class PlayerBroadcastReceiver : BroadcastReceiver() {

    // Companion object to manage the singleton instance
    companion object {
        private var instance: PlayerBroadcastReceiver? = null

        fun register(context: Context , iBroadcastReceiver: ActionReceiver) {
            // Ensure that the instance is created only once
            if (instance == null) {
                instance = PlayerBroadcastReceiver()
            }

            // Replaces any previous listener; the last caller of register is the only one
            // notified.
            instance?.setListener(iBroadcastReceiver)

            // Define the filter for the intents you want to listen to
            val intentFilter = IntentFilter().apply {
                addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
                addAction(Intent.ACTION_HEADSET_PLUG)
                addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)

                // Bluetooth actions
                addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
                addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
                addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED)
                addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
                addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED)
                addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
            }
            // Registering the same instance again only updates its filter, so calling register
            // twice does not double delivery.
            try {
                // From API 33 a receiver for non-system broadcasts must declare an export flag or
                // registration throws.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver(instance, intentFilter, Context.RECEIVER_EXPORTED)
                } else {
                    context.registerReceiver(instance, intentFilter)
                }
            } catch (e: Exception) {
                Logger.log(e.message)
            }
        }

        /**
         * If unregistering throws, the instance and listener are kept, so the next register reuses
         * them.
         */
        fun unregister(context: Context) {
            try {
                // Unregister the receiver when necessary
                if (instance != null) {
                    context.unregisterReceiver(instance)
                    // Dropping the listener stops any broadcast still in flight from reaching the
                    // old caller.
                    instance?.setListener(null)
                    // Clear the instance so a new one is created on the next registration
                    instance = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Listener notified of the received broadcasts
    private var listener: ActionReceiver? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        // Log the event and forward it to the listener
        Logger.log("PlayerBroadcastReceiver: $intent, $context}")
        // The headset state replayed on registration is not a plug or unplug.
        if (isInitialStickyBroadcast) return
        // Events arriving with a null context or intent are logged but never forwarded.
        listener?.let { l ->
            context?.let { c ->
                intent?.let { i ->
                    l.onReceive(c, i)
                }
            }
        }
    }

    // Set the listener that will respond to the broadcast events
    fun setListener(iAction: ActionReceiver?) {
        listener = iAction
    }
}
