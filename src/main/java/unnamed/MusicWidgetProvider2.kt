/*
 * Builds the music widget's RemoteViews and pushes them through AppWidgetManager. A system update
 * draws an idle layout that can only open the player activity, then broadcasts the widget ids.
 * refreshWidget, given a running PlayerService, sets play state, title and tint, wires the buttons
 * to foreground-service intents and loads album art asynchronously. Each push goes to the given
 * ids, or to every instance of this provider when the ids are null. onEnabled and onDisabled keep
 * the settings flag and WidgetHolder's reference in step.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import siva.nimmala.service.PlayerService

class MusicWidgetProvider2 : AppWidgetProvider() {
    /**
     * Every call uses request code 0, but the PendingIntents stay distinct because intent equality
     * compares actions and each action differs. FLAG_IMMUTABLE stops the sender from filling in or
     * changing the intent.
     */
    private fun createForegroundServicePendingIntent(
        context: Context, action: String, componentName: ComponentName?
    ): PendingIntent {
        val intent = Intent(action)
        intent.setComponent(componentName)
        return PendingIntent.getForegroundService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    
    /**
     * Idle look used before any service state is applied: title and skip buttons are hidden,
     * default art and a play icon are shown, and tapping art or play only opens the player
     * activity.
     */
    private fun showDefaultView(context: Context, views: RemoteViews, appWidgetIds: IntArray?) {
        try {
            views.setViewVisibility(WidgetIds.songTitle, View.INVISIBLE)
            views.setViewVisibility(WidgetIds.previousButton, View.INVISIBLE)
            views.setViewVisibility(WidgetIds.nextButton, View.INVISIBLE)
            views.setImageViewResource(WidgetIds.albumArt, DrawableRes.defaultAlbumArt)
            views.setImageViewResource(WidgetIds.playPauseButton, DrawableRes.icPlay)

            val intentPlayPause: Intent = Intent(
                context,
                PlayerServiceConnection.playerActivityClass
            )
            // A PendingIntent activity starts outside any existing task, so NEW_TASK is needed.
            // CLEAR_TOP finishes activities above an existing player activity so that it comes to
            // the front.
            intentPlayPause.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val pendingIntentPlayPause: PendingIntent = PendingIntent.getActivity(
                context, 0,
                intentPlayPause, PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(WidgetIds.albumArt, pendingIntentPlayPause)

            views.setOnClickPendingIntent(WidgetIds.playPauseButton, pendingIntentPlayPause)

            var appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(
                context
            )
            // Null ids mean every instance of this provider, addressed by component name.
            if (appWidgetIds == null) {
                val widgetName: ComponentName = ComponentName(context, MusicWidgetProvider2::class.java)
                appWidgetManager.updateAppWidget(widgetName, views)
            } else {
                appWidgetManager.updateAppWidget(appWidgetIds, views)
            }
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    /**
     * Only mutates the views into the active layout; the caller must still push them with
     * updateAppWidget.
     */
    private fun showPlaybackControls(context: Context, views: RemoteViews) {
        try {
            views.setViewVisibility(WidgetIds.songTitle, View.VISIBLE)
            views.setViewVisibility(WidgetIds.previousButton, View.VISIBLE)
            views.setViewVisibility(WidgetIds.nextButton, View.VISIBLE)

            val componentName: ComponentName = ComponentName(context, PlayerService::class.java)

            val intentPlayPause: Intent = Intent(
                context,
                PlayerServiceConnection.playerActivityClass
            )
            intentPlayPause.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val pendingIntentPlayPause: PendingIntent = PendingIntent.getActivity(
                context, 0,
                intentPlayPause, PendingIntent.FLAG_IMMUTABLE
            )
            // Art and title keep opening the player activity; only the three buttons below are
            // sent to the service.
            views.setOnClickPendingIntent(WidgetIds.albumArt, pendingIntentPlayPause)
            views.setOnClickPendingIntent(WidgetIds.songTitle, pendingIntentPlayPause)


            views.setImageViewResource(WidgetIds.previousButton, DrawableRes.icPrevious)
            views.setImageViewResource(WidgetIds.nextButton, DrawableRes.icNext)


            val pendingIntentPrev: PendingIntent = createForegroundServicePendingIntent(
                context,
                "demo.app.music7pro.prev",
                componentName
            )
            views.setOnClickPendingIntent(WidgetIds.previousButton, pendingIntentPrev)

            val pendingIntentNext: PendingIntent? = createForegroundServicePendingIntent(
                context,
                "demo.app.music7pro.next",
                componentName
            )
            views.setOnClickPendingIntent(WidgetIds.nextButton, pendingIntentNext)

            val pendingIntentPlayPauseControl: PendingIntent? =
                createForegroundServicePendingIntent(
                    context,
                    "demo.app.music7pro.playpause",
                    componentName
                )
            // This replaces any earlier play/pause click, so the button now sends the playpause
            // action to PlayerService instead of opening the activity.
            views.setOnClickPendingIntent(WidgetIds.playPauseButton, pendingIntentPlayPauseControl)
        } catch (e: java.lang.Exception) {
            Logger.error(e)
        }
    }

    /**
     * Builds fresh views on every call, so nothing from an earlier refresh carries over. The views
     * are pushed at the end, and again from the art callback once the image is set.
     */
    fun refreshWidget(musicService: PlayerService, appWidgetIds: IntArray?) {
        try {
            val views: RemoteViews =
                RemoteViews(musicService.getPackageName(), LayoutRes.musicWidgetLayout)

            // A missing player and a paused one both show the play icon; only a playing player
            // shows pause.
            val playerController: MediaPlayerHolder? = musicService.player
            val res: Int =
                if ((playerController?.isPlaying() == true)) DrawableRes.icPause else DrawableRes.icPlay
            views.setImageViewResource(WidgetIds.playPauseButton, res)

            views.setTextViewText(
                WidgetIds.songTitle,
                SongsManager.getCurrentSong()?.title ?: "")
            // setInt invokes the named setter on the hosted view, so the string must name a method
            // that view type exposes to RemoteViews.
            views.setInt(WidgetIds.songTitle, "setTextColor", Color.BLACK)


            val color: Int = Color.BLACK
            views.setInt(WidgetIds.playPauseButton, "setColorFilter", color)
            views.setInt(WidgetIds.previousButton, "setColorFilter", color)
            views.setInt(WidgetIds.nextButton, "setColorFilter", color)

            // Runs after the icon and title are set and before any push, so both pushes carry the
            // full control wiring.
            showPlaybackControls(musicService, views)

            val songContentUri: Uri? = SongsManager.getCurrentSong()?.let {
                MediaUtils.albumArtUri(
                    it.albumId
                )
            }

            // The album art is set inside this callback, which pushes the views again so the image
            // reaches the widget even if it runs after updateAppWidget below.
            ArtLoader.load(musicService, songContentUri) { bitmap: Bitmap? ->
                Logger.debug("Bitmap is null: " + (bitmap==null))
                // A loaded bitmap goes through getRoundedBitmap with 30f; a null one falls back to
                // the placeholder drawable.
                try {
                    if (bitmap != null) {
                        views.setImageViewBitmap(
                            WidgetIds.albumArt, AppUtils.getRoundedBitmap(
                                bitmap, 30f
                            )
                        )
                    } else {
                        views.setImageViewResource(WidgetIds.albumArt, DrawableRes.albumArtPlaceholder)
                    }
                    val artWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(musicService)
                    // Same target rule as the final push, so the art reaches exactly the widgets
                    // the rest of the refresh did.
                    if (appWidgetIds == null) {
                        artWidgetManager.updateAppWidget(
                            ComponentName(musicService, MusicWidgetProvider2::class.java), views
                        )
                    } else {
                        artWidgetManager.updateAppWidget(appWidgetIds, views)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            // views is the same object the callback mutates, so this push also carries the art if
            // the callback has already run.
            val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(musicService)

            if (appWidgetIds == null) {
                val widgetName: ComponentName =
                    ComponentName(musicService, MusicWidgetProvider2::class.java)
                appWidgetManager.updateAppWidget(widgetName, views)
            } else {
                appWidgetManager.updateAppWidget(appWidgetIds, views)
            }
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    /**
     * The last instance was removed: the setting is cleared and WidgetHolder drops its reference,
     * so updateWidgets skips this provider.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        Logger.trace()
        AppSettings.getInstance().setMusicWidgetEnabled(false)
        WidgetHolder.musicWidget = null
    }

    /**
     * The first instance was placed: this receiver object is stored so that
     * WidgetHolder.updateWidgets can refresh it.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        Logger.trace()
        AppSettings.getInstance().setMusicWidgetEnabled(true)
        WidgetHolder.musicWidget = this
    }

    /**
     * No PlayerService is available here, so only the idle layout is drawn. The broadcast then
     * passes these ids on, so a receiver can refresh just these widgets.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        try {
            val remoteViews: RemoteViews =
                RemoteViews(context.getPackageName(), LayoutRes.musicWidgetLayout)
            showDefaultView(context, remoteViews, appWidgetIds)

            val updateIntent: Intent = Intent("demo.app.music7pro.widget_update")
            updateIntent.putExtra("demo.app.music7pro.widget", 1001)

            updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
            // Manifest-declared receivers are skipped, so the broadcast reaches only receivers
            // registered for this action at runtime.
            updateIntent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY)

            context.sendBroadcast(updateIntent)
        } catch (e: java.lang.Exception) {
            Logger.error(e)
        }
    }

}
