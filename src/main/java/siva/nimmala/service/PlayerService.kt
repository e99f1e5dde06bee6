/*
 * Runs music playback as an Android service and routes commands from the media session, raw
 * media-button key events and intent actions to one MediaPlayerHolder. onCreate publishes the
 * instance through PlayerServiceConnection and creates the player before registering receivers,
 * because the player's own receiver is built from it; the wake lock, notifier and media session
 * follow. onStartCommand serves actions sent through the companion helpers, and handleMediaButton
 * serves key events. onDestroy unregisters receivers, saves the current song and releases the
 * session, player and wake lock. The player, notifier and session are nullable and set only inside
 * the service, so commands use safe calls and do nothing while the player is null.
 */
package siva.nimmala.service

import android.app.PendingIntent
import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.IBinder
import android.os.Parcelable
import android.os.PowerManager
import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent
import android.widget.Toast
import androidx.core.content.ContextCompat
import siva.nimmala.service.broadcast.PlayerBroadcastReceiver
import unnamed.AppContainer
import unnamed.EqualizerManager
import unnamed.Logger
import unnamed.MediaNotificationManager
import unnamed.MediaPlayerHolder
import unnamed.MediaRepository
import unnamed.MessageUtils
import unnamed.PlaybackCallback
import unnamed.PlaybackListener
import unnamed.PlayerServiceConnection
import unnamed.Preferences2
import unnamed.StorageState
import unnamed.StringRes
import unnamed.WidgetHolder
import unnamed.WidgetUpdateReceiver
import org.koin.core.component.KoinComponent

class PlayerService : Service(), KoinComponent {

    /**
     * Set true at the start of onCreate and false only as the last step of onDestroy; isRunning
     * reports it.
     */
    private var running = false
    fun isRunning() = running

    /**
     * onBind returns this binder, which declares no members of its own.
     */
    private val binder = ServiceBinder()
    /**
     * Stays null if PowerManager cannot be obtained in onCreate, and then acquireWakeLock and
     * releaseWakeLock do nothing.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    var player: MediaPlayerHolder? = null
        private set
    var mediaNotifier: MediaNotificationManager? = null
        private set
    var mediaSession: MediaSessionCompat? = null
        private set

    /**
     * playbackCallback and repository are copied from PlayerServiceConnection in onCreate and
     * cleared in onDestroy.
     */
    var playbackCallback: PlaybackListener? = null
    var repository: PlaybackCallback? = null

    internal inner class ServiceBinder : Binder()

    /**
     * The timeout is in milliseconds, so each call keeps the CPU awake for at most 25 seconds
     * unless it is called again.
     */
    fun acquireWakeLock() {
        Logger.trace()
        // Re-acquiring a non reference counted lock renews its timeout
        wakeLock?.acquire(25000L)
    }

    fun releaseWakeLock() {
        Logger.trace()
        // Release runs only while the lock is held; the safe call skips it when no lock was
        // created.
        if (wakeLock?.isHeld == true) wakeLock?.release()
    }

    /**
     * A nested class with no reference to the service, so the system can instantiate it on its
     * own. It reaches the running service through PlayerServiceConnection.service and drops the
     * event when that is null.
     */
    class MediaButtonReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PlayerServiceConnection.service?.handleMediaButton(intent)
        }
    }

    /**
     * Builds a broadcast PendingIntent (request code 0) that targets MediaButtonReceiver.
     * FLAG_IMMUTABLE is used only when StorageState.isImmutableSupported returns true, otherwise
     * the flags are 0. onCreate calls this after the notifier exists.
     */
    fun setupMediaSession() {
        Logger.trace()
        val mediaButtonIntent = Intent(Intent.ACTION_MEDIA_BUTTON, null, applicationContext, MediaButtonReceiver::class.java)
        val className = ComponentName(applicationContext, MediaButtonReceiver::class.java)
        val pendingMediaButtonIntent: PendingIntent = PendingIntent.getBroadcast(
            applicationContext,
            0,
            mediaButtonIntent,
            if (StorageState.isImmutableSupported()) PendingIntent.FLAG_IMMUTABLE else 0
        )
        mediaSession = MediaSessionCompat(
            /* context = */this,
            /* tag = */packageName,
            /* mbrComponent = */className,
            /* mbrPendingIntent = */pendingMediaButtonIntent
        ).also {
            it.isActive = true
            it.setCallback(mediaCallback)
            it.setMediaButtonReceiver(pendingMediaButtonIntent)
        }
        // Runs only after mediaSession has been assigned and activated.
        player?.updateForeground()
    }

    /**
     * Maps transport controls onto the player. Play, pause and stop refresh the widgets, seek and
     * skip also notify playbackCallback, and repeat and shuffle save the requested mode in
     * Preferences2 before the player is changed.
     */
    private val mediaCallback = object : MediaSessionCompat.Callback() {
        // The Boolean from handleMediaButton tells the session whether the key event was consumed.
        override fun onMediaButtonEvent(mediaButtonEvent: Intent?) = handleMediaButton(mediaButtonEvent)

        override fun onPause() {
            Logger.trace()
            player?.pause()
            WidgetHolder.updateWidgets(this@PlayerService)
        }

        override fun onPlay() {
            Logger.trace()
            player?.playWithFocus()
            WidgetHolder.updateWidgets(this@PlayerService)
        }

        override fun onSeekTo(position: Long) {
            Logger.trace()
            // The Long position is narrowed to Int, so it is used as given only while it fits in
            // Int.
            player?.seekToPosition(position.toInt(), false)
            playbackCallback?.onSeek(position)
        }

        override fun onSetRepeatMode(repeatMode: Int) {
            Logger.trace(repeatMode)
            Preferences2.get().saveRepeatMode(repeatMode)
            player?.toggleRepeat()
        }

        override fun onSetShuffleMode(shuffleMode: Int) {
            Logger.trace(shuffleMode)
            Preferences2.get().saveShuffleMode(shuffleMode)
            player?.shuffleQueue(shuffleMode)
        }

        override fun onSkipToNext() {
            Logger.trace()
            player?.skipSong(true)
            playbackCallback?.onSkip(true)
        }

        override fun onSkipToPrevious() {
            Logger.trace()
            player?.skipSong(false)
            playbackCallback?.onSkip(false)
        }

        override fun onStop() {
            Logger.trace()
            player?.stopPlaybackService(true)
            WidgetHolder.updateWidgets(this@PlayerService)
        }
    }

    /**
     * Acts only on ACTION_DOWN, so one press triggers one command and its ACTION_UP returns false.
     * For example, a HEADSETHOOK down event calls playOrPause and returns true. A null intent, an
     * up event, an unlisted key code or a thrown exception all return false.
     */
    fun handleMediaButton(intent: Intent?): Boolean {
        Logger.trace()
        if (intent != null) {
            try {
                // If the extra is missing or is not a KeyEvent, this cast throws; the catch below
                // then shows a toast and the method returns false.
                @Suppress("deprecation")
                val key = intent.getParcelableExtra<Parcelable>(Intent.EXTRA_KEY_EVENT) as KeyEvent
                val keycode = key.keyCode
                val action = key.action

                if (action == KeyEvent.ACTION_DOWN) {
                    when (keycode) {
                        KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.KEYCODE_HEADSETHOOK -> {
                            player?.playOrPause()
                            return true
                        }

                        KeyEvent.KEYCODE_MEDIA_STOP, KeyEvent.KEYCODE_MEDIA_CLOSE -> {
                            player?.stopPlaybackService(true)
                            return true
                        }

                        KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                            player?.skipSong(false)
                            return true
                        }

                        KeyEvent.KEYCODE_MEDIA_NEXT -> {
                            player?.skipSong(true)
                            return true
                        }

                        KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                            player?.playOrPause()
                            return true
                        }

                        KeyEvent.KEYCODE_MEDIA_REWIND -> {
                            // Rewind jumps to position 0, whereas the REWIND action in
                            // onStartCommand moves back by one step.
                            player?.seekTo(0)
                            return true
                        }
                    }
                }
            } catch (ex: Exception) {
                Toast.makeText(this, StringRes.mediaButtonError, Toast.LENGTH_SHORT).show()
                ex.printStackTrace()
            }
        }
        return false
    }

    override fun onBind(intent: Intent): IBinder {
        Logger.trace()
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        running = true
        PlayerServiceConnection.service = this
        playbackCallback = PlayerServiceConnection.playlist
        repository = PlayerServiceConnection.session
        Logger.trace()
        // The player comes first: registerReceivers hands it the headset and Bluetooth broadcasts.
        if (player == null) player = MediaPlayerHolder(this)
        // Registration errors are swallowed so that the notifier and session below are still
        // created.
        try {
            registerReceivers()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        if (wakeLock == null) {
            // Partial, so only the CPU is kept awake. It is not reference counted, so a single
            // release frees it however many times acquireWakeLock ran.
            wakeLock = ContextCompat.getSystemService(this, PowerManager::class.java)?.let {
                it.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, PlayerService::class.java.name).also { wl -> wl.setReferenceCounted(false) }
            }
        }
        // Each guard keeps an instance that is already set rather than replacing it.
        // The shared current song is only applied when the holder has none, so an existing
        // selection is kept.
        if (player?.currentSong == null) player?.currentSong = AppContainer.getCurrentSong()
        // The notifier is created before setupMediaSession.
        if (mediaNotifier == null) mediaNotifier = MediaNotificationManager(this)
        setupMediaSession()
        WidgetHolder.initWidgets()
    }

    /**
     * Registers four equalizer receivers under their action strings, the receiver made by the
     * player, and the widget update receiver. An exception thrown part-way leaves the earlier
     * registrations in place and is caught in onCreate.
     */
    fun registerReceivers() {
        EqualizerManager.also {
            MessageUtils.register(this, it.enabledReceiver, "demo.app.music7pro.AUDIO_EFFECTS_ENABLED_UPDATE")
            MessageUtils.register(this, it.equalizerReceiver, "demo.app.music7pro.EQUALIZER_PARAM_UPDATE")
            MessageUtils.register(this, it.bassBoostReceiver, "demo.app.music7pro.BASS_STRENGTH_UPDATE")
            MessageUtils.register(this, it.reverbReceiver, "demo.app.music7pro.REVERB_PRESET_UPDATE")
        }
        player?.let { PlayerBroadcastReceiver.register(this, it.createReceiver()) }
        MessageUtils.register(this, widgetUpdateReceiver, IntentFilter("demo.app.music7pro.widget_update"))
    }

    /**
     * Mirrors registerReceivers. unregisterReceiver throws for a receiver that is not registered,
     * which would skip the remaining calls; onDestroy catches that exception.
     */
    fun unregisterReceivers() {
        EqualizerManager.also {
            unregisterReceiver(it.enabledReceiver)
            unregisterReceiver(it.equalizerReceiver)
            unregisterReceiver(it.bassBoostReceiver)
            unregisterReceiver(it.reverbReceiver)
        }
        PlayerBroadcastReceiver.unregister(this)
        unregisterReceiver(widgetUpdateReceiver)
    }

    /**
     * The widget code defaults to 0, so an intent without it matches no branch. Codes 1000, 1001
     * and 1002 refresh firstWidget, musicWidget and thirdWidget, passing the widget id array from
     * the intent, which may be null.
     */
    private val widgetUpdateReceiver = WidgetUpdateReceiver {
        if (it != null) {
            try {
                when (it.getIntExtra("demo.app.music7pro.widget", 0)) {
                    1000 -> WidgetHolder.firstWidget?.refreshWidget(this, it.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS))
                    1001 -> WidgetHolder.musicWidget?.refreshWidget(this, it.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS))
                    1002 -> WidgetHolder.thirdWidget?.refreshWidget(this, it.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Every non-null action is first passed to playbackCallback.onAction and then dispatched.
     * START_STICKY lets the system recreate the service after it is killed. A null intent or a
     * null action ends in restorePlayback.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.trace(intent?.action)
        if (intent != null) {
            try {
                val action = intent.action
                if (action != null) {
                    playbackCallback?.onAction(action)
                    // The local copy shadows the property, so every branch below uses the same
                    // player reference.
                    val player = player
                    when (action) {
                        "NEXT_Music7Pro" -> player?.skipSong(true)
                        "PREV_Music7Pro" -> player?.playPrevious()
                        "REWIND_Music7Pro" -> player?.seekByStep(false)
                        "FAST_FORWARD_Music7Pro" -> player?.seekByStep(true)
                        "CLOSE_Music7Pro" -> {
                            // The notification is cancelled before the playback service is
                            // stopped.
                            mediaNotifier?.cancelNotification()
                            player?.stopPlaybackService(true)
                        }

                        else -> {
                            when (action) {
                                "demo.app.music7pro.music", "siva.app.music7pro.music" -> {
                                    // Looks the song up by the id extra; when getSongById returns
                                    // null, nothing is queued or played.
                                    MediaRepository(this)
                                        .getSongById(intent.getStringExtra("demo.app.music7pro.music") ?: "")
                                        ?.let {
                                            player?.enqueueSongs(it, null, false)
                                            player?.playCurrentSong(true)
                                        }
                                }

                                "demo.app.music7pro.play" -> player?.playWithFocus()
                                "demo.app.music7pro.playpause" -> player?.playOrPause()
                                "demo.app.music7pro.next" -> player?.skipSong(true)
                                "demo.app.music7pro.prev" -> player?.skipSong(false)
                                "demo.app.music7pro.pause", "siva.app.music7pro.pause" -> player?.pause()
                                else -> Logger.trace()
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        // Also runs after a restart by the system, which delivers a null intent to a sticky
        // service.
        if (intent?.action == null) player?.restorePlayback()
        return START_STICKY
    }

    /**
     * Clears the shared reference and the callbacks first, so forwarding through
     * PlayerServiceConnection stops reaching this instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        Logger.trace()
        PlayerServiceConnection.service = null
        playbackCallback = null
        repository = null
        try {
            unregisterReceivers()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        EqualizerManager.release()
        player?.let {
            // The last song is saved so a later restore can resume from it. The session is
            // released only while it is active.
            it.currentSong?.let { song ->
                Preferences2.get().saveLastSong(song)
            }
            // Session release is nested inside player?.let, so it runs only while a player exists.
            mediaSession?.takeIf { mi -> mi.isActive }?.let { mi ->
                mi.isActive = false
                mi.setCallback(null)
                mi.setMediaButtonReceiver(null)
                mi.release()
            }
        }
        player?.release()
        // Runs after the player is released; running becomes false only at the very end.
        releaseWakeLock()
        running = false
    }

    companion object {
        /**
         * Each call goes through startService and reaches onStartCommand with the given action.
         */
        fun sendAction(context: Context, action: String) {
            context.startService(Intent(context, PlayerService::class.java).also { it.action = action })
        }

        /**
         * Puts the id under the same extra key that onStartCommand reads for the music actions.
         */
        fun sendMusicAction(context: Context, action: String, musicId: String) {
            context.startService(
                Intent(context, PlayerService::class.java).also { it.action = action }.putExtra("demo.app.music7pro.music", musicId)
            )
        }
    }
}
