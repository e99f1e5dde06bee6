/*
 * Drives a home-screen music widget from two sides. As an AppWidgetProvider it records enablement
 * in Preferences and WidgetHolder. On each system update it draws an idle layout, then broadcasts
 * a widget-update intent carrying the widget ids. refreshWidget, called with a PlayerService,
 * builds one RemoteViews, sets the play/pause icon and title, and wires the playback buttons
 * through showPlaybackControls. It pushes that RemoteViews at once and again when album art loads
 * with Palette-derived tint colours. Every method catches its own exceptions, so a failure is
 * never thrown to the caller.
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
import android.view.View
import android.widget.RemoteViews
import androidx.palette.graphics.Palette
import siva.nimmala.service.PlayerService

class MusicWidgetProvider : AppWidgetProvider() {

    /**
     * Runs when the first instance of this widget is placed; it marks the widget enabled and keeps
     * this provider instance in WidgetHolder.firstWidget until onDisabled clears it.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        Logger.init()
        Preferences.instance().setWidgetEnabled(true)
        WidgetHolder.firstWidget = this
    }

    /**
     * Runs when the last instance is removed and undoes what onEnabled set, so no provider
     * instance stays referenced.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        Logger.init()
        Preferences.instance().setWidgetEnabled(false)
        WidgetHolder.firstWidget = null
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        try {
            // Built fresh from the layout each time, and updateAppWidget replaces the whole widget
            // content, so nothing from earlier pushes carries over.
            val remoteViews = RemoteViews(context.packageName, LayoutIds2.widget)
            // The idle look is shown first; any richer state depends on whatever handles the
            // broadcast below.
            showIdleState(context, remoteViews, appWidgetIds)

            val intent = Intent("demo.app.music7pro.widget_update")
            intent.putExtra("demo.app.music7pro.widget", 1000)
            // Passing the ids lets a handler update just these instances instead of every one.
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
            // With FLAG_RECEIVER_REGISTERED_ONLY, only receivers registered at runtime get this
            // broadcast, so nothing receives it unless running code has registered for this
            // action.
            intent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY)
            context.sendBroadcast(intent)
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    /**
     * Puts the widget into its no-playback look and pushes it right away; null ids update every
     * instance of this provider, otherwise only the given ones.
     */
    fun showIdleState(
        context: Context,
        remoteViews: RemoteViews,
        appWidgetIds: IntArray?,
    ) {
        try {
            // Hide the title and skip buttons until playback controls are shown
            remoteViews.setViewVisibility(WidgetIds.title, View.INVISIBLE)
            remoteViews.setViewVisibility(WidgetIds.previous, View.INVISIBLE)
            remoteViews.setViewVisibility(WidgetIds.next, View.INVISIBLE)

            remoteViews.setImageViewResource(
                WidgetIds.albumArt,
                Drawables.albumPlaceholder,
            )
            // Play/pause shows the play icon but, unlike in showPlaybackControls, opens the player
            // screen instead of sending a command to the service.
            remoteViews.setImageViewResource(
                WidgetIds.playPause,
                Drawables.playIcon,
            )
            val leadIntent = Intent(context, PlayerServiceConnection.playerActivityClass)
            leadIntent.flags =
                (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // Request code 0 with an equal intent makes the system return the same PendingIntent
            // on each call, and FLAG_IMMUTABLE stops the sender from filling in extras.
            val pending = PendingIntent.getActivity(
                context,
                0,
                leadIntent,
                PendingIntent.FLAG_IMMUTABLE,
            )

            remoteViews.setOnClickPendingIntent(WidgetIds.albumArt, pending)
            remoteViews.setOnClickPendingIntent(WidgetIds.playPause, pending)

            val gm = AppWidgetManager.getInstance(context)
            if (appWidgetIds == null) {
                val thisWidget = ComponentName(context, MusicWidgetProvider::class.java)
                gm.updateAppWidget(thisWidget, remoteViews)
            } else {
                gm.updateAppWidget(appWidgetIds, remoteViews)
            }
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    /**
     * Only edits remoteViews; the caller must push it with updateAppWidget. It sets the play/pause
     * click action but leaves that button's image to the caller.
     */
    fun showPlaybackControls(context: Context, remoteViews: RemoteViews) {
        try {
            remoteViews.setViewVisibility(WidgetIds.title, View.VISIBLE)
            remoteViews.setViewVisibility(WidgetIds.previous, View.VISIBLE)
            remoteViews.setViewVisibility(WidgetIds.next, View.VISIBLE)
            val service = ComponentName(context, PlayerService::class.java)
            val leadIntent = Intent(context, PlayerServiceConnection.playerActivityClass)
            leadIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP)

            val pending = PendingIntent.getActivity(
                context,
                0,
                leadIntent,
                PendingIntent.FLAG_IMMUTABLE,
            )

            remoteViews.setOnClickPendingIntent(WidgetIds.albumArt, pending)
            remoteViews.setOnClickPendingIntent(WidgetIds.title, pending)
            remoteViews.setImageViewResource(
                WidgetIds.previous,
                Drawables.previousIcon,
            )
            remoteViews.setImageViewResource(WidgetIds.next, Drawables.nextIcon)

            // All three service intents share request code 0 but differ in action, and the action
            // counts in PendingIntent matching, so each button keeps its own PendingIntent.
            val previous: PendingIntent = createServiceIntent(
                context,
                "demo.app.music7pro.prev",
                service,
            )

            remoteViews.setOnClickPendingIntent(WidgetIds.previous, previous)
            val next: PendingIntent = createServiceIntent(
                context,
                "demo.app.music7pro.next",
                service,
            )

            remoteViews.setOnClickPendingIntent(WidgetIds.next, next)
            val pp: PendingIntent = createServiceIntent(
                context,
                "demo.app.music7pro.playpause",
                service,
            )
            remoteViews.setOnClickPendingIntent(WidgetIds.playPause, pp)
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    /**
     * getForegroundService starts the target as a foreground service when tapped, so on recent
     * Android the service has to call startForeground soon after it starts.
     */
    fun createServiceIntent(context: Context, action: String?, service: ComponentName?): PendingIntent {
        val intent = Intent(action)
        intent.component = service
        return PendingIntent.getForegroundService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Called with the running service as its Context. A null or paused player yields the play
     * icon. With no current song the title is empty and a null art URI is still handed to
     * ArtLoader.
     */
    fun refreshWidget(
        musicService: PlayerService,
        appWidgetIds: IntArray?,
    ) {
        try {
            val remoteViews = RemoteViews(
                musicService.packageName,
                LayoutIds2.widget,
            )

            val strP = musicService.player
            val playPause = if (strP != null && strP.isPlaying())
                Drawables.pauseIcon
            else Drawables.playIcon

            remoteViews.setImageViewResource(WidgetIds.playPause, playPause)
            remoteViews.setTextViewText(WidgetIds.title, AppContainer.getCurrentSong()?.title ?: "")
            showPlaybackControls(musicService, remoteViews)

            val loadAlbumArt = AppContainer.getCurrentSong()?.let { song ->
                MediaUtils.albumArtUri(song.albumId)
            }

            // The callback mutates the same remoteViews that is pushed below, and pushes it again,
            // so colours and art reach the widget even if it runs after updateAppWidget.
            ArtLoader.load(musicService, loadAlbumArt) { bitmap: Bitmap?  ->
                Logger.logMessage("Bitmap is null: ${bitmap == null}")
                try {
                    if (bitmap != null) {
                        val builder = Palette.Builder(bitmap)
                        val palette = builder.generate()
                        // Takes the light vibrant swatch, falling back to the light muted swatch
                        // and then to the literal default when neither is found; this one colour
                        // tints the title text and all three buttons.
                        val intDefault =
                            palette.getLightVibrantColor(palette.getLightMutedColor(-0x1))

                        remoteViews.setInt(
                            WidgetIds.title,
                            "setTextColor",
                            intDefault,
                        )
                        remoteViews.setInt(
                            WidgetIds.playPause,
                            "setColorFilter",
                            intDefault,
                        )
                        remoteViews.setInt(
                            WidgetIds.previous,
                            "setColorFilter",
                            intDefault,
                        )
                        remoteViews.setInt(
                            WidgetIds.next,
                            "setColorFilter",
                            intDefault,
                        )
                        // The displayed art goes through AppUtils.getRoundedBitmap with 30f, while
                        // the tint colour was taken from the unmodified bitmap.
                        remoteViews.setImageViewBitmap(
                            WidgetIds.albumArt,
                            AppUtils.getRoundedBitmap(
                                bitmap,
                                30f,
                            ),
                        )
                    } else {
                        // Without a bitmap the widget shows the default art and a white title and
                        // buttons.
                        remoteViews.setImageViewResource(
                            WidgetIds.albumArt,
                            Drawables.defaultAlbumArt,
                        )
                        remoteViews.setInt(
                            WidgetIds.title,
                            "setTextColor",
                            Color.WHITE,
                        )
                        remoteViews.setInt(
                            WidgetIds.playPause,
                            "setColorFilter",
                            Color.WHITE,
                        )
                        remoteViews.setInt(
                            WidgetIds.previous,
                            "setColorFilter",
                            Color.WHITE,
                        )
                        remoteViews.setInt(
                            WidgetIds.next,
                            "setColorFilter",
                            Color.WHITE,
                        )
                    }
                    // Uses the same null-or-ids choice as the push below, so both pushes reach the
                    // same widget instances.
                    val artManager = AppWidgetManager.getInstance(musicService)
                    if (appWidgetIds == null) {
                        artManager.updateAppWidget(ComponentName(musicService, MusicWidgetProvider::class.java), remoteViews)
                    } else {
                        artManager.updateAppWidget(appWidgetIds, remoteViews)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // This push shows the icon, title and buttons without waiting for the art to load.
            val gm = AppWidgetManager.getInstance(musicService)
            if (appWidgetIds == null) {
                val thisWidget = ComponentName(musicService, MusicWidgetProvider::class.java)
                gm.updateAppWidget(thisWidget, remoteViews)
            } else {
                gm.updateAppWidget(appWidgetIds, remoteViews)
            }
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }
}
