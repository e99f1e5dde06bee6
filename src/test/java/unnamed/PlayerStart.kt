/*
 * Shared setup and UI helpers for the player tests. wav writes a real, tagged audio file that
 * FolderMediaStore can scan, and start serves such a folder and opens the player past its intro.
 * The other helpers find and press Compose semantics nodes, options sheets and RecyclerView rows
 * the way a user would, then idle the main looper so the results become visible. Helpers that read
 * views expect start to have run and its activity to be showing.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.pm.ProviderInfo
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import siva.app.music7pro.app.activities.M7Player
import stubs.device.FolderMediaStore
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** The start with a music folder of tagged WAV files (one second unless told), and the Compose nodes the tests read and tap. */
object PlayerStart {
    // Held so the quieted logger is not collected while the tag reader logs.
    private val tagLog = java.util.logging.Logger.getLogger("org.jaudiotagger").apply { level = java.util.logging.Level.WARNING }

    /**
     * Writes a standard 44-byte PCM WAV header for 8000 Hz mono 16-bit audio, then silence, and
     * tags the file with jaudiotagger.
     */
    fun wav(file: File, title: String, album: String, year: String = "2001", genre: String = "Jazz", seconds: Int = 1) {
        file.parentFile.mkdirs()
        // At 8000 samples a second and 2 bytes per sample, one second is 16000 bytes of silence;
        // seconds = 3 gives 48000.
        val data = 16000 * seconds
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        // The RIFF size counts everything after its own 8 bytes, that is the other 36 header bytes
        // plus the data: one second gives 36 + 16000 = 16036.
        header.put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(data)
        file.writeBytes(ByteArrayOutputStream().apply { write(header.array()); write(ByteArray(data)) }.toByteArray())
        // The file must already be a readable WAV here, because commit writes the tag into it in
        // place; the track is always 3 and the artist always Band.
        val audio = AudioFileIO.read(file)
        audio.tagOrCreateAndSetDefault.apply {
            setField(FieldKey.TITLE, title); setField(FieldKey.ARTIST, "Band"); setField(FieldKey.ALBUM, album)
            setField(FieldKey.YEAR, year); setField(FieldKey.GENRE, genre); setField(FieldKey.TRACK, "3")
        }
        audio.commit()
    }

    /**
     * Each round runs the due main-looper tasks and then sleeps 50 ms so background threads can
     * post more; the default 20 rounds take about a second.
     */
    fun settle(times: Int = 20) = repeat(times) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }

    /** Serves [music] as the device's library and starts the player past its intro. */
    fun start(music: File): M7Player {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        // The provider registered under the media authority answers the app's media queries with
        // the songs from the folder scan.
        Robolectric.buildContentProvider(FolderMediaStore::class.java).create(ProviderInfo().apply { authority = "media" }).get().scan(music)
        AppSettings.init(app)
        AppSettings.instance().isIntroCompleted = true
        // Settles forty rounds, about two seconds, so the library load started by setup is done
        // before the caller looks.
        return Robolectric.buildActivity(M7Player::class.java).setup().get().also { settle(40) }
    }

    /**
     * single throws unless exactly one song has this title, so tests give every file a different
     * title.
     */
    fun song(title: String) = SongsManager.songRepository!!.songs().single { it.title == title }

    /**
     * Reads the activity's private presenter field through reflection; the cast fails if the field
     * is not a UiController.
     */
    fun presenter(player: M7Player) =
        M7Player::class.java.getDeclaredField("presenter").apply { isAccessible = true }.get(player) as UiController

    /** The merged semantics nodes of every Compose root under [views]. */
    fun nodes(views: List<View>): List<SemanticsNode> {
        val roots = mutableListOf<RootForTest>()
        // Walks the view tree depth first and keeps every Compose root it meets, including roots
        // nested inside other view groups.
        fun collect(v: View) {
            if (v is RootForTest) roots += v
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        views.forEach(::collect)
        // Merged nodes carry a clickable item's texts on the item itself, which the text matching
        // and the OnClick lookup rely on.
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    fun texts(views: List<View>) = nodes(views).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The Compose node labelled [label] under [views], their lists scrolled until it shows. */
    fun scrollTo(views: List<View>, label: String): SemanticsNode {
        fun node() = nodes(views).firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
        // Scrolls every scrollable node by 300 pixels forward up to ten times, then 300 back up to
        // ten times, but only while the label is still absent; the second pass finds labels above
        // the starting point.
        for (step in listOf(300f, -300f)) repeat(10) {
            if (node() == null) {
                nodes(views).forEach { it.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, step) }
                settle(2)
            }
        }
        // Throws if the label is still missing after both passes.
        return node()!!
    }

    /** A finger's tap at the middle of [view], dispatched to [activity]'s window: it reaches whatever shows there. */
    fun touch(activity: Activity, view: View) {
        val at = IntArray(2).also(view::getLocationInWindow)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Sends down and up at the view's centre in window coordinates, both at time zero, so
            // the window routes them to whatever view lies on top at that point.
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        settle()
    }

    /** Clicks the Compose node labelled [label] under [views], as a finger would. */
    fun tap(views: List<View>, label: String) {
        scrollTo(views, label)
        // The node must also have OnClick, so a plain text carrying the same label is skipped.
        nodes(views).first {
            it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true && it.config.contains(SemanticsActions.OnClick)
        }.config[SemanticsActions.OnClick].action?.invoke()
    }

    /** Taps the item [label] of the options sheet (ListBottomSheet) shown last over [activity]. */
    fun pick(activity: FragmentActivity, label: String) {
        // Collects fragments recursively through their child managers, because the sheet may be
        // shown by a nested fragment.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        // last picks the sheet added most recently among those still attached.
        val sheet = all(activity.supportFragmentManager).last { it is ListBottomSheet.SheetFragment && it.isAdded }
        // The sheet's root view is expected to hold the item list as its last child.
        val items = (sheet.requireView() as ViewGroup).let { it.getChildAt(it.childCount - 1) } as ListView
        // single fails unless exactly one item equals the label.
        val item = (0 until items.count).single { items.getItemAtPosition(it) == label }
        items.performItemClick(null, item, item.toLong())
        settle()
    }

    /** The row of [list] with a text [text], laid out so that its views can be clicked. */
    fun row(list: RecyclerView, text: String): View {
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        return (0 until list.adapter!!.itemCount).firstNotNullOf { pos ->
            list.scrollToPosition(pos); list.measure(0, 0); list.layout(0, 0, 1000, 4000)
            list.findViewHolderForAdapterPosition(pos)?.itemView?.takeIf { text in texts(it) }
        }
    }

    /** The titles of the rows of [list] as its adapter binds them, in the order shown. */
    fun titles(list: RecyclerView): List<String> {
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Creates and binds a holder for every position directly through the adapter, with no
        // layout, so rows off screen count too; every row must contain a tvTitle view.
        return (0 until adapter.itemCount).map { pos ->
            adapter.createViewHolder(list, adapter.getItemViewType(pos)).also { adapter.bindViewHolder(it, pos) }
                .itemView.findViewById<TextView>(R.id.tvTitle)!!.text.toString()
        }
    }
}
