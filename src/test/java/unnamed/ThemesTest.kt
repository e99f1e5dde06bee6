/*
 * Drives the Themes screen and M7Player under Robolectric with native graphics. The tests check
 * that colour themes, player layouts and background choices appear on screen and still hold after
 * the stored settings are read again. Before each test, restart drops the cached AppThemeSettings,
 * so values come from storage. Items are picked by clicking cells of a fragment's RecyclerView.
 * The main looper is run with short real sleeps so that posted work and background loads can
 * finish. Player tests first put one song into a FolderMediaStore provider and mark the intro as
 * completed, so M7Player opens straight to its content.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ProviderInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import siva.app.music7pro.app.activities.M7Player
import siva.app.music7pro.app.activities.Themes
import siva.nimmala.m7pro.ui.views.Txt
import stubs.device.FolderMediaStore
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThemesTest {
    private val app = RuntimeEnvironment.getApplication()

    /** As a new process does: the settings are read again from the "m7t" file. */
    @Before
    fun restart() {
        // Nulling the private static field named instance by reflection makes the next
        // AppThemeSettings.getInstance build a new object. If the field is renamed,
        // getDeclaredField throws NoSuchFieldException.
        AppThemeSettings::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ThemeManager.init(app)
    }

    /**
     * Each round runs what is due on the main looper, then sleeps 30 ms so other threads can post
     * back. The default 30 rounds add up to about 900 ms of sleeping, and idle(60) to about 1.8 s.
     */
    private fun idle(times: Int = 30) = repeat(times) { ShadowLooper.idleMainLooper(); Thread.sleep(30) }

    /**
     * EXACTLY specs followed by a layout at the origin give the view exactly w by h pixels, even
     * though no window ever laid it out.
     */
    private fun View.size(w: Int, h: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        layout(0, 0, w, h)
    }

    /**
     * Draws the view into a fresh ARGB_8888 bitmap and returns its pixels row by row, w*h ints in
     * all. For 600 by 80 that is 48000 values, and a pixel left transparent reads 0.
     */
    private fun View.pixels(w: Int, h: Int): IntArray {
        size(w, h)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return IntArray(w * h).also { bitmap.getPixels(it, 0, w, 0, 0, w, h) }
    }

    /**
     * The tab number goes in the extra "Action". The tests pass 1 for ColorPickerSheet, 3 for
     * ImagePickerSheet and 0 for ReplacePickerSheet. The idle lets the fragments attach before
     * they are looked up by tag.
     */
    private fun themes(tab: Int) = Robolectric.buildActivity(Themes::class.java, Intent(app, Themes::class.java).putExtra("Action", tab))
        .create().start().resume().get().also { idle() }

    private fun tap(activity: Themes, tag: String, position: Int) {
        val grid = activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView().requireViewById<RecyclerView>(R.id.themesGrid)
        // A 1080 by 6000 size lays out enough rows for findViewHolderForAdapterPosition to find
        // the cell. A position that was not laid out gives null, and the !! then fails the test.
        grid.size(1080, 6000)
        // The click goes to the cell's ivImage when the cell has one, otherwise to the cell
        // itself.
        grid.findViewHolderForAdapterPosition(position)!!.itemView.let { (it.findViewById<View?>(R.id.ivImage) ?: it).performClick() }
        idle(5)
    }

    /**
     * Returns the controller rather than the activity so that tests can pause and resume the
     * player to make it pick up a changed background setting.
     */
    private fun playerController(): org.robolectric.android.controller.ActivityController<M7Player> {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        val store = Robolectric.buildContentProvider(FolderMediaStore::class.java).create(ProviderInfo().apply { authority = "media" }).get()
        store.insert(Uri.parse("content://media/external/audio/media"), ContentValues().apply {
            put("title", "Song A"); put("_data", "/music/a.mp3"); put("is_music", 1); put("duration", 180_000); put("artist", "Artist")
        })
        AppSettings.instance().isIntroCompleted = true
        return Robolectric.buildActivity(M7Player::class.java).create().start().resume().also { idle(60) }
    }

    private fun player() = playerController().get()

    /**
     * Opens Themes on tab 0 and clicks the child at index choice in the ReplacePickerSheet's root
     * view. The tests use 3, 0 and 1.
     */
    private fun chooseBackground(choice: Int) =
        ((themes(0).supportFragmentManager.findFragmentByTag(ReplacePickerSheet.tag)!!.requireView() as android.view.ViewGroup).getChildAt(choice).performClick())

    private fun M7Player.background() = getBinding().root.background

    /**
     * Taps the first 18 colour cells. After each tap the title's text colour must follow
     * ThemeManager's primary colour, and the gradient of the background's first frame is
     * collected. After restart, the last theme must still be animated and keep its primary colour,
     * which shows it was stored.
     */
    @Test
    fun eachColourThemeRecoloursTheThemesScreenAndIsStoredInM7t() {
        val screen = themes(1)
        val title = screen.requireViewById<android.widget.TextView>(R.id.tvTitle)
        val seen = mutableSetOf<List<Int>>()
        for (position in 0 until 18) {
            tap(screen, ColorPickerSheet.tag, position)
            assertEquals(ThemeManager.getInstance().primaryColor, title.currentTextColor)
            val gradient = (screen.requireViewById<View>(R.id.viewBackground).background as AnimationDrawable).getFrame(0) as GradientDrawable
            // The set keeps each distinct colour list once, so two themes sharing a gradient would
            // leave fewer than 18 entries.
            seen += gradient.colors!!.toList()
        }
        val last = ThemeManager.getInstance().primaryColor
        restart()
        assertTrue(ThemeManager.getInstance().isAnimatedBackground())
        assertEquals(last, ThemeManager.getInstance().primaryColor)
        assertEquals("18 different animated backgrounds", 18, seen.size)
    }

    @Test
    fun chosenThemeAndPlayerLayoutShowOnThePlayer() {
        tap(themes(1), ColorPickerSheet.tag, 1)
        // Layout 6 is paid and not owned: it is only shown; free layout 12 is taken.
        tap(themes(3), ImagePickerSheet.tag, 5)
        // Still 0 after the tap on the paid cell, so nothing was stored for it.
        assertEquals(0, ThemeManager.getInstance().getPlayerTheme())
        tap(themes(3), ImagePickerSheet.tag, 11)
        restart()
        // Read after restart, so 12 comes from storage. It is cell position 11 counted from 1.
        assertEquals(12, ThemeManager.getInstance().getPlayerTheme())

        val player = player()
        // The layout 12 chosen above is expected to show as PlayerFragment in the content
        // container.
        assertEquals(PlayerFragment::class.java, player.supportFragmentManager.findFragmentById(player.getBinding().contentLayout.id)!!.javaClass)
        val frame = (player.background() as AnimationDrawable).getFrame(0) as GradientDrawable
        // These colours come from colour cell 1, the only theme chosen. The literals are Long in
        // Kotlin because they exceed Int.MAX_VALUE, so each is mapped to Int before comparing.
        assertEquals(listOf(0xFF33691E, 0xFF006064, 0xFF1A237E).map { it.toInt() }, frame.colors!!.toList())
        // A themed text takes the theme's colour.
        assertEquals(0xFF00BFA5.toInt(), Txt(player).currentTextColor)
    }

    /**
     * Choice 3 must give day mode and a plain ColorDrawable in ThemeManager's background colour.
     * Choice 0 must give a bitmap, and the test idles 60 rounds for it to load. Choice 1 must
     * leave a DialogFragment open on the player. The player is paused and resumed after each
     * choice before its background is read.
     */
    @Test
    fun dayModeAlbumArtAndWallpaperChoicesReachThePlayerBackground() {
        val controller = playerController()
        val player = controller.get()
        chooseBackground(3)
        controller.pause().resume(); idle()
        assertEquals(AppMode.Day, ThemeManager.getInstance().themeMode())
        assertEquals(ThemeManager.getInstance().getBackgroundColor(), (player.background() as ColorDrawable).color)

        chooseBackground(0)
        controller.pause().resume(); idle(60)
        assertTrue(player.background() is BitmapDrawable)

        // On API 33+ the wallpaper is reached through the access prompt.
        chooseBackground(1)
        controller.pause().resume(); idle()
        assertTrue(player.supportFragmentManager.fragments.any { it is androidx.fragment.app.DialogFragment })
    }

    /**
     * The source is 40 by 40, black on the left and white from x=20. After blurring, x=19 (the
     * last black column) must have a red value from 60 to 200, so white has bled over the edge
     * without filling it. The same pixel of the source must still be black, so blur does not alter
     * its input there.
     */
    @Test
    fun albumArtIsBlurred() {
        val sharp = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.BLACK); Canvas(this).drawRect(20f, 0f, 40f, 40f, android.graphics.Paint().apply { color = Color.WHITE })
        }
        val blurred = ArtLoader.blur(sharp, 8)
        assertEquals(Color.BLACK, sharp.getPixel(19, 20))
        val edge = Color.red(blurred.getPixel(19, 20))
        assertTrue("edge $edge", edge in 60..200)
    }

    /**
     * Rainbow text is switched on and the same Txt is drawn twice with no clock advance between
     * the draws. There must be some non-transparent pixel, and the two renders must differ.
     */
    @Test
    fun rainbowTextMovesItsColoursFromFrameToFrame() {
        AppSettings.preferences.setRainbowText(true)
        val text = Txt(app).apply { text = "MMMMMMMMMMMMMMMM"; textSize = 40f }
        val first = text.pixels(600, 80)
        val second = text.pixels(600, 80)
        assertTrue(first.any { it != 0 })
        assertNotEquals(first.toList(), second.toList())
    }

    /** The device's media store as the photo picker's result reaches it: the picked photo's file. */
    class PickedPhotos : android.content.ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query, whatever its uri or arguments, returns one row whose _data is the path of
         * photo.png in the cache folder, which the test writes beforehand.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            android.database.MatrixCursor(arrayOf("_data")).apply { addRow(arrayOf(File(context!!.cacheDir, "photo.png").path)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun aPickedPhotoShowsAsTheBackground() {
        val player = player()
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.MAGENTA) }
            .compress(Bitmap.CompressFormat.PNG, 100, File(app.cacheDir, "photo.png").outputStream())
        Robolectric.buildContentProvider(PickedPhotos::class.java).create("photos")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        player.requestMediaPermission()
        idle(5)
        // This is null if nothing was started for result, and picker.intent would then throw.
        val picker = shadowOf(player).nextStartedActivityForResult
        shadowOf(player).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://photos/7")))
        idle(60)
        val shown = (player.background() as BitmapDrawable).bitmap.let { it.getPixel(it.width / 2, it.height / 2) }
        assertTrue(Integer.toHexString(shown), Color.green(shown) == 0 && Color.red(shown) > 0 && Color.red(shown) == Color.blue(shown))
        assertTrue(File(PlayerSettings.getInstance().getWallpaperPath()).exists())
    }

    @Test
    fun grantingOnlySelectedPhotosOpensThePhotoPicker() {
        val player = player()
        player.requestMediaPermission()
        idle(5)
        // The user allows selected photos only: READ_MEDIA_IMAGES is denied.
        val asked = shadowOf(player).lastRequestedPermission
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        // 0 and -1 are the values of PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED. The
        // app-level grant above makes checkSelfPermission agree with this answer.
        val answers = asked.requestedPermissions.map { if (it == Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) 0 else -1 }
        player.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers.toIntArray())
        idle(5)
        assertEquals(MediaStore.ACTION_PICK_IMAGES, shadowOf(player).nextStartedActivityForResult?.intent?.action)
    }

    /** The device's wallpaper: Robolectric's own shadow cannot load on SDK 35 (it names an API 36 class) and gives no drawable. */
    @Implements(android.app.WallpaperManager::class)
    class DeviceWallpaper {
        /**
         * The wallpaper is a 40 by 40 cyan bitmap, so the test can tell it apart from other
         * backgrounds by colour alone.
         */
        @Implementation
        fun getDrawable() = BitmapDrawable(RuntimeEnvironment.getApplication().resources,
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.CYAN) })
    }

    /**
     * The shadow applies to this test only. The wallpaper path is set to a file in filesDir that
     * was never written. After a pause and resume, pixel (20, 20) of the player background must be
     * the shadow's cyan.
     */
    @Test
    @Config(shadows = [DeviceWallpaper::class])
    fun theSystemWallpaperShowsAsTheBackground() {
        val controller = playerController()
        chooseBackground(1)
        // A stored photo that is gone: the system wallpaper is read instead.
        AppSettings.preferences.setBgWallpaper(File(app.filesDir, "gone.png").path)
        controller.pause().resume(); idle(60)
        assertEquals(Color.CYAN, (controller.get().background() as BitmapDrawable).bitmap.getPixel(20, 20))
    }
}
