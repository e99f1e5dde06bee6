/*
 * Gathers app-wide helpers in one singleton. It holds process-wide flags and tables, builds system
 * intents for the equalizer, app settings and sharing, and queries MediaStore to resolve file
 * paths and to remove songs, album art rows and media entries. Song deletion builds an "_id IN
 * (...)" selection from Song ids, reads each path from the matching rows, then removes files and
 * index rows and reports through Toaster. Every suggestion factory takes its id from the current
 * size of Suggestions.all() and a shouldShow predicate that usually reads AppSettings. Its
 * trailing action shows a dialog on the FragmentManager it was given.
 */
package unnamed

import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.media.AudioManager
import android.media.audiofx.AudioEffect
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import siva.app.music7pro.app.activities.Donate
import siva.app.music7pro.app.activities.Rate
import siva.app.music7pro.app.activities.Themes
import unnamed.Suggestions.ShowFrequency
import unnamed.Suggestions.Suggestion
import unnamed.Suggestions.SuggestionType
import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.GregorianCalendar

object MusicUtils {


  /**
   * These flags are plain mutable fields of a singleton, so they last as long as the process and
   * start as false again after a restart; no method of this object reads or writes them.
   */
  var isRatePromptShown = false
  var isDonatePromptShown = false
  var isShareShown: Boolean = false
  var isWelcomeShown: Boolean = false

  /**
   * Starts at -1, a value no list position can take, so an unset selection can be told apart from
   * index 0.
   */
  var selectedIndex = -1

  /**
   * Each Font's first argument equals its position in this list, 0 through 45, so a stored index
   * can be used directly with FONTS[index]. The labels do not follow the positions: index 2 is
   * labelled "Font4". Inserting an entry anywhere but the end would shift every later index.
   */
  val FONTS = arrayListOf(
    Font(0, "Font1", FontResources.font1),
    Font(1, "Font2", FontResources.font2),
    Font(2, "Font4", FontResources.font4),
    Font(3, "Font7", FontResources.font7),
    Font(4, "Font15", FontResources.font15),
    Font(5, "Font17", FontResources.font17),
    Font(6, "Font31", FontResources.font31),
    Font(7, "Font35", FontResources.font35),
    Font(8, "Font38", FontResources.font38),
    Font(9, "Font39", FontResources.font39),
    Font(10, "Font40", FontResources.font40),
    Font(11, "Font41", FontResources.font41),
    Font(12, "Font43", FontResources.font43),
    Font(13, "Font44", FontResources.font44),
    Font(14, "Font46", FontResources.font46),
    Font(15, "Font47", FontResources.font47),
    Font(16, "Font50", FontResources.font50),
    Font(17, "Font51", FontResources.font51),
    Font(18, "Font52", FontResources.font52),
    Font(19, "Font53", FontResources.font53),
    Font(20, "Font55", FontResources.font55),
    Font(21, "Font57", FontResources.font57),
    Font(22, "Font58", FontResources.font58),
    Font(23, "Font59", FontResources.font59),
    Font(24, "Font62", FontResources.font62),
    Font(25, "Font64", FontResources.font64),
    Font(26, "Font65", FontResources.font65),
    Font(27, "Font68", FontResources.font68),
    Font(28, "Font72", FontResources.font72),
    Font(29, "Font80", FontResources.font80),
    Font(30, "Font82", FontResources.font82),
    Font(31, "Font84", FontResources.font84),
    Font(32, "Font85", FontResources.font85),
    Font(33, "Font89", FontResources.font89),
    Font(34, "Font90", FontResources.font90),
    Font(35, "Font92", FontResources.font92),
    Font(36, "Font93", FontResources.font93),
    Font(37, "Font94", FontResources.font94),
    Font(38, "Font96", FontResources.font96),
    Font(39, "Font98", FontResources.font98),
    Font(40, "Font99", FontResources.font99),
    Font(41, "Orbitron", FontResources.orbitron),
    Font(42, "Onlywif", FontResources.onlywif),
    Font(43, "Lemonada", FontResources.lemonada),
    Font(44, "Flubber", FontResources.flubber),
    Font(45, "Comfortaa", FontResources.comfortaa),
  )

  /**
   * Read through QUOTE, which picks one entry at random; the list must stay non-empty.
   */
  val QUOTES = arrayListOf(
    "Music is the moonlight in the gloomy night of life.",
    "Where words fail, music speaks.",
    "Music is the language of the spirit. It opens the secret of life bringing peace, abolishing strife.",
    "Where words leave off, music begins.",
    "Music, once admitted to the soul, becomes a sort of spirit, and never dies.",
    "Music touches us emotionally, where words alone can’t.",
    "Music produces a kind of pleasure which human nature cannot do without.",
    "Music is the universal language of mankind.",
    "I like beautiful melodies telling me terrible things.",
    "Music, when soft voices die, vibrates in the memory.",
    "Music is healing. Music holds things together.",
    "Music can change the world.",
    "The best music is essentially there to provide you something to face the world with.",
    "Music is the strongest form of magic.",
    "I’ve found that no matter what life throws at me, music softens the blow.",
    "Music acts like a magic key, to which the most tightly closed heart opens.",
    "When I hear music, I fear no danger. I am invulnerable. I see no foe. I am related to the earliest times, and to the latest.",
    "Music is the art which is most nigh to tears and memory.",
    "My heart, which is so full to overflowing, has often been solaced and refreshed by music when sick and weary.",
    "Music is the wine that fills the cup of silence.",
    "Music is an outburst of the soul.",
    "A great song should lift your heart, warm the soul and make you feel good.",
    "Those who wish to sing always find a song.",
    "For me, there is something primitively soothing about this music, and it went straight to my nervous system, making me feel ten feet tall.",
    "Music is the divine way to tell beautiful, poetic things to the heart.",
    "Music is life itself.",
    "Music is the only language in which you cannot say a mean or sarcastic thing.",
    "Music can heal the wounds which medicine cannot touch.",
    "If Music is a Place – then Jazz is the City, Folk is the Wilderness, Rock is the Road, Classical is a Temple.",
    "Music replays the past memories, awaken our forgotten worlds and make our minds travel.",
    "Without music, life would be a blank to me.",
    "Music is the literature of the heart; it commences where speech ends.",
    "Country music is three chords and the truth.",
    "Music is the soundtrack of your life.",
    "Music is your own experience, your thoughts, your wisdom. If you don’t live it, it won’t come out of your horn.",
    "Music is the only thing I’ve ever known that doesn’t have any rules at all.",
    "Music is love in search of a word.",
    "Music… can name the unnameable and communicate the unknowable.",
    "The only truth is music.",
    "Music is the shorthand of emotion.",
    "Some days there won’t be a song in your heart. Sing anyway.",
    "Music gives color to the air of the moment.",
    "Some people have lives; some people have music.",
    "Even if you can’t sing well, sing. Sing to yourself. Sing in the privacy of your home. But sing.",
    "Music and silence combine strongly because music is done with silence, and silence is full of music.",
    "If music be the food of love, play on.",
    "Life seems to go on without effort when I am filled with music.",
    "Music gives a soul to the universe, wings to the mind, flight to the imagination, and life to everything.",
    "After silence, that which comes nearest to expressing the inexpressible is music.",
    "Music is powerful. As people listen to it, they can be affected. They respond.",
    "I haven’t understood a bar of music in my life, but I have felt it.",
    "Music drives you. It wakes you up, it gets you pumping. And, at the end of the day, the correct tune will chill you down.",
    "There is music in the air, music all around us; the world is full of it, and you simply take as much as you require.",
    "To send light into the darkness of hearts – such is the duty of the artist.",
    "As long as we live, there is never enough singing.",
    "Music comes to me more readily than words.",
    "The only love affair I have ever had was with music.",
    "Music is my higher power",
    "I see my life in terms of music.",
    "If I cannot fly, let me sing.",
    "Music washes away from the soul the dust of everyday life.",
    "Music is the art of the prophets and the gift of God.",
    "Music sounds different to the one who plays it. It is the musician’s curse.",
    "The music we listen to may not define who we are. But it’s a damn good start.",
    "Musicians don’t retire; they stop when there’s no more music in them.",
    "Music is enough for a lifetime, but a lifetime is not enough for music.",
    "Music is feeling. You can try to verbalize it. It really just hits you or it doesn’t.",
    "Musicians want to be the loud voice for so many quiet hearts.",
    "Music is my religion.",
    "Music is a great natural high and a great natural escape.",
  )


  // The current build type is compiled in as a constant.
  inline val isInternalBuild: Boolean
    get() = "release" == "internal"

  /**
   * This is a getter, not a stored value, so each read picks a new random entry and two reads can
   * differ. random() throws NoSuchElementException if QUOTES is ever emptied.
   */
  inline val QUOTE: String
    get() = QUOTES.random()

  /**
   * The session id is the player's own (DebugFlags), so the effects apply to the playing audio.
   */
  fun openEqualizer(activity: Activity) {
    // Request code 0 is used to start the system audio effects panel. If no installed app handles
    // this action, startActivityForResult throws ActivityNotFoundException, and this method does
    // not catch it.
    Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL).apply {
      putExtra(AudioEffect.EXTRA_AUDIO_SESSION, DebugFlags.audioSessionId)
      putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MUSIC)
      activity.startActivityForResult(this, 0)
    }
  }

  /**
   * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity. The "package"
   * scheme URI selects whose details page opens.
   */
  fun openAppSettings(context: Context, packageName: String) {
    Intent().apply {
      action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
      flags = Intent.FLAG_ACTIVITY_NEW_TASK
      data = Uri.fromParts("package", packageName, null)
      context.startActivity(this)
    }
  }

  /**
   * For example, id 42 gives the external audio collection URI with "/42" appended, which is the
   * form that ContentResolver calls in this object expect for a single row.
   */
  fun getSongUri(songId: Long): Uri {
    return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, songId)
  }


  /**
   * The localized share_message is joined directly to the fixed address with no space between
   * them, so any separator has to be part of the string resource. trimIndent removes the blank
   * first and last lines and the 24-space indent, so the shared text begins with the message
   * itself.
   */
  fun shareApp(activity: Activity) {
    val shareIntent = Intent(Intent.ACTION_SEND).apply {
      type = "text/plain"
      putExtra(Intent.EXTRA_SUBJECT, activity.getString(StringRes.share_subject))
      putExtra(
        Intent.EXTRA_TEXT,
        ("\n                        " + activity.getString(StringRes.share_message) +
          "https://play.google.com/store/apps/details?id=com.example.music\n                        \n                        ").trimIndent()
      )
    }
    activity.startActivity(Intent.createChooser(shareIntent, activity.getString(StringRes.share_chooser_title)))
  }

  /**
   * name.first() throws NoSuchElementException on an empty name. The colour comes from
   * randomColor() on every call, so the same name can get a different colour each time. The icon
   * is round and has no border.
   */
  fun createLetterIcon(name: String): TextIconDrawable {
    val generator = LetterColors.MATERIAL
    val builder = TextIconDrawable.builder().beginConfig().withBorder(0).endConfig().round()
    return builder.build("" + name.first(), generator.randomColor())
  }

  /**
   * Returns "" in several cases: a null uri, since the !! throws and the catch swallows it; a null
   * cursor; no rows; or any query failure. Callers therefore get an empty string, not an
   * exception, as the only sign of failure.
   */
  fun getPathFromUri(context: Context, uri: Uri?): String {
    var path = ""
    try {
      val projection = arrayOf(MediaStore.Images.Media.DATA)
      context.contentResolver.query(uri!!, projection, null, null, null)?.let { cursor ->
        if (cursor.moveToFirst()) {
          path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
        }
        cursor.close()
      }
    } catch (e: Exception) {
    }
    return path
  }

  /**
   * Unlike getPathFromUri, this method has no try/catch. A URI that is not a document URI, an id
   * without a colon, or a null cursor all throw to the caller. A lookup that matches no image
   * returns "".
   */
  fun getImagePathFromDocument(
    context: Context,
    uri: Uri?
  ): String {
    var filePath = ""
    val wholeID = DocumentsContract.getDocumentId(uri)
    // Document ids have the form "type:number", and index 1 is the part after the first colon. For
    // example, "image:1234" gives "1234", which is then matched against the images collection's
    // _ID.
    val id = wholeID.split(":").toTypedArray()[1]

    val column = arrayOf(MediaStore.Images.Media.DATA)
    val sel = MediaStore.Images.Media._ID + "=?"

    val cursor = context.contentResolver.query(
      MediaStore.Images.Media.EXTERNAL_CONTENT_URI, column, sel, arrayOf(
        id
      ), null
    )!!
    val columnIndex = cursor.getColumnIndex(column[0])
    if (cursor.moveToFirst()) {
      filePath = cursor.getString(columnIndex)
    }
    cursor.close()
    return filePath
  }

  /**
   * Marked suspend but never switches dispatcher, so the query and the file deletions run on
   * whatever dispatcher the caller uses. The id list is built with commas only between entries:
   * songs with ids 5 and 9 give "_id IN (5,9)".
   */
  suspend fun deleteSongFiles(
    context: Context,
    songs: List<Song>
  ) {
    val projection = arrayOf(
      MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA
    )
    val selection = StringBuilder()
    selection.append(MediaStore.Audio.Media._ID + " IN (")
    for (i in songs.indices) {
      selection.append(songs[i].id)
      if (i < songs.size - 1) {
        selection.append(",")
      }
    }
    selection.append(")")
    try {
      context.contentResolver.query(
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
        projection,
        selection.toString(),
        null,
        null
      )?.let { cursor ->
        cursor.moveToFirst()
        // The file on disk is deleted first, and its MediaStore row is removed only when
        // File.delete() returned true. A file that cannot be removed therefore keeps its index
        // entry and only gets logged.
        while (!cursor.isAfterLast) {
          val id = cursor.getInt(0)
          val pth: String = cursor.getString(1)
          try {
            if (File(pth).delete()) {
              context.contentResolver.delete(
                ContentUris.withAppendedId(
                  MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                  id.toLong()
                ), null, null
              )
            } else {

              Log.e("MusicUtils", "Failed to delete file $pth")
            }
            cursor.moveToNext()
          } catch (localSecurityException: SecurityException) {
            // A SecurityException for one row moves on to the next row, so one protected file does
            // not stop the rest of the batch.
            cursor.moveToNext()
          } catch (e: NullPointerException) {
            Log.e("MusicUtils", "Failed to find file $pth")
          }
        }
        cursor.close()
      }
      // The toast is posted to the main thread because this suspend function may run elsewhere. It
      // appears whenever the query itself did not throw, even if some files were not deleted.
      CoroutineRunner.runOnMain { Toaster.show(context, StringRes.songs_deleted) }
    } catch (ex: Exception) {
      ex.printStackTrace()
    }
  }

  /**
   * Splits songs into batches of up to maxBatchSize + 1 ids. Each batch is a separate query,
   * delete and callback round, and an empty list does nothing.
   */
  fun deleteSongsBatch(
    activity: FragmentActivity,
    songs: List<Song>,
    uris: List<Uri?>?,
    onDeleted: (() -> Unit)
  ) {
    val projection = arrayOf<String>(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA)
    var songIndex = 0;
    val maxBatchSize: Int = 99999
    while (songIndex < songs.size) {
      val selection = StringBuilder()
      selection.append(MediaStore.Audio.Media._ID + " IN (")
      var batchEnd = songIndex
      var currentBatchSize: Int = 0
      // Add songs till batch size or end of list is reached
      while (currentBatchSize < maxBatchSize && batchEnd < songs.size - 1) {
        selection.append(songs[batchEnd].id)
        selection.append(",")
        batchEnd++
        currentBatchSize++
      }
      selection.append(songs[batchEnd].id)
      val nextIndex = batchEnd + 1
      // finish the sql text
      selection.append(")")
      var denied = false
      try {
        activity.contentResolver.query(
          MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
          projection, selection.toString(), null, null
        )?.let { cursor ->
          activity.contentResolver.delete(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, selection.toString(),
            null
          )
          cursor.moveToFirst()
          while (!cursor.isAfterLast) {
            val path: String = cursor.getString(1)
            // uris is optional. When it is null or has no entry at songIndex, FileRemover receives
            // null for that file.
            val uri: Uri? = if (uris != null && uris.size > songIndex) uris[songIndex] else null
            FileRemover.delete(activity, path, uri)
            songIndex++
            cursor.moveToNext()
          }

          cursor.close()
        }
      } catch (e: SecurityException) {
        denied = true
        Log.e("MusicUtils", "Failed to delete songs", e)
      }
      // The media root is notified after every batch, including one that hit a SecurityException,
      // so observers refresh either way. A denied batch then returns before its callback and
      // before any later batches.
      activity.contentResolver.notifyChange(Uri.parse("content://media"), null)
      if (denied) return
      // The toast and onDeleted run once per batch, so a list larger than one batch calls
      // onDeleted more than once.
      activity.runOnUiThread { runAfterToast(activity, onDeleted) }
      // nextIndex replaces the counter that the cursor loop advanced, so the next batch starts
      // right after the last id placed in this selection, however many rows matched.
      songIndex = nextIndex
    }
  }

  /**
   * The file name is the current time in milliseconds, so two calls within the same millisecond
   * get the same File. The file itself is not created here.
   */
  fun createThumbFile(context: Context): File {
    return File(
      getAlbumThumbDir(context), java.lang.String.valueOf(
        System.currentTimeMillis()
      )
    )
  }

  /**
   * Under scoped storage the directory goes in the app cache dir, otherwise at the external
   * storage root. The leading slash in the child name still resolves under that parent.
   */
  fun getAlbumThumbDir(context: Context): File {
    val dataDir = File(
      if (StorageState.isScoped()) context.cacheDir else Environment.getExternalStorageDirectory(),
      "/albumthumbs/"
    )
    if (!dataDir.exists()) {
      // The mkdirs() result is not checked. If the directory could not be made, createNewFile
      // throws an IOException, which is only printed, and the File is returned anyway.
      dataDir.mkdirs()
      try {
        // The ".nomedia" marker tells the media scanner to skip the thumbnails in this directory,
        // so they do not appear as images in the gallery.
        File(dataDir, ".nomedia").createNewFile()
      } catch (e: IOException) {
        e.printStackTrace()
      }
    }
    return dataDir
  }

  /**
   * Any existing art row for albumId is removed before a new row with album_id and _data is
   * inserted. A null path is stored as null. The notifyChange lets observers of the album art URI
   * reload.
   */
  fun replaceAlbumArt(context: Context, albumId: Long, path: String?) {
    val resolver = context.contentResolver
    val artUri = Uri.parse("content://media/external/audio/albumart")
    resolver.delete(ContentUris.withAppendedId(artUri, albumId), null, null)

    val values = ContentValues()
    values.put("album_id", albumId)
    values.put("_data", path)

    resolver.insert(artUri, values)
    resolver.notifyChange(artUri, null)
  }

  /**
   * Same removal as in replaceAlbumArt, without inserting a new row.
   */
  fun deleteAlbumArt(context: Context, albumId: Long) {
    val resolver = context.contentResolver
    val artUri = Uri.parse("content://media/external/audio/albumart")
    resolver.delete(ContentUris.withAppendedId(artUri, albumId), null, null)
    resolver.notifyChange(artUri, null)
  }

  fun scanMediaFile(
    context: Context,
    file: File
  ) {
    try {
      // Asks the media scanner, through a broadcast, to index this one file. The scan happens
      // later, and any exception from sending is ignored.
      context.sendBroadcast(
        Intent(
          Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
          Uri.fromFile(file)
        )
      )
    } catch (ignored: java.lang.Exception) {
    }
  }

  fun removeMediaFile(
    context: Context,
    file: File
  ) {
    try {
      val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
      // Matches audio rows by their stored absolute path, so a relative or differently spelled
      // path matches nothing. Failures are only logged.
      context.contentResolver.delete(
        uri, MediaStore.MediaColumns.DATA + "=?", arrayOf(file.absolutePath)
      )
    } catch (e: java.lang.Exception) {
      Log.e("MusicUtils", "Failed to remove media entry ${file.absolutePath}", e)
    }
  }

  fun renameMediaFile(
    context: Context,
    oldFile: File,
    newFile: File
  ) {
    // Only the index is updated: the old entry is removed now and the new file is queued for
    // scanning. The file must already have been moved to newFile by the caller.
    removeMediaFile(context, oldFile)
    scanMediaFile(context, newFile)
  }

  fun drawableToBitmap(drawable: TextIconDrawable): Bitmap {
    // A non-positive intrinsic size falls back to 96 px. For example, a width of -1 becomes 96,
    // which gives a 96 by 96 bitmap.
    val width = if (drawable.getIntrinsicWidth() > 0) drawable.getIntrinsicWidth() else 96
    val height = if (drawable.getIntrinsicHeight() > 0) drawable.getIntrinsicHeight() else 96
    val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bmp)
    // Setting the bounds to the full canvas makes the drawable fill the whole bitmap, not just its
    // own reported size.
    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight())
    drawable.draw(canvas)
    return bmp
  }

  /**
   * Returns null when the font cannot be loaded, after logging the exception, so callers must
   * handle a missing Typeface.
   */
  fun loadFont(context: Context, resId: Int): Typeface? {
    var out: Typeface? = null
    try {
      out = ResourcesCompat.getFont(context, resId)
    } catch (e: Exception) {
      Logger.log(e)
    }
    return out
  }

  fun getGreeting(message: String? = null): String {
    val c = GregorianCalendar()
    // HOUR_OF_DAY runs from 0 to 23 in the device's default time zone. Hours 0 to 11 give Morning,
    // 12 gives Noon, 13 to 16 give Afternoon, and 17 to 23 give Evening.
    val hour = c.get(Calendar.HOUR_OF_DAY)
    var res: String

    res = when {
      (hour < 12) -> "Good Morning"
      (hour == 12) -> "Good Noon"
      (hour < 17) -> "Good Afternoon"
      else -> "Good Evening"
    }
    // The message is appended after a blank line only when it is non-null and not blank, so null,
    // "" and "  " all leave the bare greeting.
    if (message?.isBlank() == false) res += "\n\n$message"
    return res
  }

  fun getAudioSessionId(context: Context): Int {
    return context.getSystemService(Context.AUDIO_SERVICE).let { am ->
      if (am is AudioManager) {
        // generateAudioSessionId also returns -1 (AudioManager.ERROR) on failure, so -1 means no
        // usable session in both branches.
        am.generateAudioSessionId()
      } else -1
    }
  }

  /**
   * Runs on the caller's thread. deleteSongsBatch reaches it through runOnUiThread, so both the
   * toast and the action run on the UI thread.
   */
  private fun runAfterToast(activity: FragmentActivity, action: () -> Unit) {
    Toaster.show(activity, StringRes.songs_deleted)
    action.invoke();
  }

  /**
   * Always eligible to show. Unlike shareApp, its subject, text and chooser title are fixed
   * English strings, not string resources.
   */
  fun createShareSuggestion(
    context: Context, suggestionType: SuggestionType, activity: Activity,
    fragmentManager: FragmentManager
  ): Suggestion {
    // The id is read once, when the suggestion is created. For example, if Suggestions.all() holds
    // 3 entries, this suggestion gets id 4.
    return Suggestion(
      suggestionType = suggestionType, id = Suggestions.all().size + 1,
      frequency = ShowFrequency.ONCE_A_WEEK,
      shouldShow = { true }) {
      // No left label is passed and onLeft does nothing. show takes a lambda that supplies the
      // FragmentManager, not the manager itself.
      ConfirmationDialog(
        header = context.getString(StringRes.share_title), message = context.getString(StringRes.share_suggestion_message),
        right = context.getString(StringRes.share_title), middle = context.getString(StringRes.suggestion_dismiss),
        onRight = {
          val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, "Music 7 Pro")
            putExtra(
              Intent.EXTRA_TEXT,
              ("\n                        " + "Music 7 Pro\nThe new and ultimate music player.\n\n" +
                "https://play.google.com/store/apps/details?id=com.example.music\n                        \n                        ").trimIndent()
            )
          }
          activity.startActivity(Intent.createChooser(shareIntent, "Share with friends"))
        }, onLeft = { }).show { fragmentManager }
    }
  }

  fun createFeedbackSuggestion(
    context: Context, suggestionType: SuggestionType,
    fragmentManager: FragmentManager, onOkClick: () -> Unit
  ): Suggestion {
    return Suggestion(
      suggestionType = suggestionType, id = Suggestions.all().size + 1,
      frequency = ShowFrequency.ONCE_A_WEEK,
      shouldShow = { !AppSettings.instance().isFeedbackSuggestionOff() }) {
      ConfirmationDialog(
        header = context.getString(StringRes.feedback_title), message = context.getString(StringRes.feedback_message),
        right = context.getString(StringRes.suggestion_accept), middle = context.getString(StringRes.suggestion_dismiss),
        onRight = {
          onOkClick.invoke()
        }, onLeft = { }).show { fragmentManager }
    }
  }

  fun createDonateSuggestion(
    context: Context, suggestionType: SuggestionType,
    activity: Activity,
    fragmentManager: FragmentManager,
  ): Suggestion {
    return Suggestion(
      suggestionType = suggestionType, id = Suggestions.all().size + 1,
      frequency = ShowFrequency.ONCE_A_WEEK,
      shouldShow = { true }) {
      ConfirmationDialog(
        header = context.getString(StringRes.donate_title), message = context.getString(StringRes.donate_message),
        right = context.getString(StringRes.donate_title), middle = context.getString(StringRes.suggestion_dismiss),
        onRight = { Donate.start(activity) }, onLeft = { }).show { fragmentManager }
    }
  }

  fun createRateDialogSuggestion(
    suggestionType: SuggestionType, activity: Activity,
    fragmentManager: FragmentManager,
  ): Suggestion {
    return Suggestion(
      suggestionType = suggestionType, id = Suggestions.all().size + 1,
      frequency = ShowFrequency.ONCE, shouldShow = { (!AppSettings.instance().isRateDialogShown()) }) {
      // The flag is stored before the dialog is built, so closing the dialog with any button, or
      // never touching it, still stops this suggestion from showing again.
      AppSettings.instance().setRateDialogShown(true)
      // createView inflates the layout and bindView binds that same view to wire four buttons.
      // Each button first dismisses with dismissAllowingStateLoss, so the dismissal does not throw
      // if the activity state has already been saved.
      FullScreenDialog.create(object : FullScreenDialog.Builder {
        override fun bindView(view: View, dialogFragFullScreen: FullScreenDialog) {
          val binding = DialogRateBinding.bind(view)
          binding.rateButton.setOnClickListener {
            dialogFragFullScreen.dismissAllowingStateLoss()
            Rate.start(activity)
          }
          binding.donateButton.setOnClickListener {
            dialogFragFullScreen.dismissAllowingStateLoss()
            Donate.start(activity)
          }
          binding.shareButton.setOnClickListener {
            dialogFragFullScreen.dismissAllowingStateLoss()
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
              type = "text/plain"
              putExtra(Intent.EXTRA_SUBJECT, "Music 7 Pro")
              putExtra(
                Intent.EXTRA_TEXT,
                ("\n                            " + "Music 7 Pro\nThe new and ultimate music player.\n\n" +
                  "https://play.google.com/store/apps/details?id=com.example.music\n                            \n                            ").trimIndent()
              )
            }
            activity.startActivity(Intent.createChooser(shareIntent, "Share with friends"))
          }
          binding.closeButton.setOnClickListener {
            dialogFragFullScreen.dismissAllowingStateLoss()
          }
        }

        override fun createView(): ConstraintLayout {
          // Inflated with a null parent and attachToRoot false, so the dialog decides where the
          // root view is attached.
          return DialogRateBinding.inflate(LayoutInflater.from(activity), null, false).root
        }
      }).show(fragmentManager, null)
    }
  }

  fun createRateSuggestion(
    context: Context, suggestionType: SuggestionType,
    activity: Activity,
    fragmentManager: FragmentManager,
  ): Suggestion {
    return Suggestion(
      suggestionType = suggestionType, id = Suggestions.all().size + 1,
      frequency = ShowFrequency.ONCE_A_WEEK,
      shouldShow = { AppSettings.instance().isRateSuggestionOff() == false }) {
      ConfirmationDialog(
        header = context.getString(StringRes.rate_title), message = context.getString(StringRes.rate_message),
        right = context.getString(StringRes.rate_accept), left = context.getString(StringRes.rate_other_option),
        middle = context.getString(StringRes.suggestion_dismiss), onRight = { Rate.start(activity) },
        onMiddle = {
          AppSettings.instance().setRateSuggestionOff(true)
        }, onLeft = {}).show { fragmentManager }
    }
  }


  /**
   * This and the next two theme factories differ only in their string resources and the int passed
   * to Themes.start. All three are always eligible.
   */
  fun createThemeZeroSuggestion(
    context: Context, suggestionType: SuggestionType,
    activity: Activity,
    fragmentManager: FragmentManager,
  ): Suggestion {
    return Suggestion(
      suggestionType = suggestionType, id = Suggestions.all().size + 1,
      frequency = ShowFrequency.ONCE_A_WEEK,
      shouldShow = { true }) {
      ConfirmationDialog(
        header = context.getString(StringRes.theme_zero_title), message = context.getString(StringRes.theme_zero_message),
        right = context.getString(StringRes.suggestion_accept), middle = context.getString(StringRes.suggestion_dismiss),
        onRight = { Themes.start(activity, 0) }, onLeft = { }).show { fragmentManager }
    }
  }

  fun createThemeOneSuggestion(
    context: Context, suggestionType: SuggestionType,
    activity: Activity,
    fragmentManager: FragmentManager,
  ): Suggestion {
    return Suggestion(
      suggestionType = suggestionType, id = Suggestions.all().size + 1,
      frequency = ShowFrequency.ONCE_A_WEEK,
      shouldShow = { true }) {
      ConfirmationDialog(
        header = context.getString(StringRes.theme_one_title), message = context.getString(StringRes.theme_one_message),
        right = context.getString(StringRes.suggestion_accept), middle = context.getString(StringRes.suggestion_dismiss),
        onRight = { Themes.start(activity, 1) }, onLeft = { }).show { fragmentManager }
    }
  }

  fun createThemeThreeSuggestion(
    context: Context, suggestionType: SuggestionType,
    activity: Activity,
    fragmentManager: FragmentManager,
  ): Suggestion {
    return Suggestion(
      suggestionType = suggestionType, id = Suggestions.all().size + 1,
      frequency = ShowFrequency.ONCE_A_WEEK,
      shouldShow = { true }) {
      ConfirmationDialog(
        header = context.getString(StringRes.theme_three_title), message = context.getString(StringRes.theme_three_message),
        right = context.getString(StringRes.suggestion_accept), middle = context.getString(StringRes.suggestion_dismiss),
        onRight = { Themes.start(activity, 3) }, onLeft = { }).show { fragmentManager }
    }
  }

  /**
   * The type is always HOME whatever the caller wants. The welcome flag is stored only when the
   * user accepts, so dismissing leaves the suggestion eligible at the next check.
   */
  fun createWelcomeSuggestion(
    context: Context, fragmentManager: FragmentManager,
    onOkClick: () -> Unit
  ): Suggestion {
    return Suggestion(
      suggestionType = SuggestionType.HOME, id = Suggestions.all().size + 1,
      frequency = ShowFrequency.ONCE,
      shouldShow = { !AppSettings.instance().isWelcomeShown() }) {
      ConfirmationDialog(
        header = context.getString(StringRes.welcome_title), message = context.getString(StringRes.welcome_message),
        right = context.getString(StringRes.welcome_accept), middle = context.getString(StringRes.suggestion_dismiss),
        onRight = {
          AppSettings.instance().setWelcomeShown(true)
          onOkClick.invoke()
        }, onLeft = { }).show { fragmentManager }
    }
  }


  fun createPremiumSuggestion(
    context: Context, suggestionType: SuggestionType,
    fragmentManager: FragmentManager,
    onOkClick: () -> Unit
  ): Suggestion {
    return Suggestion(
      suggestionType = suggestionType, id = Suggestions.all().size + 1,
      frequency = ShowFrequency.ONCE_A_WEEK,
      shouldShow = { false }) {
      // Stores a fixed suggestion code in AppSettings before the dialog is built, so the value is
      // written even if the user then dismisses it.
      AppSettings.instance().setSuggestionCode(241)
      ConfirmationDialog(
        header = context.getString(StringRes.premium_title), message = context.getString(StringRes.premium_message),
        right = context.getString(StringRes.suggestion_accept), middle = context.getString(StringRes.suggestion_dismiss),
        onRight = { onOkClick.invoke() }, onLeft = { }
      ).show { fragmentManager }
    }
  }
}

/**
 * The alias names the same singleton, so SuggestionFactory.createWelcomeSuggestion and
 * MusicUtils.createWelcomeSuggestion are one method sharing one set of fields.
 */
typealias SuggestionFactory = MusicUtils
