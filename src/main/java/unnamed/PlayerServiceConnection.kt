/*
 * A process-wide singleton that binds activities to the player service and holds the playback
 * listener and callback that are handed to it. bindToService starts the service when it is not
 * running, trying startForegroundService if startService throws. It then binds with
 * BIND_AUTO_CREATE. attachSession and clearSession keep the local fields and the service's fields
 * in step. A connection invokes connectionCallback and then readyCallback, while a disconnect
 * invokes only connectionCallback with false.
 */
package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import siva.app.music7pro.app.activities.ActivityPlayAt
import siva.app.music7pro.app.activities.ActivitySleep
import siva.app.music7pro.app.activities.M7Player
import siva.app.music7pro.app.activities.WebPlayer
import siva.nimmala.service.PlayerService

object PlayerServiceConnection : ServiceConnection {
    private var readyCallback: (() -> Unit)? = null

    private var connectionCallback: ((Boolean) -> Unit)? = null

    var player: PlayerManager? = null
        private set

    var playlist: PlaybackListener? = null
        private set

    /**
     * Assigned from outside; isServiceRunning and isIdle read it, and they treat null as not
     * running.
     */
    var service: PlayerService? = null

    var session: PlaybackCallback? = null
        private set

    private var bound = false

    var title: String? = null

    var isKeepAlive: Boolean = false

    fun isServiceRunning(): Boolean {
        return service?.isRunning() == true
    }

    /**
     * Clears the local references and the service's copies; the service part is skipped when
     * service is null.
     */
    fun clearSession() {
        playlist = null
        session = null
        service?.playbackCallback = null
        service?.repository = null
    }

    var setupCallback: ((String, String?) -> Unit)? = null

    /**
     * A later call replaces the earlier callback, which then no longer runs on connect.
     */
    fun setOnPlaybackReady(onPlaybackReady: () -> Unit) {
        readyCallback = onPlaybackReady
    }

    /**
     * connectionCallback runs before readyCallback, and either one is skipped when it is null.
     */
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        Logger.trace()
        connectionCallback?.invoke(true)
        readyCallback?.invoke()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        Logger.trace()
        connectionCallback?.invoke(false)
    }

    /**
     * playlist goes to the service's playbackCallback and session to its repository. When service
     * is null, both are stored here only.
     */
    fun attachSession(playlist: PlaybackListener?, session: PlaybackCallback?) {
        Logger.debug("Service Running: ${isServiceRunning()}")
        this.playlist = playlist
        this.session = session
        service?.playbackCallback = playlist
        service?.repository = session
    }

    fun bindToService(activity: Activity) {
        Logger.debug("Service Running: ${isServiceRunning()}")
        val intent = Intent(activity, PlayerService::class.java)
        // The service is started only when it is not already running; binding below happens in
        // both cases.
        if (!isServiceRunning()) {
            try {
                activity.startService(intent)
            } catch (e: Exception) {
                Logger.logError(e)

                // This fallback runs only after startService throws, and a second failure is just
                // logged.
                try {
                    activity.startForegroundService(intent)
                } catch (e: Exception) {
                    Logger.logError(e)
                }
            }
        }
        // BIND_AUTO_CREATE; bound records whether binding succeeded, which
        // unbindFromService relies on to avoid unbinding twice.
        bound = try {
            activity.bindService(intent, this, Context.BIND_AUTO_CREATE)
        } catch (e: Exception) {
            Logger.logError(e)
            false
        }
    }

    /**
     * The bound flag keeps a second call from unbinding again, and it is reset afterwards.
     */
    fun unbindFromService(activity: Activity) {
        if (bound) {
            activity.unbindService(this)
            bound = false
        }
    }

    val playerActivityClass
        get() = M7Player::class.java

    val playerService: PlayerService?
        get() = service

    /** Idle while no player service runs. */
    fun isIdle(): Boolean = !isServiceRunning()

    val playAtActivityClass
        get() = ActivityPlayAt::class.java

    val sleepActivityClass
        get() = ActivitySleep::class.java

    val webPlayerClass
        get() = WebPlayer::class.java

}
