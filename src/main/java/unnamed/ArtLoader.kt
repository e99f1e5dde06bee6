/*
 * Every load goes through load, which asks the image loader for a software bitmap and passes it,
 * or null, to a callback. A background takes that bitmap, or an 8×8 dark grey fill, scales it down
 * and blurs it through CoroutineRunner, then hands over the blurred drawable together with the
 * unblurred bitmap. Calling initialize first makes requests use the application's loader.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import com.google.android.renderscript.Toolkit
import coil.request.ImageRequest as CoilRequest

/**
 * Loads album art as bitmaps for the widgets and as blurred screen backgrounds for the player.
 */
object ArtLoader {

    /**
     * Set by initialize; load uses the caller's context instead while this is null.
     */
    private var appContext: Context? = null

    fun initialize(context: Context) {
        appContext = context.applicationContext
        ImageLoaders[context]
    }

    /** Loads data (a uri, file or url) as a software bitmap; onDone gets null when there is none. */
    fun load(context: Context, data: Any?, onDone: (Bitmap?) -> Unit) {
        // A null source is reported as null at once, with no request made.
        if (data == null) {
            onDone(null)
            return
        }
        // allowHardware(false) keeps the result in software memory, where its pixels can be read
        // and copied for blurring.
        val request = CoilRequest.Builder(context)
            .data(data)
            .allowHardware(false)
            .target(
                onSuccess = { onDone(it.toBitmap()) },
                onError = { onDone(null) },
            )
            .build()
        ImageLoaders[appContext ?: context].enqueue(request)
    }

    /**
     * Loads the art at uri (a dark grey one when there is none, whose palette gives light text on
     * dark cards), cropped to the screen and blurred, and hands over the background drawable and
     * the bitmap it shows.
     */
    fun loadBackground(activity: Activity, uri: Any?, onReady: (Drawable, Bitmap) -> Unit) {
        load(activity, uri) { art ->
            loadBackgroundFromBitmap(activity, art ?: Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF212121.toInt()) }, onReady)
        }
    }

    fun loadBackgroundFromDrawable(activity: Activity, drawable: Drawable, onReady: (Drawable, Bitmap) -> Unit) {
        // When the drawable gives no bitmap, onReady is never called.
        AppUtils.drawableToBitmap(drawable)?.let { loadBackgroundFromBitmap(activity, it, onReady) }
    }

    private fun loadBackgroundFromBitmap(activity: Activity, bitmap: Bitmap, onReady: (Drawable, Bitmap) -> Unit) {
        CoroutineRunner.runInBackground({
            // For a 1080×2400 screen the bitmap is scaled to fit 270×600; maxOf keeps each side at
            // least 1 on very small screens, and the unscaled bitmap is blurred when scaleToFit
            // gives null.
            val size = AppUtils.getScreenSize(activity)
            // Blurred at a quarter of the screen size; the drawable stretches it back.
            blur(AppUtils.scaleToFit(bitmap, maxOf(size[0] / 4, 1), maxOf(size[1] / 4, 1)) ?: bitmap)
        }, { blurred ->
            onReady(BitmapDrawable(activity.resources, blurred), bitmap)
        })
    }

    /** Blurs through the renderscript toolkit (radius 1 to 25); the source stays as it is. */
    fun blur(source: Bitmap, radius: Int = 8): Bitmap =
        Toolkit.blur(source.copy(Bitmap.Config.ARGB_8888, false), radius.coerceIn(1, 25))
}
