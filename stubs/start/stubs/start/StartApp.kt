// The start command (tools/start.sh): starts the app under Robolectric the way a phone does. It registers the
// stand-in media library over the folder given as -Dstart.music, grants the audio-read permission (unless
// -Dstart.deny=true), fires the manifest's launcher intent, then follows every activity and service the app
// starts, writing a PNG of each screen to target/start/ and printing what happened.
package stubs.start

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Intent
import android.content.pm.ProviderInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import stubs.device.FolderMediaStore
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val out = File(System.getProperty("start.out", "target/start")).apply { mkdirs() }
    private var shots = 0

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val store = Robolectric.buildContentProvider(FolderMediaStore::class.java).create(ProviderInfo().apply { authority = "media" }).get()
        store.query(android.net.Uri.parse("content://media/external/audio/media"), arrayOf("title", "artist", "album", "duration"), null, null, "title")
            .use { c -> while (c.moveToNext()) println("start: media library: ${c.getString(0)} / ${c.getString(1)} / ${c.getString(2)} (${c.getLong(3)} ms)") }
        if (System.getProperty("start.deny") != "true") {
            // Both permissions and the notification permission are granted before any activity
            // starts, so the app's permission checks pass from the first screen; on a phone the
            // user grants them through the system dialog.
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.POST_NOTIFICATIONS)
        }
        // Every data source the app hands to MediaPlayer is playable; its length is the file's as the media library read it.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(180_000, 0) }
        println("start: application ${app.javaClass.name}, music folder ${System.getProperty("start.music")}")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest declares no launcher activity")
        repeat(System.getProperty("start.times", "1").toInt()) { run ->
            println("start: launch ${run + 1}: ${launch.component?.className}")
            follow(app, launch)
        }
        println("start: ${shots} screen(s) written to ${out.path}")
    }

    /** Starts [first], then every activity and service the app starts in turn, screenshotting each screen. */
    private fun follow(app: Application, first: Intent) {
        var next: Intent? = first
        var steps = 0
        while (next != null && steps++ < 20) {
            val intent: Intent = next
            // A request to the system, such as the permission dialog, is printed and ends the run
            // rather than shown, so unlike a phone the activity never receives a permission
            // result.
            if (intent.component == null) {
                // The system's own screens (the permission dialog) are not the app's: say what was asked and stop.
                val asked = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")?.joinToString()
                println("start: the app asks the system: ${intent.action}${asked?.let { " ($it)" } ?: ""}"); return
            }
            val type = try { Class.forName(intent.component!!.className) } catch (e: ClassNotFoundException) {
                println("start: ${intent.component!!.className} is not built, the start stops here"); return
            }
            if (Service::class.java.isAssignableFrom(type)) {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildService(type as Class<Service>, intent).create().startCommand(0, 1)
                println("start: service ${type.simpleName} started (${intent.action ?: "no action"})")
            } else {
                @Suppress("UNCHECKED_CAST")
                val activity = Robolectric.buildActivity(type as Class<Activity>, intent).setup().get()
                settle()
                println("start: activity ${type.simpleName}${if (activity.isFinishing) " (finished)" else ""}")
                if (!activity.isFinishing) shot(activity)
                // The user's first step on a first run: the intro's Skip.
                if (!activity.isFinishing && tap(activity, "Skip")) println("start: tapped Skip on ${type.simpleName}")
            }
            next = shadowOf(app).nextStartedActivity ?: shadowOf(app).nextStartedService
        }
    }

    /** Clicks the Compose node whose text is [label], as a finger would; false when the screen shows none. */
    private fun tap(activity: Activity, label: String): Boolean {
        val roots = mutableListOf<RootForTest>()
        fun collect(v: View) {
            if (v is RootForTest) roots += v
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(activity.window.decorView)
        val node = roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }.firstOrNull {
            it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true &&
                it.config.contains(SemanticsActions.OnClick)
        } ?: return false
        node.config[SemanticsActions.OnClick].action?.invoke()
        settle()
        return true
    }

    /** Lets the app's background work (library scan, queue load) finish and post its results, as a second or two on a phone. */
    private fun settle() = repeat(40) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }

    private fun shot(activity: Activity) {
        val view = activity.window.decorView
        // A decor view that was never laid out has zero size, so the screenshot falls back to a
        // 1080 by 1920 canvas.
        val width = view.width.takeIf { it > 0 } ?: 1080
        val height = view.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(out, "%02d-%s.png".format(++shots, activity.javaClass.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: screen ${file.path}")
    }
}
