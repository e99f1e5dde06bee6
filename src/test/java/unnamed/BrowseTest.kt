/*
 * Drives the player's library screens through Robolectric as a user reaches them: taps on labelled
 * nodes in the side menu, row option sheets, shortcuts and VIEW intents. start writes four tagged
 * one-second WAV files into a temporary Music folder, scans them into a fake media store, grants
 * audio and notification permissions and marks the intro done before launching, so every test
 * begins with the same library. settle alternates main-looper idling with real sleeps so that work
 * finishing off the main thread gets posted and shown. rows binds every adapter position into a
 * fresh view holder and joins its visible texts, letting assertions compare whole lists as
 * strings.
 */
package unnamed

import android.Manifest
import android.content.ContentUris
import android.content.Intent
import android.content.pm.ProviderInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaScannerConnection
import siva.app.music7pro.app.activities.ActivityManageFolders
import siva.app.music7pro.app.activities.M7Player
import siva.nimmala.service.PlayerService
import stubs.device.FolderMediaStore
import java.io.File

/** The library screens as the player opens them: from its side menu, its shortcuts and another app's VIEW intent. */
@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    /**
     * A fresh folder for each test, so files from one test never reach another's scan.
     */
    @get:Rule
    val tmp = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()

    /** One second of silence tagged as given, added [daysAgo] days ago. */
    private fun wav(file: File, title: String, album: String, genre: String, daysAgo: Int) {
        PlayerStart.wav(file, title, album, genre = genre)
        // Backdating the modified time sets the songs' ages: dance.wav is newest and evening.wav
        // oldest, which the New songs order relies on.
        file.setLastModified(System.currentTimeMillis() - daysAgo * 86_400_000L)
    }

    /** The player started on a folder of four files, two of them sharing a title. */
    private fun start(intent: Intent? = null): M7Player {
        val music = tmp.newFolder("Music")
        // Two files per subfolder give the Folders screen two rows of two songs each, and two
        // albums and two genres.
        wav(File(music, "Albums/evening.wav"), "Evening Sun", "Weather", "Rock", 60)
        wav(File(music, "Albums/morning.wav"), "Morning Rain", "Weather", "Rock", 20)
        // This file and morning.wav share the title Morning Rain, which Find duplicates is
        // expected to pair.
        wav(File(music, "Voice/rain.wav"), "Morning Rain", "Notes", "Jazz", 3)
        wav(File(music, "Voice/dance.wav"), "Rain Dance", "Notes", "Jazz", 0)
        // The scan runs after all four files are written, so the store holds them all; a file
        // written later needs another scan.
        Robolectric.buildContentProvider(FolderMediaStore::class.java).create(ProviderInfo().apply { authority = "media" }).get().scan(music)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        AppSettings.init(app)
        // Marking the intro done lets the launch open the player's normal screens.
        AppSettings.instance().isIntroCompleted = true
        return launch(intent)
    }

    /**
     * Walks the activity to resumed and then settles, so its first screen has loaded before the
     * caller looks at it.
     */
    private fun launch(intent: Intent?) = Robolectric.buildActivity(M7Player::class.java, intent).create().start().resume().get().also { settle() }

    /**
     * Thirty rounds of idle plus 30 ms sleep give background loads about a second to post their
     * results.
     */
    private fun settle() = repeat(30) { ShadowLooper.idleMainLooper(); Thread.sleep(30) }

    /**
     * The screen shown is whichever fragment currently fills the content layout.
     */
    private fun shown(player: M7Player): Fragment? = player.supportFragmentManager.findFragmentById(R.id.contentLayout)

    /** Clicks the Compose node labelled [label] on the activity or one of its dialogs, as a finger would. */
    private fun tap(player: FragmentActivity, label: String) {
        // Dialogs sit in their own windows, so their decor views are searched alongside the
        // activity's.
        val dialogs = player.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }
        PlayerStart.tap(listOf(player.window.decorView) + dialogs, label)
        settle()
    }

    /** The side menu, as the player's menu button opens it. */
    private fun openMenu(player: M7Player) {
        (shown(player) as BaseFragment<*>).uiController!!.uiShowMenu()
        settle()
    }

    /** The texts of each row of the screen's first shown list, one string a row. */
    private fun rows(fragment: Fragment?): List<String> {
        // Hidden subtrees are skipped so that a list behind an invisible view is never picked as
        // the screen's list.
        fun find(v: View): RecyclerView? = when {
            v.visibility != View.VISIBLE -> null
            v is RecyclerView -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return rows(fragment?.view?.let { find(it) })
    }

    private fun rows(list: RecyclerView?): List<String> {
        // A screen without a list, or a list without an adapter, reads as no rows.
        if (list == null) return emptyList()
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return emptyList()
        // Binding into fresh holders reads every row, including those scrolled out of view.
        return (0 until adapter.itemCount).map { pos ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(pos))
            adapter.bindViewHolder(holder, pos)
            fun texts(v: View): List<String> = when {
                v.visibility != View.VISIBLE -> emptyList()
                // Blank texts are dropped so empty labels add no separators.
                v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
                v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
                else -> emptyList()
            }
            // A row's texts join with " / ", for example "Weather / Band" for an album row.
            texts(holder.itemView).joinToString(" / ")
        }
    }

    /**
     * A missing fragment, view or title gives the text "null" rather than a null.
     */
    private fun title(fragment: Fragment?) = fragment?.view?.findViewById<TextView>(R.id.tvTitle)?.text.toString()

    @Test
    fun theSideMenuOpensEachLibraryScreenListingWhatTheFilesHold() {
        val player = start()
        // Each screen is reached afresh from the side menu, recording the fragment class and its
        // rows.
        val screens = listOf("All songs", "Albums", "Artists", "Genres", "Folders", "New songs", "Favorites", "Playlists", "Recent").associateWith { label ->
            openMenu(player)
            tap(player, "Library")
            tap(player, label)
            shown(player).let { it?.javaClass to rows(it) }
        }
        // All songs lists every file by title, keeping both Morning Rain rows.
        assertEquals(listOf("Evening Sun", "Morning Rain", "Morning Rain", "Rain Dance"), screens["All songs"]?.second)
        assertEquals(listOf("Weather / Band", "Notes / Band"), screens["Albums"]?.second)
        assertEquals(listOf("Band / 2 | 4"), screens["Artists"]?.second)
        assertEquals(listOf("Jazz", "Rock"), screens["Genres"]?.second)
        // Only the text before " |" is compared, dropping whatever follows in each folder row.
        assertEquals(listOf("Albums / 2 songs", "Voice / 2 songs"), screens["Folders"]?.second?.map { it.substringBefore(" |") })
        // Rows containing "/" are dropped, leaving the titles newest first by their backdated
        // times.
        assertEquals(listOf("Rain Dance", "Morning Rain", "Morning Rain", "Evening Sun"), screens["New songs"]?.second?.filter { "/" !in it })
        // These three screens are checked only by fragment class, not by content.
        assertEquals(listOf(FragFavorites::class.java, PlaylistsFragment::class.java, RecentFragment::class.java),
            listOf("Favorites", "Playlists", "Recent").map { screens[it]?.first })

        openMenu(player)
        tap(player, "Find duplicates")
        // Find duplicates lists just the two files that share a title.
        assertEquals(listOf("Morning Rain", "Morning Rain"), rows(shown(player)).map { it.substringBefore(" /") })

        openMenu(player)
        tap(player, "Home")
        // Home reached through the menu shows FragHome.
        assertTrue(shown(player) is FragHome)
    }

    /** Taps the menu button of the screen shown, then the menu's [label]. */
    private fun menu(player: M7Player, label: String) {
        // ivSM is the screen's menu button; the click opens the side menu whose label is then
        // tapped.
        shown(player)!!.requireView().findViewById<View>(R.id.ivSM)!!.performClick()
        settle()
        tap(player, label)
    }

    @Test
    fun thePlayersMenuButtonOpensTheSideMenuWhoseItemsOpenTheirScreens() {
        start()
        // Each from a new start on the player; Home last, as it makes Home the first screen.
        listOf("Find duplicates" to MusicListFragment::class.java, "Settings" to FolderSelectorFragment::class.java, "Home" to FragHome::class.java).forEach { (label, screen) ->
            val player = launch(null)
            // Each relaunch first opens on Now Playing, the screen the label is tapped from.
            assertTrue(shown(player) is NowPlayingFragment)
            menu(player, label)
            assertEquals(screen, shown(player)?.javaClass)
        }
        // The menu's fourth route asks to open a file or scan again; the scan hands the system's scanner a file added since.
        val player = launch(null)
        // The file is written after the scan in start, so only a rescan can pass it to the
        // system's scanner.
        wav(File(tmp.root, "Music/Voice/later.wav"), "Later", "Notes", "Jazz", 0)
        menu(player, "Equalizer")
        // single fails unless exactly one confirmation dialog is showing.
        val ask = player.supportFragmentManager.fragments.single { it is ConfirmationDialog } as DialogFragment
        (ask.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // Robolectric's scanner shadow records the paths it was given; the new file must be among
        // them.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().any { it.endsWith("later.wav") })
    }

    @Test
    fun theRowOptionsOfEachListOpenTheSheetWhosePlayNextQueuesThatRowsSong() {
        // Every media source gets one second of length and no preparation delay, so songs can
        // play.
        ShadowMediaPlayer.setMediaInfoProvider { _ -> ShadowMediaPlayer.MediaInfo(1000, 0) }
        var player = start()
        // The service is set directly on the connection, so the screens have a service without a
        // real bind.
        PlayerServiceConnection.service = Robolectric.buildService(PlayerService::class.java).create().get()
        fun list(id: Int = R.id.rvSongs) = shown(player)!!.requireView().findViewById<RecyclerView>(id)!!
        fun playNext(list: RecyclerView, title: String) {
            // Rows name their options button with one of two ids, so both are tried.
            PlayerStart.row(list, title).let { it.findViewById<View>(R.id.ivOptions) ?: it.findViewById(R.id.optionsButton)!! }.performClick()
            settle()
            // Counting copies before and after proves Play next added exactly one, even for a
            // title already in the queue.
            val queued = { SongsManager.queueList.count { it.title == title } }
            val before = queued()
            PlayerStart.pick(player, "Play next")
            assertEquals(before + 1, queued())
        }
        // The player's queue; a tap on a title there plays it, which puts it in Recent.
        playNext(list(), "Rain Dance")
        // Tapping these titles plays them, which puts Rain Dance in the Recent list used below.
        listOf("Rain Dance", "Evening Sun").forEach { PlayerStart.row(list(), it).findViewById<View>(R.id.titleText)!!.performClick(); settle() }
        // Each library screen from a new start.
        listOf("All songs" to "Morning Rain", "Recent" to "Rain Dance", "Albums" to "Morning Rain").forEach { (screen, title) ->
            player = launch(null)
            menu(player, "Library"); tap(player, screen)
            // Albums first opens the Weather album, whose songs sit in a separate list.
            if (screen == "Albums") PlayerStart.row(list(), "Weather").performClick().also { settle() }
            playNext(list(if (screen == "Albums") R.id.rvAlbumSongs else R.id.rvSongs), title)
        }
        player = launch(null)
        shown(player)!!.requireView().findViewById<View>(R.id.ivSearch)!!.performClick(); settle()
        // Typing into the search field filters the list to titles containing Dance.
        list().rootView.findViewById<TextView>(R.id.etSearch)!!.text = "Dance"; settle()
        playNext(list(), "Rain Dance")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    fun homeShowsSongsWithoutArtReadablyAndItsMenuAndSearchButtonsTakeATap() {
        val music = tmp.newFolder("Music")
        PlayerStart.wav(File(music, "dance.wav"), "Rain Dance", "Notes")
        // Here the library is a single file, started through PlayerStart rather than start.
        val player = PlayerStart.start(music)
        openMenu(player)
        tap(player, "Home")
        val home = shown(player)!!.requireView()
        fun find(v: View): TextView? = if (v is TextView && v.text == "Rain Dance") v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val row = find(home.findViewById(R.id.composeView)!!)!!
        val root = player.getBinding().root
        // Only the root's background drawable is drawn, giving the colour behind the row without
        // the row's own text.
        val background = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.background.apply { setBounds(0, 0, root.width, root.height) }.draw(Canvas(it)) }
        val at = IntArray(2).also(row::getLocationInWindow)
        // The row's text colour must contrast with that background by a ratio above 4.5.
        assertTrue(ColorUtils.calculateContrast(row.currentTextColor, background.getPixel(at[0], at[1])) > 4.5)

        PlayerStart.touch(player, home.findViewById<View>(R.id.ivSM)!!)
        val sheets = player.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }
        assertTrue("Find duplicates" in PlayerStart.texts(sheets))
        // The sheet is dismissed so the next touch reaches Home's search button.
        player.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissNow() }
        PlayerStart.touch(player, home.findViewById<View>(R.id.ivSearch)!!)
        assertTrue(shown(player) is SearchFragment)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    fun homesPlayerStripShowsTheSongTitleReadablyInDayAndAutoModes() {
        val music = tmp.newFolder("Music")
        PlayerStart.wav(File(music, "dance.wav"), "Rain Dance", "Notes")
        fun titleReads(player: M7Player): Boolean {
            val title = (shown(player) as FragHome).getTitleView()
            val window = player.window.decorView
            val shot = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
            // The title's end, past its text: the strip's colour behind it.
            val at = IntArray(2).also(title::getLocationInWindow)
            return ColorUtils.calculateContrast(title.currentTextColor, shot.getPixel(at[0] + title.width - 1, at[1] + title.height / 2)) >= 4.5
        }
        // The mode is set before the start so the first screen is built in Day.
        ThemeManager.setAppMode(AppMode.Day)
        val player = PlayerStart.start(music)
        menu(player, "Home")
        assertTrue("Day", titleReads(player))
        // Auto last, the mode the other tests start in; a new start opens on Home, the screen shown last.
        ThemeManager.setAppMode(AppMode.Auto)
        assertTrue("Auto", titleReads(Robolectric.buildActivity(M7Player::class.java).setup().get().also { settle() }))
    }

    @Test
    fun aFolderSwitchedOffOnTheManageFoldersScreenLeavesTheListsUntilSwitchedOn() {
        val player = start()
        val songs = {
            openMenu(player)
            tap(player, "Library")
            tap(player, "All songs")
            rows(shown(player))
        }
        // Manage folders runs as its own activity; its switches change which songs the player's
        // lists show.
        val folders = Robolectric.buildActivity(ActivityManageFolders::class.java).setup().get().also { settle() }
        tap(folders, "Voice")
        // With Voice off, rain.wav and dance.wav drop out of All songs.
        assertEquals(listOf("Evening Sun", "Morning Rain"), songs())
        tap(folders, "Voice")
        // Switching Voice back on restores all four songs.
        assertEquals(4, songs().size)
    }

    @Test
    fun aViewIntentForAnAudioFilePlaysIt() {
        ShadowMediaPlayer.setMediaInfoProvider { _ -> ShadowMediaPlayer.MediaInfo(1000, 0) }
        // The service is created before the launch so the VIEW intent's playback reaches it.
        val service = Robolectric.buildService(PlayerService::class.java).create().get()
        start()
        val songs = Uri.parse("content://media/external/audio/media")
        // The song's id comes from the fake store, so the intent names a content URI as another
        // app would.
        val id = app.contentResolver.query(songs, arrayOf("_id"), "title=?", arrayOf("Rain Dance"), null)!!.use { it.moveToFirst(); it.getLong(0) }
        launch(Intent(Intent.ACTION_VIEW).setDataAndType(ContentUris.withAppendedId(songs, id), "audio/wav"))
        assertEquals("Rain Dance", service.player?.currentSong?.title)
        assertTrue(service.player!!.isPlaying())
        assertNull(ThemeProvider.songFile)
    }

    @Test
    fun eachShortcutOpensItsScreen() {
        start()
        // Maps each dynamic shortcut's id to its intent, and each intent is launched as a new
        // start.
        val shortcuts = app.getSystemService(ShortcutManager::class.java)!!.dynamicShortcuts.associate { it.id to it.intent }
        val opened = shortcuts.mapValues { (_, intent) -> shown(launch(intent)) }
        // The title is compared only up to the string's first %, the part filled in when the
        // string is formatted.
        assertTrue(title(opened["SHORTCUT_NEW_SONGS"]).startsWith(app.getString(FolderLabels.newSongs).substringBefore("%")))
        assertTrue(opened["SHORTCUT_ALBUMS"] is FragAlbums)
        assertTrue(opened["SHORTCUT_FAVORITES"] is FragFavorites)
        val search = opened["SHORTCUT_SEARCH"] as SearchFragment
        val found = { query: String ->
            search.requireView().findViewById<TextView>(R.id.etSearch)!!.text = query
            settle()
            rows(search.requireView().findViewById<RecyclerView>(R.id.rvSongs))
        }
        // Both Morning Rain files and Rain Dance contain "rain" in their titles; the results are
        // sorted because their order is not checked.
        assertEquals(listOf("Morning Rain", "Morning Rain", "Rain Dance"), found("rain").sorted())
        // A query matching no title leaves the list empty.
        assertEquals(emptyList<String>(), found("xylophone"))
    }
}
