package siva.nimmala.floatingbubble.service.expandable

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import unnamed.BubbleBuilder
import unnamed.ExpandedBubbleBuilder
import unnamed.R

/**
 * A foreground service that floats a bubble over other apps. [expand] swaps the bubble for the
 * expanded window, [minimize] swaps back; dropping the bubble on its close target stops the
 * service.
 */
abstract class ExpandableBubbleService : Service() {
    private var bubble: BubbleWindow? = null
    private var expanded: ExpandedWindow? = null

    abstract fun createBubble(): BubbleBuilder

    /** Called on every [expand], so the expanded window can start from the bubble's latest place. */
    abstract fun configExpandedBubble(): ExpandedBubbleBuilder

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        startForeground(NOTIFICATION_ID, notification())
        bubble = BubbleWindow(this, createBubble())
    }

    fun expand() {
        bubble?.remove()
        expanded?.remove()
        expanded = ExpandedWindow(this, configExpandedBubble()).also { it.add() }
    }

    fun minimize() {
        expanded?.remove()
        expanded = null
        bubble?.add()
    }

    internal fun close() {
        removeAll()
        stopSelf()
    }

    override fun onDestroy() {
        removeAll()
        super.onDestroy()
    }

    private fun removeAll() {
        expanded?.remove()
        expanded = null
        bubble?.remove()
    }

    private fun notification(): android.app.Notification {
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_MIN)
                .setName(getString(R.string.bubble_channel_name))
                .build()
        )
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.ic_media_play)
            .setContentTitle(applicationInfo.loadLabel(packageManager))
            .setContentText(getString(R.string.bubble_channel_name))
            .setOngoing(true)
            .build()
    }

    private companion object {
        const val CHANNEL_ID = "floating_bubble"
        const val NOTIFICATION_ID = 7071
    }
}
