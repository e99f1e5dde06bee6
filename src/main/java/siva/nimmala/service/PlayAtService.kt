/*
 * Runs a foreground service that counts down to a chosen date and time, then asks the player
 * service to play a chosen track. Callers use the companion's start, requestStatus and reset
 * helpers. Each sends an intent whose ACTION extra onStartCommand routes to scheduling, pausing,
 * status, stop or reset. While a countdown is set, a once-a-second tick job recomputes the elapsed
 * text from startDate and broadcasts it. A second once-a-second job rebuilds the foreground
 * notification from the same elapsed and song fields. When the text reaches zero or turns
 * negative, the service sends a final status, tears itself down and hands the track id to
 * PlayerService.
 */
package siva.nimmala.service

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import java.util.Calendar
import java.util.Date
import kotlin.LazyThreadSafetyMode
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import unnamed.AppUtils
import unnamed.ComponentScopes
import unnamed.CoroutineRunner
import unnamed.DrawableRes
import unnamed.Logger
import unnamed.MediaRepository
import unnamed.MusicTrack
import unnamed.NotificationHelper
import unnamed.PlayAtRepository
import unnamed.PlayerServiceConnection
import unnamed.StringRes
import unnamed.formatElapsed
import unnamed.parseDate

class PlayAtService : Service() {
    /**
     * Resolved from the component scope on first use; SYNCHRONIZED so that concurrent first
     * accesses resolve it only once.
     */
    private val dependency by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ComponentScopes.scopeOf(this).get<PlayAtRepository>()
    }
    
    private var tickJob: Job? = null
    private var notificationJob: Job? = null
    private var startDate: Date? = null
    private var song: MusicTrack? = null
    /**
     * Text shown in the notification and in broadcasts; it is empty before a schedule and after
     * stop.
     */
    private var elapsed = ""
    
    /**
     * Returns null after tracing, so the service can only be started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = Logger.trace().let { null }
    
    override fun onCreate() {
        super.onCreate()
        Logger.trace()
        NotificationHelper.createChannel(
            context = this,
            channelId = "PlayAt_Notifications",
            channelName = "PlayAt",
            importance = 3
        )
        // Starting here rather than on ACTION_START means every creation goes to the foreground at
        // once, including one caused only by a status request, as startForegroundService requires.
        startNotificationUpdates()
    }
    
    override fun onDestroy() {
        Logger.trace()
        stopNotificationUpdates()
        super.onDestroy()
    }
    
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // An unknown or missing action matches no branch; a null intent, which START_STICKY allows
        // after the system recreates the service, also dispatches nothing.
        val action = intent?.getStringExtra(ACTION)
        Logger.debug(action)
        when (action) {
            ACTION_START -> schedule(
                intent?.getStringExtra(EXTRA_DATE) ?: "",
                intent?.getStringExtra(EXTRA_SONG) ?: "",
            )
            
            ACTION_PAUSE -> stopTimer()
            ACTION_GET_STATUS -> broadcastStatus()
            ACTION_STOP_FOREGROUND -> stop()
            ACTION_RESET -> resetPlayAt()
        }
        return START_STICKY
    }
    
    /**
     * dateTime must match the pattern below, e.g. 25/12/2030 7:05 PM. If parseDate returns null,
     * elapsed stays empty, and tick then only broadcasts empty ticks.
     */
    private fun schedule(dateTime: String, musicId: String) {
        CoroutineRunner.runSuspend {
            // Persists the enabled flag without waiting for it; stop clears it again.
            dependency.setEnabled(true)
        }
        song = MediaRepository(this).getSongById(musicId)
        startDate = parseDate(dateTime, "dd/MM/yyyy h:mm a")
        elapsed = startDate?.let {
            val currentDate = Calendar.getInstance().time
            return@let currentDate.formatElapsed(it)
        }.orEmpty()
        broadcastStatus()
        // Cancelling first keeps a second START from leaving two tick loops running.
        tickJob?.cancel()
        tickJob = AppUtils.repeatWithDelay(1.seconds) {
            tick()
        }
    }
    
    private fun tick() {
        val intent = Intent()
        elapsed = startDate?.let {
            val currentDate = Calendar.getInstance().time
            return@let currentDate.formatElapsed(it)
        }.orEmpty()
        // Countdown finished or the target time has already passed
        if (elapsed == "0:0:0" || elapsed.contains("-")) {
            notifyPlayTimeReached()
        } else {
            // Only a running countdown sends TICK; the end of the countdown goes through
            // notifyPlayTimeReached, which sends STATUS instead.
            intent.action = ACTION_TICK
            intent.putExtra(EXTRA_DATE, elapsed)
            sendBroadcast(intent)
        }
    }
    
    private fun stop() {
        // The tick loop is cancelled first, so no further tick can reach notifyPlayTimeReached
        // during teardown.
        tickJob?.cancel()
        tickJob = null
        elapsed = ""
        CoroutineRunner.runSuspend {
            dependency.setEnabled(false)
        }
        notificationJob?.cancel()
        notificationJob = null
        // Uses the same notification id as startForeground and updateNotification.
        NotificationHelper.cancel(this, 7778)
        stopForeground(STOP_FOREGROUND_REMOVE)
        // Stopped, the service is created anew by the next start, which goes to the foreground again.
        stopSelf()
    }
    
    /**
     * Pauses by cancelling only the tick loop. startDate, song and elapsed are kept, and the
     * notification loop keeps showing the last elapsed value.
     */
    private fun stopTimer(sendStatus: Boolean = true) {
        tickJob?.cancel()
        tickJob = null
        if (sendStatus) {
            broadcastStatus()
        }
    }
    
    private fun notifyPlayTimeReached() {
        // Sent before stop clears elapsed, so receivers get the final text. song is not cleared by
        // stop, so its id is still available on the next line.
        broadcastStatus(isPlayTimeReached = true)
        stop()
        PlayerService.sendMusicAction(this, EXTRA_SONG, song?.trackId?.toString().orEmpty())
    }
    
    private fun broadcastStatus(isPlayTimeReached: Boolean = false) {
        Logger.debug("Status: $elapsed, $isPlayTimeReached")
        val intent = Intent()
        intent.action = ACTION_STATUS
        intent.putExtra(EXTRA_DATE, elapsed)
        intent.putExtra(EXTRA_PLAY_TIME_REACHED, isPlayTimeReached)
        // Empty when no track was found for the id given to schedule.
        intent.putExtra(EXTRA_SONG, song?.trackId?.toString().orEmpty())
        sendBroadcast(intent)
    }
    
    private fun stopNotificationUpdates() {
        Logger.trace()
        notificationJob?.cancel()
        // Runs from onDestroy, after which the notification loop no longer rebuilds the
        // notification.
        stopForeground(STOP_FOREGROUND_REMOVE)
    }
    
    private fun startNotificationUpdates() {
        Logger.trace()
        // Below Q startForeground takes no service type, so the notification is posted without
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(
                7778,
                buildNotification(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            )
        } else {
            startForeground(7778, buildNotification())
        }
        
        // Rebuilds the notification every second so its text follows elapsed, which tick updates
        // on its own separate loop.
        notificationJob = AppUtils.repeatWithDelay(1.seconds) {
            updateNotification()
        }
    }
    
    private fun updateNotification() {
        val notification = buildNotification()
        NotificationHelper.notify(this, 7778, notification)
    }
    
    private fun buildNotification(): Notification {
        val title = getString(StringRes.playAtTitle)
        val message =
            getString(StringRes.playAtText, elapsed, song?.title.orEmpty())
        val intent = NotificationHelper.activityPendingIntent(
            this,
            Intent(this, PlayerServiceConnection.playAtActivityClass)
        )
        return NotificationHelper.buildNotification(
            context = this,
            title = title,
            contentText = message,
            contentIntent = intent,
            channelId = "PlayAt_Notifications",
            smallIcon = DrawableRes.notificationIcon,
            autoCancel = true,
            ongoing = true,
            actions = arrayOf(
                NotificationCompat.Action(
                    DrawableRes.stopIcon,
                    getString(StringRes.stopAction),
                    NotificationHelper.servicePendingIntent(
                        this,
                        Intent(this, PlayAtService::class.java).apply {
                            // Tapping Stop restarts this service with ACTION_STOP_FOREGROUND,
                            // which onStartCommand routes to stop.
                            putExtra(ACTION, ACTION_STOP_FOREGROUND)
                        }
                    )
                )
            )
        )
    }
    
    private fun resetPlayAt() {
        // Sends the current status with isPlayTimeReached false before stop clears elapsed.
        broadcastStatus()
        stop()
    }
    
    companion object {
        private const val ACTION_START = "siva.app.music7pro.PlayAt.START"
        private const val ACTION_PAUSE = "siva.app.music7pro.PlayAt.PAUSE"
        private const val ACTION_GET_STATUS = "siva.app.music7pro.PlayAt.GET_STATUS"
        private const val ACTION_STATUS = "siva.app.music7pro.PlayAt.STATUS"
        private const val ACTION_STOP_FOREGROUND =
            "siva.app.music7pro.PlayAt.STOP_FOREGROUND"
        private const val ACTION_RESET =
            "siva.app.music7pro.PlayAt.RESET"
        private const val ACTION_TICK = "siva.app.music7pro.PlayAt.TICK"
        private const val EXTRA_SONG = "siva.app.music7pro.music"
        private const val EXTRA_PLAY_TIME_REACHED =
            "siva.app.music7pro.PlayAt.PLAY_TIME_REACHED"
        private const val EXTRA_DATE = "DATE_TIME"
        private const val ACTION = "ACTION"
        
        /**
         * dateTime must use the dd/MM/yyyy h:mm a pattern that schedule parses; the track id
         * travels as a string.
         */
        fun start(context: Context, dateTime: String, musicId: Long) {
            val intent = Intent(context, PlayAtService::class.java)
            intent.putExtra(ACTION, ACTION_START)
            intent.putExtra(EXTRA_DATE, dateTime)
            intent.putExtra(EXTRA_SONG, musicId.toString())
            context.startForegroundService(intent)
        }
        
        fun requestStatus(context: Context) {
            // Any exception from starting the service is swallowed, so a failed status request
            // fails silently.
            runCatching {
                val intent = Intent(context, PlayAtService::class.java)
                intent.putExtra(ACTION, ACTION_GET_STATUS)
                context.startForegroundService(intent)
            }
        }
        
        fun reset(context: Context) {
            runCatching {
                val intent = Intent(context, PlayAtService::class.java)
                intent.putExtra(ACTION, ACTION_RESET)
                // Uses startService, unlike the other helpers; the service still enters the
                // foreground in onCreate if it is not already running.
                context.startService(intent)
            }
        }
    }
}
