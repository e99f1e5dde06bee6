package unnamed

import android.content.ContentValues
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import siva.app.music7pro.app.activities.M7Player
import siva.nimmala.data.database.M7DB
import siva.nimmala.m7pro.ui.views.Img
import siva.nimmala.service.PlayerService
import java.io.File
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class QueueListsTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var player: M7Player

    @Before
    fun startPlayer() {
        val music = tmp.newFolder("Music")
        listOf("Alpha" to "One", "Beta" to "One", "Gamma" to "Two", "Delta" to "Two").forEach { (title, album) ->
            PlayerStart.wav(File(music, "$title.wav"), title, album)
        }
        player = PlayerStart.start(music)
        // The player answers every file with one second of audio; the service is the one the app binds.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        PlayerServiceConnection.service = Robolectric.buildService(PlayerService::class.java).create().get()
    }

    private fun song(title: String) = PlayerStart.song(title)
    private fun settle(times: Int = 20) = PlayerStart.settle(times)
    private fun sheet(title: String) = PlaybackSheet(player, player.supportFragmentManager, song(title), null) {}

    /** What the database file holds, read through a database of its own as a new start would. */
    private fun storedQueue(): List<Long> = Executors.newSingleThreadExecutor().submit<List<Long>> {
        val db = Room.databaseBuilder(app, M7DB::class.java, "music7prodb").build()
        try { val dao: BaseDao = db.queueDao(); dao.getAll().map { it.songId } } finally { db.close() }
    }.get()

    @Test
    fun queueEditsAreInTheDatabaseForTheNextStart() {
        // The options sheet's "Play album" makes the album the queue and plays its first song.
        sheet("Gamma").handleAction(player.getString(StringRes.play_album))
        settle()
        assertEquals(setOf("Gamma", "Delta"), SongsManager.queueList.map { it.title }.toSet())
        assertEquals(SongsManager.queueList.first(), SongsManager.getCurrentSong())
        PlayerManager.play(song("Alpha"), listOf(song("Alpha"), song("Beta")))
        settle()
        sheet("Gamma").handleAction(player.getString(StringRes.enqueue_next))
        sheet("Delta").handleAction(player.getString(StringRes.enqueue_last))
        settle()
        assertEquals(listOf("Alpha", "Gamma", "Beta", "Delta"), SongsManager.queueList.map { it.title })

        // Back on the player shows the queue; a drop moves Delta up to second, a tap on Gamma's cover removes it.
        PlayerStart.presenter(player).uiShowQueue()
        settle()
        val list = player.findViewById<RecyclerView>(R.id.recyclerView)!!
        (list.adapter as DragAdapter).onItemMove(3, 1)
        settle()
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<ImageView>(R.id.ivCover)!!.performClick()
        settle()
        val ids = listOf("Alpha", "Delta", "Beta").map { song(it).trackId }
        assertEquals(ids, SongsManager.queueList.map { it.trackId })
        assertEquals(ids, storedQueue())

        // Saving the queue as a playlist under a blank name writes no playlist songs.
        val queue = player.supportFragmentManager.fragments.filterIsInstance<PlaylistSongsFragment>().single()
        queue.requireView().findViewById<View>(R.id.btnSavePlaylist)!!.performClick(); settle()
        val input = queue.childFragmentManager.fragments.filterIsInstance<DialogConfig>().single().requireView()
        input.findViewById<EditText>(R.id.inputField)!!.setText("  ")
        input.findViewById<View>(R.id.primaryButton)!!.performClick(); settle()
        assertEquals(emptyList<PlaylistSong>(), inDatabase { it.playlistSongDao().getAll() })

        // The options sheet's Remove takes a song out of the queue.
        PlaybackSheet(player, player.supportFragmentManager, song("Beta"), PlayerStart.presenter(player)) {}.handleAction(player.getString(StringRes.remove))
        settle()
        assertEquals(listOf("Alpha", "Delta"), SongsManager.queueList.map { it.title })
    }

    @Test
    fun theHeartAddsAndRemovesAFavoriteAndTheFavoritesScreenListsThemInOrder() {
        PlayerManager.play(song("Gamma"), listOf(song("Gamma"), song("Alpha")))
        settle()
        val heart = Img(player)
        PlayerControls(player, PlayerStart.presenter(player)).bindFavoriteButton(heart)
        heart.performClick(); settle()
        PlayerManager.skipSong(true); settle()
        heart.performClick(); settle()
        assertEquals(listOf("Gamma", "Alpha"), SongsManager.getFavorites().map { it.title })

        PlayerStart.presenter(player).uiOpenLibrary(LibraryType.FAVORITES, null)
        settle()
        // The screen lists them in its sort order, the favorites' stored positions (here the order they were added).
        val byPosition = SongsManager.favoritesRepository!!.favoritesFlow.value.sortedBy { it.order }.map { f -> SongsManager.songRepository!!.getSong(f.trackId)!!.title }
        val shown = PlayerStart.titles(player.findViewById(R.id.rvSongs)!!)
        assertEquals(listOf("Gamma", "Alpha"), shown)
        assertEquals(byPosition, shown)

        heart.performClick(); settle()
        assertEquals(listOf("Gamma"), SongsManager.getFavorites().map { it.title })
    }

    /** Clicks the row of [list] that shows [text], or its view [target]. */
    private fun clickRow(list: RecyclerView, text: String, target: Int = View.NO_ID) {
        val row = PlayerStart.row(list, text)
        (if (target == View.NO_ID) row else row.findViewById<View>(target)!!).performClick()
        settle()
    }

    private fun <T> inDatabase(read: (M7DB) -> T): T = Executors.newSingleThreadExecutor().submit<T> { read(M7DB.getDatabase(app)) }.get()

    /** Opens Playlists; at the top level the title asks for a name, and its confirm creates playlist [name]. */
    private fun newPlaylist(name: String): PlaylistsFragment {
        PlayerStart.presenter(player).uiOpenLibrary(LibraryType.PLAYLISTS, null)
        settle()
        val fragment = player.supportFragmentManager.fragments.filterIsInstance<PlaylistsFragment>().single()
        fragment.requireView().findViewById<View>(R.id.titleView)!!.performClick(); settle()
        val input = fragment.childFragmentManager.fragments.filterIsInstance<DialogConfig>().single().requireView()
        input.findViewById<EditText>(R.id.inputField)!!.setText(name)
        input.findViewById<View>(R.id.primaryButton)!!.performClick(); settle()
        return fragment
    }

    @Test
    fun aPlaylistIsCreatedFilledReorderedAndDeletedFromItsScreen() {
        val fragment = newPlaylist("Road")
        val screen = fragment.requireView()
        val road = inDatabase { it.playlistDao().all }.single { it.name == "Road" }
        fun stored() = inDatabase { it.playlistSongDao().getByPlaylist(road.id) }.map { SongsManager.songRepository!!.getSong(it.songId)!!.title to it.position }

        // A row opens the playlist; there the title opens the song selection, where a tap adds a song and a second tap takes it out.
        clickRow(screen.findViewById(R.id.rvSongs)!!, "Road", R.id.title)
        fun selection(): View {
            screen.findViewById<View>(R.id.titleView)!!.performClick(); settle()
            return (player.supportFragmentManager.findFragmentByTag(PlaylistDialog::class.java.name) as DialogFragment).requireView()
        }
        var dialog = selection()
        listOf("Gamma", "Alpha", "Beta", "Beta").forEach { clickRow(dialog.findViewById(R.id.recyclerView)!!, it) }
        // Each song picked takes the next free position, so they stay in the order picked.
        assertEquals(listOf("Gamma" to 0, "Alpha" to 1), stored())
        dialog.findViewById<View>(R.id.closeButton)!!.performClick(); settle()

        // Its reorder icon switches to a drag list: a drop writes the new positions; back in the selection a new song goes last.
        dialog = selection()
        dialog.findViewById<View>(R.id.reorderIcon)!!.performClick(); settle()
        (dialog.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter as DragAdapter).onItemMove(1, 0); settle()
        dialog.findViewById<View>(R.id.reorderButton)!!.performClick(); settle()
        clickRow(dialog.findViewById(R.id.recyclerView)!!, "Delta")
        assertEquals(listOf("Alpha" to 0, "Gamma" to 1, "Delta" to 2), stored())
        dialog.findViewById<View>(R.id.closeButton)!!.performClick(); settle()
        assertEquals(listOf("Alpha", "Gamma", "Delta"), PlayerStart.titles(screen.findViewById(R.id.rvSongs)!!))

        // Back at the top level, the row's options offer Delete, which removes the playlist and its songs.
        screen.findViewById<View>(R.id.leftButton)!!.performClick(); settle()
        clickRow(screen.findViewById(R.id.rvSongs)!!, "Road", R.id.action)
        PlayerStart.pick(player, player.getString(R.string.delete))
        assertTrue(inDatabase { it.playlistDao().all }.none { it.id == road.id })
        assertEquals(emptyList<Pair<String, Int>>(), stored())
    }

    @Test
    fun deletingAnotherSongOfThePlaylistKeepsThePlayingSongPlaying() {
        // Playlist [Alpha, Beta] with Beta playing: deleting Alpha from its row's options must not stop Beta.
        val fragment = newPlaylist("Road")
        val screen = fragment.requireView()
        clickRow(screen.findViewById(R.id.rvSongs)!!, "Road", R.id.title)
        screen.findViewById<View>(R.id.titleView)!!.performClick(); settle()
        val dialog = (player.supportFragmentManager.findFragmentByTag(PlaylistDialog::class.java.name) as DialogFragment).requireView()
        listOf("Alpha", "Beta").forEach { clickRow(dialog.findViewById(R.id.recyclerView)!!, it) }
        dialog.findViewById<View>(R.id.closeButton)!!.performClick(); settle()

        clickRow(screen.findViewById(R.id.rvSongs)!!, "Beta", R.id.tvTitle)
        clickRow(screen.findViewById(R.id.rvSongs)!!, "Alpha", R.id.ivOptions)
        PlayerStart.pick(player, player.getString(StringRes.delete))
        val confirm = fragment.childFragmentManager.findFragmentByTag(DeleteTrackDialog::class.java.name) as DeleteTrackDialog
        (confirm.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals("Beta", SongsManager.getCurrentSong()?.title)
        assertTrue(PlayerManager.currentPlayer()!!.isPlaying())
    }

    @Test
    fun aMediaStorePlaylistIsImportedOnce() {
        // As on a first start: an earlier test of this class may have run the migration in this process.
        AppSettings.getInstance().setLegacyConverted(false)
        val playlists = Uri.parse("content://media/external/audio/playlists")
        val favorites = app.contentResolver.insert(playlists, ContentValues().apply { put("name", "Music 7 Favorites") })!!
        listOf("Beta", "Delta").forEachIndexed { i, title ->
            app.contentResolver.insert(Uri.withAppendedPath(favorites, "members"),
                ContentValues().apply { put("audio_id", song(title).trackId); put("play_order", i) })
        }
        repeat(2) {
            PlayerStart.presenter(player).uiOpenLibrary(LibraryType.PLAYLISTS, null)
            settle()
        }
        // Tests of one class share the app's objects, so favorites of an earlier test may lead the list.
        assertEquals(listOf("Beta", "Delta"), SongsManager.getFavorites().map { it.title }.filter { it == "Beta" || it == "Delta" })
        assertTrue(AppSettings.getInstance().isLegacyConverted())
    }

    @Test
    fun playedSongsAreInRecentByTimeAndInMostPlayedByCount() {
        fun counts() = SongsManager.genreRepository!!.getItemsFlow().value.associate { it.trackId to it.score }
        val before = counts()
        PlayerManager.play(song("Beta"), listOf(song("Beta"), song("Gamma"), song("Alpha")))
        settle()
        PlayerManager.skipSong(true); settle()
        PlayerManager.skipSong(false); settle()
        PlayerManager.skipSong(true); settle()
        PlayerManager.skipSong(true); settle()
        assertEquals(listOf("Alpha", "Gamma", "Beta"), SongsManager.recentRepository!!.recent().map { it.title }.take(3))
        val after = counts()
        assertEquals(listOf(2L, 2L, 1L), listOf("Beta", "Gamma", "Alpha").map { song(it).trackId.let { id -> after.getValue(id) - (before[id] ?: 0) } })
        val scores = SongsManager.genreRepository!!.getItemsFlow().value.map { it.score }
        assertEquals(scores.sortedDescending(), scores)
    }
}
