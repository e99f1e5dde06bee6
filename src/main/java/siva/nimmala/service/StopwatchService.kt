/*
 * Runs a one-second tick on the main looper while the stopwatch runs, counting whole ticks in
 * elapsed. Every start command changes the state and then broadcasts all of it. Each tick
 * broadcasts the count and, while in the foreground, refreshes the notification. Clients listen
 * through the companion's register functions, which keep at most one receiver per context and
 * action.
 */
package siva.nimmala.service

import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.content.ContextCompat
import unnamed.DrawableRes
import unnamed.Logger
import unnamed.NotificationHelper

/**
 * A stopwatch that counts seconds while running. Commands arrive as the STOPWATCH_ACTION extra
 * (START, PAUSE, RESET, MOVE_TO_FOREGROUND, MOVE_TO_BACKGROUND); every change of state is broadcast
 * as an update with IS_STOPWATCH_RUNNING and TIME_ELAPSED, every second as a tick with TIME_ELAPSED.
 * Moved to the foreground while running, it shows the elapsed time in a notification.
 */
class StopwatchService : Service() {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Guards against posting the ticker twice, which would count two seconds per second.
     */
    private var running = false
    /**
     * Counts whole seconds only. A pause mid-second drops the partial second, because START waits
     * a full second before the next tick.
     */
    private var elapsed = 0
    private var foreground = false

    private val ticker = object : Runnable {
        override fun run() {
            elapsed++
            sendBroadcast(Intent(TICK).setPackage(packageName).putExtra("TIME_ELAPSED", elapsed))
            if (foreground) NotificationHelper.showNotification(this@StopwatchService, NOTIFICATION_ID, buildNotification())
            // Rescheduling from inside run keeps the loop going until removeCallbacks.
            handler.postDelayed(this, 1000)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, which a sticky restart delivers, gives a null action that matches no
        // branch, so only the state is broadcast.
        val action = intent?.getStringExtra("STOPWATCH_ACTION")
        Logger.log(action)
        when (action) {
            "START" -> if (!running) {
                // Posting only when not already running keeps a single ticker in the queue.
                running = true
                handler.postDelayed(ticker, 1000)
            }
            "PAUSE" -> pause()
            "RESET" -> {
                pause()
                // Reset also pauses and leaves the foreground, then zeroes the count.
                elapsed = 0
            }
            "MOVE_TO_FOREGROUND" -> if (running) moveToForeground()
            "MOVE_TO_BACKGROUND" -> moveToBackground()
        }
        // Sent after every command, known or not, including a repeated START.
        sendUpdate()
        return START_STICKY
    }

    private fun pause() {
        running = false
        handler.removeCallbacks(ticker)
        // Pausing always takes the service out of the foreground.
        moveToBackground()
    }

    private fun sendUpdate() {
        sendBroadcast(
            Intent(UPDATE).setPackage(packageName)
                .putExtra("IS_STOPWATCH_RUNNING", running)
                .putExtra("TIME_ELAPSED", elapsed)
        )
    }

    /**
     * Formats hours, minutes and seconds: an elapsed of 3725 shows as 1:02:05.
     */
    private fun buildNotification() = NotificationHelper.buildNotification(
        this, "Stopwatch", "%d:%02d:%02d".format(elapsed / 3600, elapsed / 60 % 60, elapsed % 60),
        channelId = CHANNEL, smallIcon = DrawableRes.alarm_1, ongoing = true
    )

    private fun moveToForeground() {
        NotificationHelper.createChannel(this, CHANNEL, "Stopwatch", NotificationManager.IMPORTANCE_LOW)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
        } else {
            startForeground(NOTIFICATION_ID, buildNotification())
        }
        // Set only after startForeground, so ticks refresh the notification only once it has been
        // posted.
        foreground = true
    }

    private fun moveToBackground() {
        // STOP_FOREGROUND_REMOVE also takes the notification down.
        if (foreground) stopForeground(STOP_FOREGROUND_REMOVE)
        foreground = false
    }

    override fun onDestroy() {
        // Stops the loop so ticks do not outlive the service.
        handler.removeCallbacks(ticker)
        super.onDestroy()
    }

    companion object {
        private const val UPDATE = "siva.nimmala.service.Stopwatch.UPDATE"
        private const val TICK = "siva.nimmala.service.Stopwatch.TICK"
        private const val CHANNEL = "Stopwatch_Notification"
        private const val NOTIFICATION_ID = 7780
        /**
         * Keyed by context and action, so each context holds at most one receiver per broadcast.
         */
        private val receivers = HashMap<Pair<Context, String>, BroadcastReceiver>()

        private fun register(context: Context, action: String, onReceive: (Context, Intent) -> Unit) {
            // Replaces any earlier receiver for the same pair instead of adding a second one.
            unregister(context, action)
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(c: Context, intent: Intent) = onReceive(c, intent)
            }
            // Not exported, matching the broadcasts that setPackage limits to this app.
            ContextCompat.registerReceiver(context, receiver, IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED)
            receivers[context to action] = receiver
        }

        private fun unregister(context: Context, action: String) {
            // Does nothing when no receiver is registered for the pair.
            receivers.remove(context to action)?.let { context.unregisterReceiver(it) }
        }

        fun registerUpdates(context: Context, onReceive: (Context, Intent) -> Unit) = register(context, UPDATE, onReceive)
        fun registerTicks(context: Context, onReceive: (Context, Intent) -> Unit) = register(context, TICK, onReceive)
        fun unregisterUpdates(context: Context) = unregister(context, UPDATE)
        fun unregisterTicks(context: Context) = unregister(context, TICK)
    }
}
