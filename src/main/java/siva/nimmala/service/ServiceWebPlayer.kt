/*
 * Runs a local web server inside a foreground service and shows its address in a notification.
 * onCreate starts the server first, then creates the notification channel and goes foreground.
 * startServer writes the server URL into the shared PlayerServiceConnection state, which the
 * notification reads as its text, and reports each start and stop through setupCallback. The
 * notification's stop action sends an intent back to this service, and onStartCommand turns it
 * into stopServer, notification removal and stopService. onDestroy calls stopServer again, so on
 * that path setupCallback hears the stop twice.
 */
package siva.nimmala.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppUtils
import unnamed.DrawableRes
import unnamed.Logger
import unnamed.PlayerServiceConnection
import unnamed.StorageState
import unnamed.StringRes
import unnamed.WebServer

class ServiceWebPlayer : Service() {

    private var webServer:WebServer? = null
    private val texturesDirPath by lazy { filesDir.absolutePath + "/texturesweb" }
    private val channelId = "siva.app.music7pro.webPlayer"
    private val notificationChannel = NotificationChannel(channelId, "Music 7 Pro - Web Player", NotificationManager.IMPORTANCE_LOW)

    private fun startForegroundWithNotification() {
        Logger.logMethod()

        val appConfig = PlayerServiceConnection

        val pendingIntent = PendingIntent.getActivity(this, 0, Intent(this, appConfig.webPlayerClass), PendingIntent.FLAG_IMMUTABLE)

        // The content text comes from PlayerServiceConnection.title, which startServer has already
        // set to the server URL because onCreate runs it before this method.
        val notification = NotificationCompat.Builder(this, channelId)
            .setContentTitle(getString(StringRes.web_player))
            .setContentText(appConfig.title)
            .setSmallIcon(DrawableRes.launcher_background)
            .setContentIntent(pendingIntent)
            .addAction(buildStopAction())
            .build()

        try {
            // The notification id is 1. If the foreground start throws, the error is only printed
            // and the service keeps running.
            startForeground(1, notification)
        } catch (ex: Exception) { ex.printStackTrace() }
    }

    private fun buildStopAction(): NotificationCompat.Action {
        val icon = DrawableRes.x_mark
        val title = getString(StringRes.stop)
        return NotificationCompat.Action.Builder(icon, title, buildActionIntent("siva.app.music7pro.WebPlayer.Stop")).build()
    }

    private fun buildActionIntent(actionName:String) : PendingIntent {
        // Request code 100 with FLAG_UPDATE_CURRENT reuses any matching PendingIntent.
        // FLAG_IMMUTABLE is added only when StorageState.needsImmutableFlag() says so.
        return PendingIntent.getService(this, 100,
            Intent().apply {
                this.action = actionName
                this.component = ComponentName(this@ServiceWebPlayer, ServiceWebPlayer::class.java)
            }, if(StorageState.needsImmutableFlag()) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else  PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun startServer() {
        Logger.logMethod()
        webServer = WebServer(applicationContext).apply {
            setTexturesPath(texturesDirPath)
            startListening()
        }

        PlayerServiceConnection.apply {
            isKeepAlive = true
            // The URL joins the device's local IP with WebServer.PORT. It is the same text the
            // notification shows and the callback receives.
            title = "http://${AppUtils.getLocalIpAddress()}:${WebServer.PORT}"
            setupCallback?.invoke("siva.app.music7pro.WebPlayer.Start", title)
        }
    }

    private fun stopServer() {
        Logger.logMethod()
        webServer?.stopListening()
        // Clearing the reference makes a second stopServer call skip stopListening.
        webServer = null

        PlayerServiceConnection.apply {
            isKeepAlive = false
            title = null
            setupCallback?.invoke("siva.app.music7pro.WebPlayer.Stop", null)
        }
    }

    private fun stopSelfFully() {
        Logger.logMethod()
        stopServer()
        // cancelAll removes every notification this app has posted, not only the web player's.
        NotificationManagerCompat.from(this).cancelAll()
        stopFromContext(this)
    }

    override fun onBind(intent:Intent?):IBinder? = null

    override fun onCreate() {
        super.onCreate()

        startServer()
        getSystemService(NOTIFICATION_SERVICE).let { it as NotificationManager }.createNotificationChannel(notificationChannel)
        startForegroundWithNotification()
    }

    override fun onDestroy() {
        stopServer()
        super.onDestroy()
    }

    override fun onStartCommand(intent:Intent?, flags:Int, startId:Int):Int {
        Logger.log(intent?.action)
        when(intent?.action) {
            "siva.app.music7pro.WebPlayer.Stop" -> stopSelfFully()
        }
        // With START_STICKY the system may recreate the service after a kill. It then runs
        // onCreate again, which restarts the server, and passes a null intent that matches no
        // action.
        return START_STICKY
    }

    companion object {
        fun startFromContext(context:Context) {
            try {
                // The outer try only guards creating and launching the coroutine. Failures inside
                // it are handled by the inner catches.
                CoroutineScope(Dispatchers.IO).launch {
                    val intent = Intent(context, ServiceWebPlayer::class.java)
                    withContext(Dispatchers.Main) {
                        try {
                            // A service started this way must call startForeground soon after it
                            // starts, and onCreate does this through
                            // startForegroundWithNotification.
                            context.startForegroundService(intent)
                        }catch (ex:Exception) {
                            // Fall back to a plain start if a foreground start is refused.
                            try { context.startService(intent) } catch (ex:Exception) {
                                ex.printStackTrace()
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                Logger.logError(ex)
            }
        }

        fun stopFromContext(context: Context) {
            context.stopService(Intent(context, ServiceWebPlayer::class.java))
        }
    }
}
