/*
 * Covers the song options against five wav files in a fresh temporary Music folder, with the
 * player started before every test. Helpers open TagEditor by track id, build a PlaybackSheet for
 * a title, and save edits by answering the editor's write request as granted. Results are checked
 * in the files through jaudiotagger, in MediaStore rows, in started intents, and in the fragments,
 * dialogs and lists the player shows. Two songs share the title Storm, in different folders and
 * with different albums and years.
 */
package unnamed

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.media.RingtoneManager
import android.provider.MediaStore
import android.provider.Settings
import kotlinx.coroutines.runBlocking
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import siva.app.music7pro.app.activities.M7Player
import siva.app.music7pro.app.activities.TagEditor
import siva.nimmala.service.PlayerService
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SongOptionsTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Assigned in startPlayer, which JUnit runs before every test method.
     */
    private lateinit var player: M7Player

    @Before
    fun startPlayer() {
        val music = tmp.newFolder("Music")
        // The arguments are title, album and year. The editor and details tests also expect artist
        // Band, genre Jazz, track 3 and 8000 Hz, so the written files carry those values as well.
        PlayerStart.wav(File(music, "rain.wav"), "Rain", "Weather", "2001")
        PlayerStart.wav(File(music, "sun.wav"), "Sun", "Weather", "2002")
        PlayerStart.wav(File(music, "Other/moon.wav"), "Moon", "Night", "2003")
        PlayerStart.wav(File(music, "storm.wav"), "Storm", "Weather", "2004")
        PlayerStart.wav(File(music, "Other/storm.wav"), "Storm", "Night", "2005")
        player = PlayerStart.start(music)
    }

    private fun song(title: String) = PlayerStart.song(title)
    /**
     * By default this runs 20 rounds of pending work, enough for most chains of posted steps here.
     */
    private fun settle(times: Int = 20) = PlayerStart.settle(times)

    private fun sheet(title: String, listener: UiController? = null) =
        PlaybackSheet(player, player.supportFragmentManager, song(title), listener) {}

    /**
     * The !! fails the test if the editor lacks the field.
     */
    private fun field(editor: TagEditor, id: Int) = editor.findViewById<siva.nimmala.m7pro.ui.views.EdTxt>(id)!!

    private fun openEditor(song: MusicTrack) = Robolectric.buildActivity(TagEditor::class.java,
        Intent(app, TagEditor::class.java).putExtra("Action", song.trackId)).create().start().resume().get()

    /** Saves the editor's fields; scoped storage: a cache copy is edited, then the system's write request is allowed. */
    private fun save(editor: TagEditor) {
        // The click starts the save. Then up to 100 single settle rounds wait for the editor to
        // raise its IntentSenderRequest, and request!! fails if none arrives.
        editor.findViewById<android.view.View>(R.id.btnSave)!!.performClick()
        var request: org.robolectric.shadows.ShadowActivity.IntentSenderRequest? = null
        repeat(100) { if (request == null) { settle(1); request = shadowOf(editor).lastIntentSenderRequest } }
        // Dispatching RESULT_OK under the request's code stands for the user allowing the write;
        // the final settle lets the copy be written back.
        editor.activityResultRegistry.dispatchResult(request!!.requestCode, Activity.RESULT_OK, null)
        settle()
    }

    @Test
    fun tagEditorShowsTheFileTagsAndWritesNewOnes() {
        val rain = song("Rain")
        val editor = openEditor(rain)
        // The field order is title, artist, album, year, genre, track.
        assertEquals(listOf("Rain", "Band", "Weather", "2001", "Jazz", "3"),
            listOf(R.id.etTitle, R.id.etArtist, R.id.etAlbum, R.id.etYear, R.id.etGenre, R.id.etTrack).map { field(editor, it).getInputText() })

        field(editor, R.id.etTitle).setText("Rain Again")
        field(editor, R.id.etYear).setText("1999")
        save(editor)
        // The file at the song's path is read back: title and year changed, while the untouched
        // genre is kept.
        val tag = AudioFileIO.read(File(rain.relativePath)).tag
        assertEquals(listOf("Rain Again", "1999", "Jazz"), listOf(FieldKey.TITLE, FieldKey.YEAR, FieldKey.GENRE).map { tag.getFirst(it) })
        // The lists show the new title: the All songs screen opened after the save.
        PlayerStart.presenter(player).uiOpenLibrary(LibraryType.ALL_SONGS, null)
        // The library is opened only after the save, so its list is loaded with the new title.
        settle()
        val titles = PlayerStart.titles(player.findViewById(R.id.rvSongs)!!)
        assertTrue("Rain Again" in titles && "Rain" !in titles)
    }

    @Test
    fun anEmptyTitleIsWrittenEmptyAndTheOtherFieldsStillAre() {
        val sun = song("Sun")
        val editor = openEditor(sun)
        // A title of only spaces is expected to be stored as an empty string while the album
        // change still goes through.
        field(editor, R.id.etTitle).setText("  ")
        field(editor, R.id.etAlbum).setText("Clouds")
        save(editor)
        val tag = AudioFileIO.read(File(sun.relativePath)).tag
        assertEquals(listOf("", "Clouds"), listOf(tag.getFirst(FieldKey.TITLE), tag.getFirst(FieldKey.ALBUM)))
    }

    @Test
    fun shareHandsTheFileAsItsContentUri() {
        val sun = song("Sun")
        sheet("Sun").handleAction(player.getString(StringRes.share))
        val chooser = shadowOf(player).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent, whose stream must be the MediaStore content URI of
        // the song rather than a file path.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(MusicUtils.getSongUri(sun.trackId), send.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java))
    }

    @Test
    fun ringtoneAsksForWriteSettingsThenIsSetOnceGranted() {
        val options = sheet("Sun")
        // Two settle rounds let the sheet finish its setup before the permission is changed.
        settle(2)
        val ops = shadowOf(app.getSystemService(AppOpsManager::class.java))
        // MODE_ERRORED denies the write-settings permission, so setAsRingtone must ask for it
        // instead of writing.
        ops.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        options.setAsRingtone()
        settle(2)
        // Without the grant its dialog's button opens the write-settings page of the app.
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as MessageDialog).findViewById<android.view.View>(R.id.btnPositive)!!.performClick()
        val page = shadowOf(player).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS to "package:" + app.packageName, page.action to page.dataString)
        // The ringtone is still unset, because the denied call only opened the settings page.
        assertEquals(null, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE))

        ops.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        options.setAsRingtone()
        // Once the permission is allowed, the call sets the ringtone straight away; no settle is
        // needed before the check.
        assertEquals(MusicUtils.getSongUri(song("Sun").trackId), RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE))
    }

    @Test
    fun deleteRemovesTheFileAndItsRow() {
        val moon = song("Moon")
        var deleted = false
        // The callback only records that the delete finished.
        DeleteTrackDialog.show(moon, null, player.supportFragmentManager) { deleted = true }
        settle(2)
        // The dialog fragment is found by its class name as tag, and its dialog is an AlertDialog
        // with a positive button.
        val dialog = (player.supportFragmentManager.findFragmentByTag(DeleteTrackDialog::class.java.name) as DeleteTrackDialog).dialog as androidx.appcompat.app.AlertDialog
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        settle(4)
        assertTrue(deleted)
        // Both the file on disk and the MediaStore row with the song's _id must be gone.
        assertFalse(File(moon.relativePath).exists())
        app.contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "_id=?", arrayOf(moon.trackId.toString()), null)!!
            .use { assertEquals(0, it.count) }
    }

    @Test
    fun detailsShowTheFileFacts() {
        val rain = song("Rain")
        MusicInfoDialogHolder(player, rain, player.supportFragmentManager).show()
        settle(4)
        val view = (player.supportFragmentManager.findFragmentByTag(MusicInfoDialogHolder::class.java.name) as androidx.fragment.app.DialogFragment).requireView()
        fun text(id: Int) = view.findViewById<android.widget.TextView>(id)!!.text.toString()
        assertEquals(listOf("Rain", "Band", "Weather", rain.relativePath, "8000 Hz"),
            listOf(R.id.tvTitle, R.id.tvArtist, R.id.tvAlbum, R.id.tvPath, R.id.tvSampleRate).map(::text))
    }

    @Test
    fun detailsOfASongWithoutArtStillOpenItsAddToPlaylistControl() {
        // The test songs have no art: once the art request has failed, tapping the art is no longer refused as "still loading".
        MusicInfoDialogHolder(player, song("Rain"), player.supportFragmentManager).show()
        settle(4)
        val view = (player.supportFragmentManager.findFragmentByTag(MusicInfoDialogHolder::class.java.name) as androidx.fragment.app.DialogFragment).requireView()
        // ivSongInfo is the art view in the details dialog.
        view.findViewById<android.view.View>(R.id.ivSongInfo)!!.performClick()
        settle()
        // The control opens AddToPlaylistDialog, here an art viewer with no playlist to pick, which closes with its own load error.
        assertEquals(player.getString(StringRes.loadError), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun openArtistReachesItsSongs() {
        val presenter = PlayerStart.presenter(player)
        // The presenter is passed as listener because opening an artist goes through it.
        sheet("Moon", presenter).handleAction(player.getString(StringRes.open_artists))
        settle(4)
        val shown = player.supportFragmentManager.fragments.last()
        assertEquals(SongsFragment::class.java, shown.javaClass)
        // The last fragment must be a SongsFragment opened for Moon's artist, Band.
        assertEquals("Band", shown.arguments?.getString("PLAYED_FROM_CONTAINER"))
    }

    @Test
    fun addToPlaylistPutsTheRowsSongInThePlaylistPicked() {
        // join waits until the playlist row exists, so the picker lists Road.
        runBlocking { SongsManager.playlistRepository!!.insertPlaylist(Playlist2(name = "Road")).join() }
        val presenter = PlayerStart.presenter(player)
        presenter.uiOpenLibrary(LibraryType.ALL_SONGS, null)
        settle()
        // Tapping Moon's options icon opens its sheet, then the entries are chosen by their
        // labels.
        PlayerStart.row(player.findViewById(R.id.rvSongs)!!, "Moon").findViewById<android.view.View>(R.id.ivOptions)!!.performClick()
        settle()
        PlayerStart.pick(player, player.getString(StringRes.add_to_list))
        PlayerStart.pick(player, "Road")
        presenter.uiOpenLibrary(LibraryType.PLAYLISTS, null)
        settle()
        val playlists = player.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvSongs)!!
        // Tapping the playlist title opens its songs in the same recycler, which must then hold
        // only Moon.
        PlayerStart.row(playlists, "Road").findViewById<android.view.View>(R.id.title)!!.performClick()
        settle()
        assertEquals(listOf("Moon"), PlayerStart.titles(playlists))
    }

    @Test
    fun findDuplicatesRenamesTheFile() {
        // The duplicates screen is shown in the content layout and then found again by its
        // fragment tag.
        MusicListFragment.show(ViewIds.contentLayout, player.supportFragmentManager, PlayerStart.presenter(player))
        settle(4)
        val screen = player.supportFragmentManager.findFragmentByTag(MusicListFragment.getFragmentTag()) as MusicListFragment
        val rows = player.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvList)!!
        /** Renames the first row's file to [name] through its edit button; gives the file as it was. */
        fun rename(name: String): File {
            // The path is captured before the edit, so the caller can check that the old file is
            // gone.
            val file = File(screen.musicList.first().relativePath)
            // Measuring and laying out the recycler at a fixed size creates the view holder for
            // row 0 without an on-screen pass.
            rows.measure(0, 0); rows.layout(0, 0, 1000, 4000)
            rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.ivEdit)!!.performClick()
            settle(4)
            // The rename dialog is expected to be the screen's only child fragment.
            val dialog = (screen.childFragmentManager.fragments.single() as DialogConfig).requireView()
            dialog.findViewById<android.widget.EditText>(R.id.inputField)!!.setText(name)
            dialog.findViewById<android.view.View>(R.id.primaryButton)!!.performClick()
            settle(2)
            return file
        }
        val storm = rename("Storm Two")
        assertFalse(storm.exists())
        // The new name keeps the .wav extension and stays in the same folder.
        assertTrue(File(storm.parentFile, "Storm Two.wav").exists())
        // The rename dialog allows special characters, so "(" and ")" stay in the new file name.
        val next = rename("Storm (Live)")
        assertFalse(next.exists())
        // On failure, the message lists the folder's files.
        assertTrue(next.parentFile.list()!!.sorted().toString(), File(next.parentFile, "Storm (Live).wav").exists())
    }

    @Test
    fun sortedSongListStaysSortedAfterADeleteAndTapsPlayTheRowsSong() {
        // All songs runs through setupArtistSongs: sort by year, delete Moon from its row's sheet, tap Rain.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // The service is assigned directly so that tapping a row can start playback.
        PlayerServiceConnection.service = Robolectric.buildService(PlayerService::class.java).create().get()
        PlayerStart.presenter(player).uiOpenLibrary(LibraryType.ALL_SONGS, null)
        settle()
        val screen = player.supportFragmentManager.fragments.last { it is SongLibraryFragment }.requireView()
        screen.findViewById<android.view.View>(R.id.ivSort)!!.performClick()
        settle()
        // Sorting by year, newest first, gives Storm 2005, Storm 2004, Moon 2003, Sun 2002, Rain
        // 2001. With Moon deleted, the expected list is Storm, Storm, Sun, Rain.
        PlayerStart.pick(player, player.getString(R.string.sortYearDesc))
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvSongs)!!
        PlayerStart.row(list, "Moon").findViewById<android.view.View>(R.id.ivOptions)!!.performClick()
        settle()
        PlayerStart.pick(player, player.getString(StringRes.delete))
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(listOf("Storm", "Storm", "Sun", "Rain"), PlayerStart.titles(list))
        // Tapping Rain after the list changed must play Rain, so rows still map to their own
        // songs.
        PlayerStart.row(list, "Rain").findViewById<android.view.View>(R.id.tvTitle)!!.performClick()
        settle()
        assertEquals("Rain", SongsManager.getCurrentSong()?.title)
    }
}
