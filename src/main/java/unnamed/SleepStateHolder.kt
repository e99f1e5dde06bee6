/*
 * Mirrors the sleep timer's broadcasts into two state flows that screens can collect. The
 * constructor registers a receiver for the tick and status actions on the application context, not
 * exported, and each broadcast it receives overwrites both flows.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The sleep timer's state as SleepService reports it: the remaining time and whether the stop time was reached. */
class SleepStateHolder(context: Context) {
    private val remaining = MutableStateFlow("")
    private val stopTimeReached = MutableStateFlow(false)

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Both values are replaced on every broadcast, so one without the extras resets the
            // text to empty and the flag to false.
            remaining.value = intent?.getStringExtra("DATE_TIME") ?: ""
            stopTimeReached.value = intent?.getBooleanExtra("siva.app.music7pro.Sleep.STOP_TIME_REACHED", false) == true
        }
    }

    init {
        val filter = IntentFilter("siva.app.music7pro.Sleep.TICK").apply { addAction("siva.app.music7pro.Sleep.STATUS") }
        ContextCompat.registerReceiver(context.applicationContext, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    fun remaining(): StateFlow<String> = remaining

    fun stopTimeReached(): StateFlow<Boolean> = stopTimeReached
}
