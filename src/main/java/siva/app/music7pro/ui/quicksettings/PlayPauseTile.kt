package siva.app.music7pro.ui.quicksettings

import android.app.PendingIntent
import android.content.Intent
import android.graphics.drawable.Icon
import android.os.Build
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import siva.app.music7pro.app.activities.M7Player
import siva.nimmala.service.PlayerService
import unnamed.AppContainer
import unnamed.Drawables
import unnamed.Logger
import unnamed.PlaybackController
import unnamed.PlayerServiceConnection

/**
 * Quick settings tile: shows playback state and launches the M7Player UI when tapped.
 *
 * Behaviour:
 *  • Tile icon reflects play/pause state.
 *  • Tile label shows the current song title.
 *  • Tapping the tile when the service IS running → toggles play/pause in the service.
 *  • Otherwise, if a player is available → plays the current song.
 *  • Otherwise → launches M7Player (unlocking the device first if needed).
 */
class PlayPauseTile : TileService() {

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun onStartListening() {
        try {
            // Null song falls back to an empty label and description rather than a stale title.
            qsTile.contentDescription = AppContainer.getCurrentSong()?.title ?: ""
            qsTile.label = AppContainer.getCurrentSong()?.title ?: ""
            // Active whenever routes report not idle, independent of the play state shown by the
            // icon.
            qsTile.state = if (PlayerServiceConnection.isIdle()) Tile.STATE_INACTIVE else Tile.STATE_ACTIVE
            refreshTileIcon()
        } catch (ex: Exception) {
            Logger.logException(ex)
        }
    }

    // ── Click handling ────────────────────────────────────────────────────────

    override fun onClick() {
        val service = PlayerServiceConnection.playerService
        // A service that exists but is not running falls through to the direct player or a launch.
        if (service != null && service.isRunning()) {
            qsTile.state = Tile.STATE_ACTIVE
            try {
                // The toggle goes through a start command to the service; the tile is marked
                // active before sending it.
                applicationContext.startService(Intent(applicationContext, PlayerService::class.java).apply {
                    action = "demo.app.music7pro.playpause"
                })
                refreshTileIcon()
            } catch (e: Exception) {
                Logger.logException(e)
            }
        } else if (PlayerServiceConnection.player != null) {
            // With no current song this branch does nothing.
            AppContainer.getCurrentSong()?.let { PlaybackController.play(it, null) }
        } else {
            // On a locked device the launch waits until the user unlocks.
            if (isLocked) unlockAndRun { launchPlayer() } else launchPlayer()
        }
    }

    // ── Internal helpers ──────────────────────────────────────────────────────

    /** True when playback is active, checked through the shared [PlaybackController]. */
    val isPlaying: Boolean get() = PlaybackController.currentPlayer()?.isPlaying() ?: false

    /** Launches the [M7Player] activity in a new task. */
    fun launchPlayer() {
        try {
            val playerIntent = Intent(applicationContext, M7Player::class.java)
            playerIntent.action = "LAUNCHED_FROM_TILE"
            playerIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            // API 34+ requires a PendingIntent for startActivityAndCollapse
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // Request code 100 with an immutable flag; the same intent reuses the same pending
                // intent.
                val pendingIntent = PendingIntent.getActivity(
                    baseContext, 100, playerIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
                startActivityAndCollapse(pendingIntent)
            } else {
                @Suppress("DEPRECATION")
                startActivityAndCollapse(playerIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Synchronises the tile icon with the current play state. */
    fun refreshTileIcon() {
        try {
            if (isPlaying) {
                // Icon follows the current player's isPlaying, which is false when no player
                // exists.
                qsTile.icon = Icon.createWithResource(applicationContext, Drawables.iconPlaying)
            } else {
                qsTile.icon = Icon.createWithResource(applicationContext, Drawables.iconPaused)
            }
            // Changes to qsTile are not shown until updateTile is called.
            qsTile.updateTile()
        } catch (ex: Exception) {
            Logger.logException(ex)
        }
    }
}
