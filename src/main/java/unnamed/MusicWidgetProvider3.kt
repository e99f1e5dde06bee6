/*
 * Drives a home-screen widget in two phases. When the system asks for an update, onUpdate draws a
 * bare placeholder and broadcasts a request that only a receiver registered at run time can get; a
 * running PlayerService answers with refreshWidget. refreshWidget draws the full white-on-art
 * layout, pushes it, then pushes again once the album art loads. onEnabled and onDisabled keep a
 * preference flag and WidgetHolder.thirdWidget in step with whether any of these widgets exists.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import siva.nimmala.service.PlayerService

/**
 * The white music widget: title and buttons in white over the album art; prev, next and play/pause
 * go to PlayerService, the art and title open the player.
 */
class MusicWidgetProvider3 : AppWidgetProvider() {

    /**
     * The system calls this when the first widget of this provider is placed. It records that in
     * settings and keeps this instance in WidgetHolder.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        Logger.trace()
        AppSettings.preferences.setWidgetWhiteEnabled(true)
        WidgetHolder.thirdWidget = this
    }

    /**
     * The system calls this when the last widget is removed. It clears both the flag and the held
     * instance, so code checking WidgetHolder.thirdWidget sees no widget.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        Logger.trace()
        AppSettings.preferences.setWidgetWhiteEnabled(false)
        WidgetHolder.thirdWidget = null
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        try {
            // In the placeholder state, the title and skip buttons are hidden with INVISIBLE. That
            // keeps their space, so nothing shifts when refreshWidget shows them.
            val views = RemoteViews(context.packageName, LayoutRes.musicWidgetLayout)
            views.setViewVisibility(WidgetIds.songTitle, View.INVISIBLE)
            views.setViewVisibility(WidgetIds.previousButton, View.INVISIBLE)
            views.setViewVisibility(WidgetIds.nextButton, View.INVISIBLE)
            views.setImageViewResource(WidgetIds.albumArt, DrawableRes.defaultAlbumArt)
            views.setImageViewResource(WidgetIds.playPauseButton, DrawableRes.icPlay)
            // Until the service responds, both the art and the play button open the player screen
            // rather than controlling playback.
            views.setOnClickPendingIntent(WidgetIds.albumArt, playerIntent(context))
            views.setOnClickPendingIntent(WidgetIds.playPauseButton, playerIntent(context))
            appWidgetManager.updateAppWidget(appWidgetIds, views)

            // The running PlayerService answers with refreshWidget.
            val updateIntent = Intent("demo.app.music7pro.widget_update")
            // The number extra tells the answering side which widget type asked, and the ids let
            // it update just these instances.
            updateIntent.putExtra("demo.app.music7pro.widget", 1002)
            updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
            // FLAG_RECEIVER_REGISTERED_ONLY skips manifest receivers, so the broadcast starts no
            // component. If nothing is registered, nothing answers and the placeholder remains.
            updateIntent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY)
            context.sendBroadcast(updateIntent)
        } catch (e: Exception) {
            // Errors are logged rather than thrown, so a failed update leaves whatever the widget
            // showed before.
            Logger.error(e)
        }
    }

    /**
     * Builds a complete RemoteViews each time, because updateAppWidget replaces the widget's whole
     * view state with it. A null appWidgetIds targets every instance of this provider.
     */
    fun refreshWidget(musicService: PlayerService, appWidgetIds: IntArray?) {
        try {
            val views = RemoteViews(musicService.packageName, LayoutRes.musicWidgetLayout)
            val song = musicService.player?.currentSong
            // A missing player counts as not playing, so the play icon shows.
            val playing = musicService.player?.isPlaying() == true

            views.setViewVisibility(WidgetIds.songTitle, View.VISIBLE)
            views.setViewVisibility(WidgetIds.previousButton, View.VISIBLE)
            views.setViewVisibility(WidgetIds.nextButton, View.VISIBLE)
            // With no current song, the title is blank and no art is requested, so the placeholder
            // art stays.
            views.setTextViewText(WidgetIds.songTitle, song?.title ?: "")
            views.setImageViewResource(WidgetIds.playPauseButton, if (playing) DrawableRes.icPause else DrawableRes.icPlay)
            views.setImageViewResource(WidgetIds.previousButton, DrawableRes.icPrevious)
            views.setImageViewResource(WidgetIds.nextButton, DrawableRes.icNext)
            // Colours are applied by naming the view's setter through RemoteViews, since the
            // widget views live in the launcher's process. The title and all three buttons are
            // tinted white.
            views.setInt(WidgetIds.songTitle, "setTextColor", Color.WHITE)
            views.setInt(WidgetIds.playPauseButton, "setColorFilter", Color.WHITE)
            views.setInt(WidgetIds.previousButton, "setColorFilter", Color.WHITE)
            views.setInt(WidgetIds.nextButton, "setColorFilter", Color.WHITE)

            views.setOnClickPendingIntent(WidgetIds.albumArt, playerIntent(musicService))
            views.setOnClickPendingIntent(WidgetIds.songTitle, playerIntent(musicService))
            // All three service intents use request code 0 but carry different actions, so they
            // remain distinct PendingIntents. With the same action, they would collapse into one.
            views.setOnClickPendingIntent(WidgetIds.previousButton, serviceIntent(musicService, "demo.app.music7pro.prev"))
            views.setOnClickPendingIntent(WidgetIds.nextButton, serviceIntent(musicService, "demo.app.music7pro.next"))
            views.setOnClickPendingIntent(WidgetIds.playPauseButton, serviceIntent(musicService, "demo.app.music7pro.playpause"))
            // Placeholder art is pushed first so the controls appear at once instead of waiting
            // for the image.
            views.setImageViewResource(WidgetIds.albumArt, DrawableRes.albumArtPlaceholder)
            push(musicService, appWidgetIds, views)

            // The art arrives later; the widget is pushed again with it.
            song?.let {
                // The callback reuses the same views object, so the second push carries every
                // earlier setting plus the bitmap. A null bitmap causes no second push.
                MediaUtils.loadAlbumArt(it.albumId, musicService, placeholder = true) { bitmap ->
                    if (bitmap != null) {
                        views.setImageViewBitmap(WidgetIds.albumArt, bitmap)
                        push(musicService, appWidgetIds, views)
                    }
                }
            }
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    /**
     * A null id array falls back to the provider's ComponentName, which updates all of its
     * instances; otherwise only the listed ones change.
     */
    private fun push(context: Context, appWidgetIds: IntArray?, views: RemoteViews) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        if (appWidgetIds == null) {
            appWidgetManager.updateAppWidget(ComponentName(context, MusicWidgetProvider3::class.java), views)
        } else {
            appWidgetManager.updateAppWidget(appWidgetIds, views)
        }
    }

    private fun playerIntent(context: Context): PendingIntent {
        val intent = Intent(context, PlayerServiceConnection.playerActivityClass)
        // NEW_TASK is required to start an activity from a context that is not an activity.
        // CLEAR_TOP brings an existing player forward by removing the activities above it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Every call uses the same class and request code, so the system hands back the same
        // PendingIntent. FLAG_IMMUTABLE stops the launcher from altering its intent.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    private fun serviceIntent(context: Context, action: String): PendingIntent {
        val intent = Intent(action).setComponent(ComponentName(context, PlayerService::class.java))
        // getForegroundService starts PlayerService as a foreground service, which must then call
        // startForeground within a short time.
        return PendingIntent.getForegroundService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }
}
