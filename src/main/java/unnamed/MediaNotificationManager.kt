/*
 * Builds and refreshes the media-style notification that the player service shows while it plays.
 * createNotification must run first: it creates the one shared builder, makes sure the channel
 * exists and adds four actions. It then calls updateNotification, which fills the song text and
 * starts an album-art load. Callbacks such as onCreated run only once that art callback fires.
 * showOngoing and updatePlayPauseAction change the same builder later, and both do nothing until
 * the builder exists.
 */
package unnamed

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.text.HtmlCompat
import androidx.media.app.NotificationCompat.MediaStyle
import siva.nimmala.service.PlayerService

class MediaNotificationManager(private val playerService: PlayerService) {
    private lateinit var mNotificationBuilder: NotificationCompat.Builder

    /**
     * Loaded once, when the object is built; it is null if the drawable cannot be resolved.
     */
    private var defaultIcon: Bitmap? = ContextCompat.getDrawable(
        playerService,
        R.drawable.ic_default_art
    )?.toBitmap()

    val smallIcon
        get() = R.drawable.ic_notification

    val closeActionName
        get() = CLOSE_ACTION_

    /**
     * This is the builder's own mutable action list. Reading it before createNotification throws,
     * because the lateinit builder is not yet set.
     */
    val actions
        get() = mNotificationBuilder.mActions

    fun cancelNotification() {
        Logger.trace()
        NotificationManagerCompat.from(playerService).cancelAll()
    }

    fun createNotification(onCreated: (Notification) -> Unit) {
        // The builder is stored in the field at once, because updateNotification and the later
        // mutators read the field, not this local.
        val builder = NotificationCompat.Builder(playerService, CHANNEL_ID_).also { mNotificationBuilder = it }
        createChannel()


        // FLAG_IMMUTABLE is added only when StorageState.isSupported is true; otherwise the flags
        // are 0.
        val pendingIntent = PendingIntent.getActivity(
            playerService,
            REQUEST_CODE_,
            Intent(playerService, PlayerServiceConnection.playerActivityClass).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP),
            if (StorageState.isSupported) PendingIntent.FLAG_IMMUTABLE else 0
        )

        // A missing player counts as not playing, so the notification starts dismissible.
        val isOnGoingService = playerService.player?.isPlaying() ?: false
        Logger.debug("isOnGoingService: $isOnGoingService")

        // The compact indices follow the order the actions are added: 0 previous, 1 play/pause, 2
        // next, 3 close. So the compact view shows play/pause, next and close.
        builder.setSmallIcon(smallIcon)
            .setContentIntent(pendingIntent)
            .setShowWhen(false)
            .setOngoing(isOnGoingService)
            .addAction(createAction(PREVIOUS_ACTION_))
            .addAction(createAction(PLAY_PAUSE_ACTION_))
            .addAction(createAction(NEXT_ACTION_))
            .addAction(createAction(closeActionName))
            .setStyle(
                MediaStyle()
                    .setMediaSession(playerService.mediaSession?.sessionToken)
                    .setShowActionsInCompactView(1, 2, 3)
            ).setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
        }

        // onCreated is called only from the album-art callback. If the player has no current song,
        // updateNotification returns early and onCreated never runs.
        updateNotification {
            onCreated(mNotificationBuilder.build())
        }
    }

    fun createChannel() {
        val notificationManager = playerService.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel is created only when it is missing, so an existing channel keeps its
        // settings.
        if (notificationManager.getNotificationChannel(CHANNEL_ID_) == null) {
            val channel = NotificationChannel(
                CHANNEL_ID_,
                APP_NAME_,
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = APP_NAME_
                enableLights(false)
                enableVibration(false)
                setShowBadge(false)
            }
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun createAction(action: String): NotificationCompat.Action {
        // The play-state icon is the default, and the when below overrides it for next, previous
        // and close. Any other action string, play/pause included, keeps the pause or play icon
        // that matches the current state.
        var resource = if (playerService.player?.isPlaying() == true) {
            R.drawable.ic_pause
        } else R.drawable.ic_play
        when (action) {
            NEXT_ACTION_ -> resource = R.drawable.ic_next
            PREVIOUS_ACTION_ -> resource = R.drawable.ic_previous
            CLOSE_ACTION_ -> resource = R.drawable.ic_close
        }
        // The action string doubles as the action's visible title.
        return NotificationCompat.Action.Builder(
            resource,
            action,
            createActionIntent(action)
        ).build()
    }

    fun createActionIntent(action: String): PendingIntent {
        val intent = Intent().also {
            it.action = action
            it.component = ComponentName(playerService, PlayerService::class.java)
        }
        // Every action shares REQUEST_CODE_, but each Intent has a different action, so the system
        // keeps the PendingIntents apart. FLAG_UPDATE_CURRENT refreshes the one that matches.
        var flags = PendingIntent.FLAG_UPDATE_CURRENT
        if (StorageState.isSupported) {
            flags = flags or PendingIntent.FLAG_IMMUTABLE
        }
        return PendingIntent.getService(
            playerService,
            REQUEST_CODE_,
            intent,
            flags
        )
    }

    fun showOngoing() {
        if (::mNotificationBuilder.isInitialized) {
            mNotificationBuilder.setOngoing(true)
            // This first call only refreshes the builder's content, so it is current even if the
            // permission check below returns.
            updateNotification()
            val manager = NotificationManagerCompat.from(playerService)

            // Without POST_NOTIFICATIONS, the builder is updated but nothing is posted.
            if (ContextCompat.checkSelfPermission(
                    playerService,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }

            // The art loads after a forced stop's pause has asked for it: a service that left the
            // foreground posts nothing.
            updateNotification {
                if (playerService.player?.isForegroundStarted == true) manager.notify(
                    NOTIFY_ID_,
                    mNotificationBuilder.build()
                )
            }
        }
    }

    fun updateNotification(onUpdated: (() -> Unit)? = null) {
        Logger.trace()

        // With no player or no current song, the builder is left unchanged and onUpdated is never
        // invoked.
        val metadata = playerService.player?.currentSong ?: return

        mNotificationBuilder.setContentText(metadata.artist)
            .setContentTitle(
                HtmlCompat.fromHtml(
                    playerService.getString(
                        R.string.html_text,
                        metadata.title
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                    null,
                    null
                )
            )
            .setSubText(metadata.album)
            .setColorized(true)
            .setColor(
                AppUtils.getThemePrimaryColor(
                    playerService,
                    Color.DKGRAY
                )
            )

        // onUpdated runs inside this callback, after the loaded art is set as the large icon.
        MediaUtils.loadAlbumArt(metadata.albumId, playerService, true) {
            mNotificationBuilder.setLargeIcon(it)
            onUpdated?.invoke()
        }
        mNotificationBuilder.setLargeIcon(defaultIcon)

    }

    fun updatePlayPauseAction() {
        Logger.trace()
        if (::mNotificationBuilder.isInitialized) {
            // Index 1 is the play/pause slot, given the order in createNotification. This only
            // swaps the builder's entry; posting the change is left to a later build.
            actions[1] = createAction(PLAY_PAUSE_ACTION_)
        }
    }

    companion object {
        /**
         * Shared by the content intent and all action intents.
         */
        private const val REQUEST_CODE_ = 100
        /**
         * The ID that showOngoing posts under.
         */
        const val NOTIFY_ID_ = 101

        private const val APP_NAME_ = "Music 7 Pro"

        private const val NEXT_ACTION_ = "NEXT_Music7Pro"

        private const val PREVIOUS_ACTION_ = "PREV_Music7Pro"

        private const val CLOSE_ACTION_ = "CLOSE_Music7Pro"

        private const val PLAY_PAUSE_ACTION_ = "demo.app.music7pro.playpause"

        private const val CHANNEL_ID_ = "CHANNEL_ID_Music7Pro"
    }
}
