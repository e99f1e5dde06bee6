package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

object NotificationHelper {

    /**
     * Builds a notification with the given parameters.
     *
     * @param context The context used to build the notification.
     * @param title The title of the notification.
     * @param contentText The text of the notification.
     * @param contentIntent The PendingIntent to be triggered when the notification is clicked.
     * @param channelId The ID of the notification channel.
     * @param smallIcon The resource ID of the small icon to be displayed in the notification.
     * @param ongoing Specifies whether the notification is ongoing or not. Default is false.
     * @param colorized Specifies whether the notification should be colorized or not. Default is false.
     * @param onlyAlertOnce Specifies whether the notification should only alert once. Default is true.
     * @param autoCancel Specifies whether the notification should be automatically canceled when clicked. Default is true.
     * @param actions An array of actions to be added to the notification. Default is an empty array.
     * @return The built Notification object.
     */
    fun buildNotification(
        context: Context,
        title: String,
        contentText: String,
        contentIntent: PendingIntent? = null,
        channelId: String,
        smallIcon: Int,
        ongoing: Boolean = false,
        colorized: Boolean = false,
        onlyAlertOnce: Boolean = true,
        autoCancel: Boolean = true,
        actions: Array<NotificationCompat.Action> = emptyArray(),
    ): Notification {
        // From Android 8 on, channelId must name an existing channel, for example one made by
        // createChannel, or the notification is not shown.
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
        notificationBuilder
            .setContentTitle(title)
            .setOngoing(ongoing)
            .setContentText(contentText)
            .setColorized(colorized)
            .setSmallIcon(smallIcon)
            .setOnlyAlertOnce(onlyAlertOnce)
            .setAutoCancel(autoCancel)

        // Set only when given, so a null leaves the notification with no tap action.
        contentIntent?.let {
            notificationBuilder.setContentIntent(it)
        }

        // Actions appear in array order.
        actions.forEach { action ->
            notificationBuilder.addAction(action)
        }

        return notificationBuilder.build()
    }

    fun notify(context: Context, notificationId: Int, notification: Notification) =
        showNotification(context, notificationId, notification)

    fun cancel(context: Context, notificationId: Int) = cancelNotification(context, notificationId)

    /** A tap opens the activity; unlike createActivityPendingIntent it works every time. */
    fun activityPendingIntent(context: Context, intent: Intent): PendingIntent =
        PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    fun servicePendingIntent(context: Context, intent: Intent): PendingIntent =
        PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    /**
     * Cancels the notification with the given ID.
     *
     * @param context The context used to get the NotificationManager.
     * @param notificationId The ID of the notification to be canceled.
     */
    fun cancelNotification(context: Context, notificationId: Int) {
        val notificationManager = getNotificationManager(context)
        // Does nothing when no NotificationManager is available.
        notificationManager?.cancel(notificationId)
    }


    /**
     * Creates a notification channel with the given parameters.
     *
     * @param context The context used to get the NotificationManager.
     * @param channelId The ID of the notification channel.
     * @param channelName The name of the notification channel.
     * @param importance The importance level of the notification channel. Default is NotificationManager.IMPORTANCE_DEFAULT.
     * @param enableSound Specifies whether sound should be enabled for the notification channel. Default is false.
     * @param showBadge Specifies whether the notification channel should show a badge on the app icon. Default is true.
     */
    fun createChannel(
        context: Context,
        channelId: String,
        channelName: String,
        importance: Int = NotificationManager.IMPORTANCE_DEFAULT,
        enableSound: Boolean = false,
        showBadge: Boolean = true,
    ) {
        val channel = NotificationChannel(
            channelId,
            channelName,
            importance,
        )

        // The sound must be cleared before the channel is created. Once a channel exists, the
        // system keeps the sound it was created with.
        if (!enableSound) {
            channel.setSound(null, null)
        }

        channel.setShowBadge(showBadge)

        // Failures are logged rather than thrown, so the caller carries on without the channel.
        try {
            val notificationManager = getNotificationManager(context)
            // Creating a channel with an ID that already exists does not change its importance or
            // sound.
            notificationManager?.createNotificationChannel(channel)

        } catch (e: Exception) {
            Logger.error(e)
        }
    }


    /**
     * Returns the NotificationManager instance, or null if it is unavailable.
     *
     * @param context The context used to get the NotificationManager.
     * @return The NotificationManager instance.
     */
    private fun getNotificationManager(context: Context): NotificationManager? {
        // If the first lookup throws, the error is logged and ContextCompat is tried. Exceptions
        // from that second lookup reach the caller.
        return try {
            context.getSystemService(NotificationManager::class.java)
        } catch (e: Exception) {
            Logger.error(e)
            ContextCompat.getSystemService(
                context,
                NotificationManager::class.java
            )
        }
    }


    fun createActivityPendingIntent(
        context: Context,
        launchActivityIntent: Intent,
    ): PendingIntent {
        // Request code 0 on every call means intents equal under Intent.filterEquals share one
        // PendingIntent. FLAG_ONE_SHOT allows it to be sent once, and FLAG_IMMUTABLE is required
        // when targeting Android 12 or later.
        return PendingIntent.getActivity(
            context,
            0,
            launchActivityIntent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE,
        )
    }

    fun createForegroundServicePendingIntent(
        context: Context,
        launchActivityIntent: Intent,
    ): PendingIntent {
        // The started service must call startForeground soon after it starts, or the system stops
        // it.
        return PendingIntent.getForegroundService(
            context,
            0,
            launchActivityIntent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE,
        )
    }



    fun showNotification(
        context: Context,
        notificationId: Int,
        notification: Notification,
    ) {
        val notificationManager =
            getNotificationManager(context)
        // Reusing a notificationId replaces the notification already shown under it.
        notificationManager?.notify(notificationId, notification)
    }
}
