package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import coil.request.ImageRequest as CoilRequest

/**
 * Loads album art as bitmaps for the widgets and as blurred screen backgrounds for the player.
 */
object ArtLoader {

    private var appContext: Context? = null

    fun initialize(context: Context) {
        appContext = context.applicationContext
        ImageLoaders[context]
    }

    /** Loads data (a uri, file or url) as a software bitmap; onDone gets null when there is none. */
    fun load(context: Context, data: Any?, onDone: (Bitmap?) -> Unit) {
        if (data == null) {
            onDone(null)
            return
        }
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
     * Loads the art at uri (the app's song icon when there is none), cropped to the screen and
     * blurred, and hands over the background drawable and the bitmap it shows.
     */
    fun loadBackground(activity: Activity, uri: Any?, onReady: (Drawable, Bitmap) -> Unit) {
        load(activity, uri) { art ->
            val bitmap = art ?: ContextCompat.getDrawable(activity, R.drawable.ic_song)?.toBitmap()
            if (bitmap != null) loadBackgroundFromBitmap(activity, bitmap, onReady)
        }
    }

    fun loadBackgroundFromDrawable(activity: Activity, drawable: Drawable, onReady: (Drawable, Bitmap) -> Unit) {
        AppUtils.drawableToBitmap(drawable)?.let { loadBackgroundFromBitmap(activity, it, onReady) }
    }

    private fun loadBackgroundFromBitmap(activity: Activity, bitmap: Bitmap, onReady: (Drawable, Bitmap) -> Unit) {
        CoroutineRunner.runInBackground({
            val size = AppUtils.getScreenSize(activity)
            // Blurred at a quarter of the screen size; the drawable stretches it back.
            blur(AppUtils.scaleToFit(bitmap, maxOf(size[0] / 4, 1), maxOf(size[1] / 4, 1)) ?: bitmap)
        }, { blurred ->
            onReady(BitmapDrawable(activity.resources, blurred), bitmap)
        })
    }

    /** A box blur of the given radius, two passes (rows, then columns); the source stays as it is. */
    fun blur(source: Bitmap, radius: Int = 8): Bitmap {
        val w = source.width
        val h = source.height
        val pixels = IntArray(w * h)
        source.copy(Bitmap.Config.ARGB_8888, false).getPixels(pixels, 0, w, 0, 0, w, h)
        val r = radius.coerceAtMost(maxOf(w, h)).coerceAtLeast(1)
        val rows = boxPass(pixels, w, h, r, 1, w)
        val out = boxPass(rows, h, w, r, w, 1)
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888)
    }

    /** Averages each pixel with its neighbours along lines of length [len], [step] apart, [count] lines [lineStep] apart. */
    private fun boxPass(src: IntArray, len: Int, count: Int, r: Int, step: Int, lineStep: Int): IntArray {
        val dst = IntArray(src.size)
        for (line in 0 until count) {
            val base = line * lineStep
            for (i in 0 until len) {
                var a = 0; var red = 0; var g = 0; var b = 0
                val from = maxOf(0, i - r)
                val to = minOf(len - 1, i + r)
                for (k in from..to) {
                    val c = src[base + k * step]
                    a += c ushr 24; red += (c shr 16) and 0xFF; g += (c shr 8) and 0xFF; b += c and 0xFF
                }
                val n = to - from + 1
                dst[base + i * step] = ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
        return dst
    }
}
