/*
 * Edits the tags and album art of one track, whose id arrives in the "Action" extra. onCreate
 * loads the track from the repository, reads its tag with jaudiotagger to fill the form, and
 * registers the result launchers. saveTags gathers the fields and art choice and hands them to
 * writeTags. Without scoped storage, writeTags updates the file in the background and finishes.
 * With scoped storage, it writes cache copies and asks MediaStore for write access; once granted,
 * onWriteIntentResult copies each cache file over the song and finishes. The shared fields carry
 * state between these separate callbacks.
 */
package siva.app.music7pro.app.activities

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import java.io.File
import java.io.FileInputStream
import java.util.Collections
import java.util.EnumMap
import org.jaudiotagger.audio.AudioFile
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import siva.app.music7pro.controls.base.BaseAct
import unnamed.ActivityTagEditorBinding
import unnamed.AppContainer
import unnamed.AppDispatchers
import unnamed.AppSettings
import unnamed.AppUtils
import unnamed.BlockingRunner
import unnamed.ConfirmationDialog
import unnamed.CoroutineRunner
import unnamed.DrawableRes
import unnamed.FileRemover
import unnamed.ImageError
import unnamed.ImageLoaders
import unnamed.ImageRequest
import unnamed.ImageSuccess
import unnamed.Logger
import unnamed.MediaUtils
import unnamed.MusicTagEditor
import unnamed.MusicTrack
import unnamed.MusicUtils
import unnamed.PlaybackState
import unnamed.StorageState
import unnamed.StringRes
import unnamed.TagUpdateRequest
import unnamed.TimedBitmap
import unnamed.Toaster
import unnamed.WindowInsetsHelper

/**
 * Screen for one track; finishes at once when the track cannot be found or its file cannot be
 * read.
 */
class TagEditor : BaseAct() {

    /**
     * Lazy, so the first access in onCreate (binding.root) does the inflation, and every later
     * access reuses that same view tree.
     */
    private val binding by lazy { ActivityTagEditorBinding.inflate(layoutInflater) }
    /**
     * Set only in onCreate after the repository lookup succeeds; songPaths and cacheFiles read it,
     * so they throw if used before that point.
     */
    private lateinit var music: MusicTrack
    /**
     * Kept by writeTags so that writeSafUris can send the same tags in a later request.
     */
    private var tagValues: Map<FieldKey, String>? = null
    private var artData: TimedBitmap? = null
    /**
     * True after the user picks reset in the art dialog; a later successful image load sets it
     * back to false.
     */
    private var artChanged: Boolean = false
    private var pickImageLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Bitmap of the last image the user picked successfully; stays null until a picked image
     * finishes loading.
     */
    private var albumArt: Bitmap? = null

    /**
     * Registered only in the readable-file branch of onCreate; the scoped-storage write path
     * launches it.
     */
    private lateinit var launcher: ActivityResultLauncher<IntentSenderRequest>
    /**
     * Cache copies returned by copyToCache; copyCacheFiles pairs them by index with the song URIs.
     */
    private var pendingUris: List<File> = emptyList()
    var currentPath: String? = null

    override fun handleBackPress() {
        finish()
    }

    /**
     * Any result other than RESULT_OK does nothing, so the screen stays open with the edits
     * unsaved and no message shown.
     */
    private fun onWriteIntentResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {

            //Write access allowed by user
            copyCacheFiles(cacheFiles, pendingUris)
        }
    }

    /**
     * A one-element list holding the track's file path; it is used both as the write target and
     * for the media scan.
     */
    private val songPaths: List<String>
        get() = listOf<String>(music.relativePath)

    /**
     * Holds the song's content URI built from trackId, not a cache file; it is the target of the
     * write request and of the copy.
     */
    private val cacheFiles: List<Uri>
        get() = listOf<Uri>(MusicUtils.getSongUri(music.trackId))


    /**
     * Image picker: a picked image is loaded into the art view, and ArtLoadListener stores its
     * bitmap for saving.
     */
    private fun registerLaunchers() {
        pickImageLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            Logger.log(result.resultCode)
            if (result.resultCode == RESULT_OK) {
                // A RESULT_OK result with no data intent is ignored.
                result.data?.let {

                    // change album art with the image found using uri.
                    val imageView = binding.ivAlbumArt

                    val imageUri = it.data

                    val imageLoader = ImageLoaders.get(imageView.context)

                    val request = ImageRequest.Builder(imageView.context)
                        .data(imageUri)
                        .target(imageView)
                        .apply {
                            listener(
                                ArtLoadListener(this@TagEditor)
                            )
                        }
                        .build()

                    // Loading is asynchronous, so albumArt changes only when onSuccess runs;
                    // saving before that uses the earlier value.
                    imageLoader.enqueue(request)
                }
            }
        }
    }

    /**
     * start writing tags
     */
    fun saveTags() {
        // Builds the tag map and art choice from the form, then calls writeTags.
        Logger.logCall()

        // EnumMap keeps keys in FieldKey declaration order; each field is stored as typed, even
        // when empty.
        val map: MutableMap<FieldKey, String> = EnumMap<FieldKey, String>(FieldKey::class.java)
        map.put(FieldKey.TITLE, binding.etTitle.getInputText())
        map.put(FieldKey.ALBUM, binding.etAlbum.getInputText())
        map.put(FieldKey.ARTIST, binding.etArtist.getInputText())
        map.put(FieldKey.GENRE, binding.etGenre.getInputText())
        map.put(FieldKey.YEAR, binding.etYear.getInputText())
        map.put(FieldKey.TRACK, binding.etTrack.getInputText())
        map.put(FieldKey.DISC_NO, binding.etDisc.getInputText())
        map.put(FieldKey.LYRICS, binding.etLyrics.getInputText())
        try {
            // artChanged is checked first, so a reset wins over an earlier pick. For example, pick
            // then reset gives a TimedBitmap with a null bitmap, while reset then pick gives the
            // picked bitmap (onSuccess cleared the flag). With neither, no art data is passed.
            val artData: TimedBitmap? = when {
                artChanged -> TimedBitmap(music.albumId, null)
                albumArt != null -> {
                    TimedBitmap(music.albumId, albumArt!!)
                }

                else -> {
                    null
                }
            }

            writeTags(map, artData)
        } catch (e: Exception) {
            Toaster.showError(appContext, getStringRes(StringRes.tags_save_failed))
            e.printStackTrace()
        }
    }

    /**
     * Touches the UI and finishes, so callers reach it on the main thread.
     */
    private fun finishEditing() {
        Toaster.showSuccess(appContext, getStringRes(StringRes.tags_saved))
        M7Player.refresh(this)
        finish()
    }

    /**
     * Same two-way flow as writeTags, but the request carries the given entries and reuses
     * tagValues and artData stored by an earlier writeTags call.
     */
    private fun writeSafUris(uris: MutableList<String>) {
        CoroutineRunner.runInBackground { ->

            val tagUpdateRequest = TagUpdateRequest(
                uris,
                tagValues,
                artData
            )

            if (!StorageState.isScopedStorage()) {
                // write tags directly
                MusicTagEditor.updater.updateTags(appContext, tagUpdateRequest)
                BlockingRunner.runOn(AppDispatchers.main()) {
                    finishEditing()
                }
            } else {
                // write into cache copies, then ask for write access to the songs
                pendingUris = MusicTagEditor.updater.copyToCache(appContext, tagUpdateRequest)
                // Builds the system prompt asking the user to allow writing to the song URI;
                // MediaStore.createWriteRequest exists from API 30.
                val writeRequest: PendingIntent =
                    MediaStore.createWriteRequest(contentResolver, cacheFiles)
                BlockingRunner.runOn(AppDispatchers.main()) {
                    launcher.launch(
                        IntentSenderRequest.Builder(writeRequest).build()
                    )
                }
            }
        }
    }

    /**
     * write editable/new tags to song
     */
    private fun copyCacheFiles(songUris: List<Uri>, cacheFiles: List<File>) {
        // Overwrites each song URI with its matching cache file, starts a media scan, then
        // finishes.
        Logger.logCall()
        try {
            // When the list sizes differ, nothing is copied, yet the scan and finishEditing still
            // run.
            if (cacheFiles.size == songUris.size) {
                for (i in cacheFiles.indices) {
                    //Open cache file, write into song file
                    val os = contentResolver.openOutputStream(songUris[i], "wt")
                    // If the resolver returns no stream, that pair is skipped without an error.
                    if (os != null) {
                        os.use { out ->
                            val fis = FileInputStream(cacheFiles[i])
                            fis.use { inp ->
                                //Copy
                                inp.copyTo(out)
                            }
                        }
                    }
                }
            }

            // The scan is launched without waiting, so finishEditing runs right after it starts.
            BlockingRunner.launchIn(lifecycleScope) {
                MusicTagEditor.updater.scanFiles(appContext, songPaths)
            }

            finishEditing()
        } catch (e: Throwable) {
            Toaster.showError(appContext, getStringRes(StringRes.tags_save_failed))
            e.printStackTrace()
        }
    }

    /**
     * Stores the request values, then writes either directly or through cache copies, depending on
     * the storage mode.
     */
    private fun writeTags(tags: Map<FieldKey, String>, bitmap: TimedBitmap?) {

        // Write the metadata here

        AppUtils.hideKeyboard(this)

        // Must be set before the background work so writeSafUris can reuse the same values.
        tagValues = tags
        artData = bitmap


        // Targets the file path from songPaths, not the content URI.
        val tagUpdateRequest = TagUpdateRequest(
            songPaths,
            tags,
            bitmap
        )

        CoroutineRunner.runInBackground { ->
            if (!StorageState.isScopedStorage()) {
                // write tags directly
                MusicTagEditor.updater.updateTags(appContext, tagUpdateRequest)
                BlockingRunner.runOn(AppDispatchers.main()) {
                    finishEditing()
                }
            } else {
                // write into cache copies, then ask for write access to the songs
                pendingUris = MusicTagEditor.updater.copyToCache(appContext, tagUpdateRequest)
                val writeRequest: PendingIntent =
                    MediaStore.createWriteRequest(contentResolver, cacheFiles)
                BlockingRunner.runOn(AppDispatchers.main()) {
                    launcher.launch(
                        IntentSenderRequest.Builder(writeRequest).build()
                    )
                }
            }
        }
    }

    /**
     * Handles results from requests started with startActivityForResult rather than the registered
     * launchers.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            // On success, builds a single entry from currentPath, a marker string and the returned
            // data string, and passes it to writeSafUris; intent!! throws if no data intent came
            // back.
            42 -> if (resultCode == RESULT_OK) {
                writeSafUris(Collections.singletonList(currentPath + "###/SAF/###" + intent!!.dataString))
            }

            // Tree access is handed on only when the result is OK and carries an intent.
            FileRemover.REQUEST_TREE_ACCESS -> if (resultCode == RESULT_OK && intent != null) {
                FileRemover.handleAccessResult(this, intent)
                Logger.logDone()
            }

            // Delete results are handled whatever the result code.
            FileRemover.REQUEST_DELETE -> {
                FileRemover.handleDeleteResult(this)
            }
        }
    }

    /**
     * Receives load events for the picked image; start and cancel are ignored.
     */
    public class ArtLoadListener(private val editor: TagEditor) : ImageRequest.Listener {
        override fun onStart(request: ImageRequest) {}
        override fun onCancel(request: ImageRequest) {}
        override fun onError(request: ImageRequest, error: ImageError) {
            Toaster.showError(
                editor.appContext,
                editor.getStringRes(StringRes.image_load_failed)
            )
        }

        override fun onSuccess(request: ImageRequest, success: ImageSuccess) {
            // toBitmapOrNull can give null, which leaves no bitmap to save.
            editor.albumArt = success.drawable.toBitmapOrNull()
            // Clears a pending reset, so the newly picked image is what saveTags sends.
            editor.artChanged = false
            PlaybackState.setPlayerUpdatePending(true)
        }
    }

    /**
     * Sets up the screen, looks up the track, and fills the form from the track and its tag.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Draws behind the system bars; applyInsets below pads the content so it stays clear of
        // them.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        if (AppSettings.getInstance().useCustomWindow()) WindowInsetsHelper.hideSystemBars(
            window,
        )

        setContentView(binding.root)

        WindowInsetsHelper.applyInsets(binding.clContent)

        binding.toolbar.tvTitle.setText(
            getString(StringRes.tag_editor)
        )

        binding.toolbar.btnBack.setOnClickListener { handleBackPress() }

        binding.toolbar.tvTitle.setTheme(4)
        binding.toolbar.btnBack.setTheme(4)


        // A missing extra gives 0, which the check below treats as unreadable.
        val songId = intent.getLongExtra("Action", 0)

        // A null repository and an unknown id both lead to finish.
        val song = AppContainer.songRepository?.getSong(songId)
        if (song == null) {
            finish()
            return
        }
        music = song

        Logger.log(music.relativePath)
        var audioFile: AudioFile? = null

        try {
            // A read failure is only logged; audioFile stays null and the error branch below
            // finishes the screen.
            audioFile = AudioFileIO.read(File(music.relativePath))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (songId == 0.toLong() || audioFile == null) {
            Toaster.showError(appContext, getStringRes(StringRes.cannot_read_file))
            finish()
        } else {
            // Both launchers are registered here, during onCreate, where AndroidX allows
            // registerForActivityResult.
            launcher = registerForActivityResult(
                ActivityResultContracts.StartIntentSenderForResult()
            ) { result: ActivityResult ->
                onWriteIntentResult(
                    result
                )
            }

            registerLaunchers()


            binding.btnSave.setOnClickListener {
                saveTags()
            }

            binding.etTitle.setText(music.title)
            binding.etAlbum.setText(music.album)
            binding.etArtist.setText(music.artist)

            val imageView = binding.ivAlbumArt

            // Art embedded in the track is preferred; the album art URI is the fallback, and the
            // default drawable is shown on error.
            val imageUri = AppUtils.extractAlbumArt(music) ?: MediaUtils.albumArtUri(music.albumId)

            val imageLoader = ImageLoaders.get(imageView.context)

            val request = ImageRequest.Builder(imageView.context)
                .data(imageUri)
                .target(imageView)
                .error(DrawableRes.default_album_art)
                .build()

            imageLoader.enqueue(request)


            // Reset sets artChanged and reloads the current art into the view; select opens an
            // image chooser whose result reaches pickImageLauncher.
            binding.ivAlbumArt.setOnClickListener { str ->


                ConfirmationDialog(
                    message = getStringRes(StringRes.change_album_art),
                    right = getStringRes(StringRes.reset_album_art),
                    left = getStringRes(StringRes.select_image),
                    onRight = {
                        artChanged = true
                        // change to default album artwork
                        val imageView = binding.ivAlbumArt

                        val imageUri =
                            AppUtils.extractAlbumArt(music) ?: MediaUtils.albumArtUri(music.albumId)

                        val imageLoader = ImageLoaders.get(imageView.context)

                        val request = ImageRequest.Builder(imageView.context)
                            .data(imageUri)
                            .target(imageView)
                            .error(DrawableRes.default_album_art)
                            .build()

                        imageLoader.enqueue(request)
                    },
                    onLeft = {
                        val intent = Intent.createChooser(
                            Intent().setType("image/*")
                                .setAction(Intent.ACTION_GET_CONTENT),
                            getStringRes(StringRes.select_image)
                        )
                        pickImageLauncher?.launch(intent)
                    },
                ).show { supportFragmentManager }
            }


            // Each field is read in its own try, so one failing key leaves only that field empty.
            var genre: String? = ""
            try {
                genre = audioFile.getTagOrCreateAndSetDefault().getFirst(FieldKey.GENRE)
            } catch (ignored: Exception) {
            }
            var lyrics: String? = ""
            try {
                lyrics = audioFile.getTagOrCreateAndSetDefault().getFirst(FieldKey.LYRICS)
            } catch (ignored: Exception) {
            }
            var year: String? = ""
            try {
                year = audioFile.getTagOrCreateAndSetDefault().getFirst(FieldKey.YEAR)
            } catch (ignored: Exception) {
            }
            // getFirst can return null, in which case the field keeps its layout text.
            if (genre != null) {
                binding.etGenre.setText(genre)
            }
            if (lyrics != null) {
                binding.etLyrics.setText(lyrics)
            }
            if (year != null) {
                binding.etYear.setText(year)
            }
            // Track number comes from the repository record, not from the file tag.
            binding.etTrack.setText(music.track.toString())


            // Disc number falls back to an empty string when the tag read throws.
            binding.etDisc.setText(
                try {
                    audioFile.getTagOrCreateAndSetDefault().getFirst(FieldKey.DISC_NO)
                } catch (ignored: Exception) {
                    ""
                }
            )


        }
    }

    companion object {
        /**
         * Puts trackId under "Action", the extra onCreate reads.
         */
        fun start(activity: Activity, music: MusicTrack) {
            val intent = Intent(activity, TagEditor::class.java)
            intent.putExtra("Action", music.trackId)
            activity.startActivity(intent)
        }
    }
}
