package unnamed

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import coil.target.Target
import java.util.Locale
import java.util.concurrent.TimeUnit

object MediaUtils {

  fun albumArtUri(albumId: Long): Uri =
    ContentUris.withAppendedId(
      Uri.parse("content://media/external/audio/albumart"),
      albumId,
    )

  fun audioUri(id: Long): Uri =
    ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)

  /**
   * Hours appear only at 60 minutes or more; below that the output is minutes and seconds, e.g.
   * 3725000 ms with displayHours gives "01:02:05", without it "01h:02m".
   */
  fun formatDuration(duration : Long, displayUnits : Boolean = false, displayHours : Boolean = false) : String {
    return try {
      val minutePattern = if (displayUnits) "%02dm:%02ds" else "%02d:%02d"
      val hours = TimeUnit.MILLISECONDS.toHours(duration)
      val minutes = TimeUnit.MILLISECONDS.toMinutes(duration)
      val seconds = TimeUnit.MILLISECONDS.toSeconds(duration)
      when {
        // Minutes are the whole total, so seconds subtract whole minutes: 125000 ms gives 2 and
        // 125-120 = 5, "02:05".
        minutes < 60 -> {
          String.format(
            Locale.getDefault(),
            minutePattern,
            minutes,
            seconds - TimeUnit.MINUTES.toSeconds(minutes),
          )
        }
        displayHours -> String.format(
          Locale.ENGLISH,
          "%02d:%02d:%02d",
          hours,
          minutes - TimeUnit.HOURS.toMinutes(hours),
          seconds - TimeUnit.MINUTES.toSeconds(minutes),
        )
        else -> String.format(
          Locale.ENGLISH,
          "%02dh:%02dm",
          hours,
          minutes - TimeUnit.HOURS.toMinutes(hours),
        )
      }
    } catch (e: Exception) {
      // Any formatting failure is logged and yields an empty string instead of throwing.
      Logger.logException(e)
      ""
    }
  }

  fun loadAlbumArt(albumId: Long, context: Context, placeholder: Boolean, onDone: (Bitmap?) -> Unit) {
    // The placeholder bitmap is built before the request is enqueued, even when it is not
    // requested.
    val placeholderBitmap = 
      ContextCompat
        .getDrawable(context, R.drawable.ic_song)
        ?.toBitmap()

    val target =
      object : Target {
        override fun onStart(placeholder: Drawable?) { }
        override fun onSuccess(result: Drawable) {
          val albumArt = result.toBitmap()
          onDone(albumArt)
        }
        // Falls back to the bundled song icon only when a placeholder was requested
        override fun onError(error: Drawable?) {
          // With placeholder false, or the icon missing, onDone gets null.
          onDone(if (placeholder) placeholderBitmap else null)
        }
      }

    ImageLoaders
      .imageLoader(context)
      .enqueue(
        ImageRequestBuilder(context)
          .data(albumArtUri(albumId))
          .target(target)
          .build()
      )
  }
}
