/*
 * Stateless helpers grouped in one singleton for bitmap processing, gradient drawables, locale
 * switching, MediaStore lookups, JSON handling, and date and duration arithmetic. Most methods
 * stand alone and only pass data through their arguments and return values. Some call each other:
 * createShareIntent relies on getFileUri, createAnimatedGradient relies on rotateLeft and
 * createGradient, and daysBetween relies on toLocalDate2. The only mutable state is the enabled
 * flag, which is shared process-wide through getEnabled and setEnabled. Failures are mostly logged
 * and turned into null, empty strings or the unchanged input rather than being rethrown.
 */
package unnamed

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.LocaleList
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.createBitmap
import androidx.core.graphics.toColorInt
import androidx.core.net.toUri
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Type
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield
import org.jaudiotagger.audio.AudioFileIO

object AppUtils {
    /**
     * Process-wide flag that is only read and written through getEnabled and setEnabled; it has no
     * effect inside this object.
     */
    private var enabled = false

    fun hideKeyboard(activity: Activity) {
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        val view: View? = activity.currentFocus
        if (view != null) {
            val imm: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun getEnabled(): Boolean {
        return enabled
    }

    fun isNetworkConnected(context: Context): Boolean {
        val cm: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returns true as soon as any reported network is CONNECTED, whatever its type; an empty
        // list gives false.
        for (ni in cm.allNetworkInfo) if (ni.state === NetworkInfo.State.CONNECTED) return true

        return false
    }

    fun isSameDay(date1: Date, date2: Date): Boolean {
        val cal1: Calendar = Calendar.getInstance()
        val cal2: Calendar = Calendar.getInstance()

        cal1.time = date1
        cal2.time = date2
        
        // Both dates are read in the default time zone, so the same instant can count as a
        // different day on devices in other zones.
        return cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR] && cal1[Calendar.YEAR] == cal2[Calendar.YEAR]
    }
    /**
     * Shifts the array left by one in place and returns that same array, for example [1, 2, 3]
     * becomes [2, 3, 1]; an empty array throws from first().
     */
    fun rotateLeft(intArray: IntArray): IntArray {
        val first = intArray.first()
        for (i in 0 until intArray.size - 1) {
            intArray[i] = intArray[i + 1]
        }
        intArray[intArray.size - 1] = first
        return intArray
    }

    fun openAppInStore(activity: Activity) {
        try {
            // The market scheme is tried first, and any failure, such as no app handling it, falls
            // back to the web page for the same package id.
            activity.startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=${activity.packageName}".toUri()))
        } catch (e: Exception) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=${activity.packageName}".toUri()))
        }
    }

    fun toJson(obj: Any?): String {
        // A new Gson is built on every call, so there is no shared serializer configuration.
        return Gson().toJson(obj)
    }

    fun scaleBitmap(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        return try {
            val width = bm.width
            val height = bm.height

            // The scale factors are target over source per axis, for example 200x100 to 100x100
            // gives 0.5 and 1.0, so the aspect ratio is not kept.
            val scaleWidth = newWidth.toFloat() / width
            val scaleHeight = newHeight.toFloat() / height

            val matrix = Matrix()
            matrix.postScale(scaleWidth, scaleHeight)

            val resizedBitmap: Bitmap =
                Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
            resizedBitmap
        } catch (ex: Exception) {
            // On any failure the original bitmap is returned unchanged, so callers cannot tell
            // whether scaling happened.
            ex.printStackTrace()
            bm
        }

    }

    fun getRoundedBitmap(raw: Bitmap, cornerRadius: Float): Bitmap {
        val srcWidth: Int = raw.width
        val srcHeight: Int = raw.height
        val result = createBitmap(srcWidth, srcHeight)
        val c = Canvas(result)
        // Clears the new bitmap to fully transparent so that the corners outside the rounded rect
        // stay empty.
        c.drawARGB(0, 0, 0, 0)
        val p = Paint()
        p.isAntiAlias = true
        // The black fill only serves as a mask; under SRC_IN the source pixels are kept only where
        // this rect has set alpha, and its colour never shows.
        p.color = "#000000".toColorInt()
        val src = Rect(0, 0, srcWidth, srcHeight)
        c.drawRoundRect(RectF(src), cornerRadius, cornerRadius, p)
        p.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        c.drawBitmap(raw, src, src, p)
        return result
    }

    fun saveBitmapAsJpeg(bmp: Bitmap, outputPath: File) {
        val out = FileOutputStream(outputPath)
        // Quality 100 is the maximum JPEG quality, and any transparency is lost in the JPEG
        // format.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, out)
        out.flush()
        out.close()
    }

    fun setEnabled(b: Boolean) {
        enabled = b
    }

    fun setLanguage(baseContext: Context, languageCode: String) {
        val locales: LocaleList = LocaleList.getDefault()
        val systemLanguage = locales.get(0).language

        // The first time no language is stored, the system language is saved and used instead of
        // languageCode; after that languageCode is always used.
        val selectedLanguage = if (AppSettings.getInstance().getLanguage().isEmpty() && !systemLanguage.isNullOrEmpty()) {
             AppSettings.getInstance().setLanguage(systemLanguage ?: "")
             systemLanguage
        } else languageCode

        Logger.log("Language:: System: ${systemLanguage} :: ${baseContext.resources.configuration.locale} - $languageCode")

        // The check compares whole locales, so a current locale of en_US does not equal
        // Locale("en") and the update still runs.
        if (baseContext.resources.configuration.locale == Locale(selectedLanguage)) {
            return
        }
        val res: Resources = baseContext.resources
        val conf: Configuration = res.configuration
        val newLocale = Locale(selectedLanguage)
        // Both the JVM default locale and the resources configuration are changed, so string
        // lookups and locale-aware formatting follow the new language.
        Locale.setDefault(newLocale)
        conf.locale = newLocale
        res.updateConfiguration(conf, res.displayMetrics)
    }

    fun fromJsonAsync(value: String, type: Type, onComplete: (Any?) -> Unit) {
        CoroutineRunner.runAsync {
            var data: Any?
            try {
                // A parse failure of any kind is passed to onComplete as null, so the callback
                // gets null both for invalid JSON and for literal null input.
                data = Gson().fromJson(value, type)
            } catch (ex: Exception) {
                ex.printStackTrace();
                data = null
            }
            // The callback runs inside the CoroutineRunner.runAsync block, so it is called on
            // whatever context that runner uses, and the caller must cast the result to the
            // requested type.
            onComplete(data)
        }
    }

    fun isPointInView(view: View?, x: Int, y: Int): Boolean {
        if (view == null) return false
        // Translations are rounded to the nearest pixel
        val translationX = (view.translationX + 0.5f).toInt()
        val translationY = (view.translationY + 0.5f).toInt()

        // View left, right, top and bottom are relative to the parent, so x and y must be in the
        // parent's coordinates; for example, a translationX of 2.6 becomes (3.1).toInt() = 3.
        val left = view.left + translationX
        val right = view.right + translationX
        val top = view.top + translationY
        val bottom = view.bottom + translationY

        // Both edges are inclusive on each axis, so a point exactly on the right or bottom edge
        // counts as inside.
        return x in left..right && y >= top && y <= bottom
    }

    fun scaleToFit(bitmap: Bitmap?, targetWidth: Int, targetHeight: Int): Bitmap? {
        if (bitmap == null) return null

        val srcWidth = bitmap.width
        val srcHeight = bitmap.height

        // Taking the larger ratio makes the image cover the target (a centre crop); for example, a
        // 100x50 source into 50x50 gives ratios 0.5 and 1.0, so the scale is 1.0.
        val scale = (targetWidth.toFloat() / srcWidth).coerceAtLeast(
            targetHeight.toFloat() / srcHeight
        )

        val scaledWidth = srcWidth * scale
        val scaledHeight = srcHeight * scale
        // The overflow is split evenly, so in the 100x50 case left is -25 and the canvas clips 25
        // px from each side.
        val left = (targetWidth - scaledWidth) / 2
        val top = (targetHeight - scaledHeight) / 2
        val scaledDstRect = RectF(
            left,
            top,
            scaledWidth + left,
            scaledHeight + top
        )
        val scaledBitmap = createBitmap(targetWidth, targetHeight, bitmap.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(scaledBitmap)
        canvas.drawBitmap(bitmap, null, scaledDstRect, null)
        return scaledBitmap;
    }

    fun overlayAlpha(bitmap: Bitmap?, alpha: Int): Bitmap? {
        if (bitmap == null) return null
        // Works on a mutable ARGB_8888 copy, so the input bitmap is not changed.
        val overlay = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(overlay)
        // Paints black with the given alpha (0 to 255) over the copy, darkening it; 0 leaves it
        // unchanged.
        canvas.drawARGB(alpha, 0, 0, 0)
        return overlay
    }

    fun toDrawable(context: Context, cover: Bitmap?): Drawable {
        return BitmapDrawable(context.resources, cover)
    }

    fun saveBitmapToCache(
        context: Context,
        bitmap: Bitmap?
    ): File? {
        if (bitmap == null) return null

        val cacheDir = context.cacheDir
        // A fixed file name means each call overwrites the previous cached image.
        val file = File(cacheDir, "wallpaper_bg.png")

        file.createNewFile()
        val fos = FileOutputStream(file)

        try {
            val bao = ByteArrayOutputStream()
            // PNG is lossless, so the quality value 0 is ignored. The image is compressed into
            // memory first and then written in one block.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, bao)

            fos.write(bao.toByteArray())

        } catch (e: Exception) {
            // A compression failure is only logged, and the file is still returned, possibly
            // empty.
            Logger.logException(e)
        } finally {
            fos.flush()
            fos.close()
        }

        return file
    }

    fun toLocalDate2(date: Date): LocalDate {
        // Converts in the system default zone, so the same Date can map to different local dates
        // on different devices.
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
    }

    fun repeatWithDelay(
        delay: kotlin.time.Duration,
        times: Int = Int.MAX_VALUE,
        onTick: (Int) -> Unit,
    ): kotlinx.coroutines.Job {
        return CoroutineRunner.launchJob {
            // The first tick comes after one full delay; index counts from 0, and the default
            // count effectively repeats until the returned Job is cancelled.
            repeat(times) { index ->
                yield()
                // delay is cancellable, so cancelling the Job stops the loop between ticks.
                delay(delay)
                onTick(index)
            }
        }
    }

    fun invertColors(src: Bitmap): Bitmap {
        // Each RGB row maps a channel c to 255 - c while alpha passes through unchanged, for
        // example red 32 becomes 223.
        val matrix = ColorMatrix(
            floatArrayOf(
                -1f, 0f, 0f, 0f, 255f,
                0f, -1f, 0f, 0f, 255f,
                0f, 0f, -1f, 0f, 255f,
                0f, 0f, 0f, 1f, 0f
            )
        )

        val filter = ColorMatrixColorFilter(matrix)

        // Create a mutable bitmap
        val out: Bitmap = createBitmap(src.width, src.height)
        val canvas = Canvas(out)
        val paint = Paint()
        paint.colorFilter = filter
        canvas.drawBitmap(src, 0f, 0f, paint)
        return out
    }

    fun createShareIntent(relativePath: String, context: Context): Intent? {
        return try {
            val sharingIntent: Intent = Intent().setAction(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_STREAM, getFileUri(context, File(relativePath)))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .setType("audio/*")
            sharingIntent
        } catch (e: Exception) {
            Logger.logException(e)
            null
        }
    }

    fun decodeResourceBitmap(context: Context, resId: Int): Bitmap {
        return BitmapFactory.decodeResource(context.resources, resId)
    }

    fun drawableToBitmap(drawable: Drawable): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            // A BitmapDrawable's own bitmap is returned directly instead of being redrawn.
            if (drawable is BitmapDrawable && drawable?.bitmap != null) {
                return drawable?.bitmap
            }

            // Drawables without an intrinsic size, such as plain colours, report -1, so they are
            // rendered into a 1x1 bitmap.
            bitmap = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
                Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
            } else {
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            }

            val canvas = Canvas(bitmap)
            // setBounds changes the drawable passed in, which affects any other place it is drawn.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        } catch (ex: Exception) {
            // If drawing fails after the bitmap was created, that bitmap is still returned,
            // possibly blank; if creation failed, null is returned.
            Logger.logException(ex)
        }

        return bitmap
    }

    fun resourceToBitmap(context: Context?, resourceId: Int): Bitmap {
        // The ImageView is used only to resolve the resource into a Drawable.
        val imageView = ImageView(context);
        imageView.setImageResource(resourceId);
        val drawable = imageView.drawable
        // The drawable must have a positive intrinsic width and height, because createBitmap
        // rejects zero or negative sizes.
        val bitmap = createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap;
    }

    fun createAnimatedGradient(vararg colors: Int): AnimationDrawable {
        val drawable = AnimationDrawable()
        val frameDuration = 5000 // 5 seconds duration per frame in milliseconds

        // 1. Configuration
        // exitFadeDuration: Determines how long the crossfade transition takes (e.g., fading from Red to Green)
        drawable.setExitFadeDuration(frameDuration)

        // 2. Add the first state (Initial State)
        // We start with the colors exactly as they were passed in
        val firstGradient = createGradient(
            GradientDrawable.Orientation.TL_BR,
            *colors
        )
        drawable.addFrame(firstGradient, frameDuration)

        // 3. Loop to create the "Rotation" frames
        // The colors are shifted once per color, so the last frame returns to the start.
        // This creates the illusion of the colors "moving" along the path.
        for (i in colors) {
            // rotateLeft changes the local colors array in place. Because the spread operator
            // passes a copy to createGradient, earlier frames keep their own order.
            rotateLeft(colors)
            val gradient = createGradient(
                GradientDrawable.Orientation.TL_BR,
                *colors
            )
            drawable.addFrame(gradient, frameDuration)
        }

        return drawable
    }
    private fun getCurrentTimeMillis(): Long = Calendar.getInstance().timeInMillis

    fun daysBetween(before: Date, after: Date): Long {
        val start: LocalDate = toLocalDate2(before)
        val end: LocalDate = toLocalDate2(after)
        // Counts calendar days in the system zone, not 24-hour spans: 23:00 on one day to 01:00
        // the next gives 1, and an earlier after gives a negative result.
        return ChronoUnit.DAYS.between(start, end)
    }

    fun loadFont(context: Context, fontRes: Int): Typeface? {
        return try {
            // A missing or unloadable font is logged and gives null instead of an exception.
            ResourcesCompat.getFont(context, fontRes)
        } catch (ex: Exception) {
            Logger.logException(ex)
            null
        }
    }

    fun createGradient(orientation: GradientDrawable.Orientation?, vararg colors: Int): GradientDrawable {
        val gd = GradientDrawable(orientation, colors)
            try {
                // A failure to set dithering is ignored, so the gradient is still returned without
                // it.
                gd.setDither(true)
            } catch (ex: Exception) {
            }
        return gd
    }

    fun getLocalIpAddress(): String? {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            // Interfaces and addresses are walked in enumeration order, and the inline forEach
            // lets return exit getLocalIpAddress with the first non-loopback IPv4 address.
            interfaces.asSequence().forEach { networkInterface ->
                networkInterface.inetAddresses.asSequence().forEach { address ->
                    if (!address.isLoopbackAddress && address is Inet4Address) {
                        return address.hostAddress
                    }
                }
            }
        } catch (ex: SocketException) {
        }
        // Returns an empty string, not null, when no such address exists or enumeration throws
        // SocketException.
        return ""
    }

    fun extractAlbumArt(music: MusicTrack): Bitmap? {
        return try {
            val file = File(music.relativePath) // Your audio file path
            val audioFile = AudioFileIO.read(file)
            // The OrDefault variant gives an empty tag for untagged files, so firstArtwork is null
            // instead of throwing.
            val tag = audioFile.tagOrCreateAndSetDefault
            val artwork = tag.firstArtwork

            if (artwork != null) {
                val imageData = artwork.binaryData
                // decodeByteArray yields null for image data it cannot decode; any other error
                // also ends in null.
                BitmapFactory.decodeByteArray(imageData, 0, imageData.size)
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    fun formatDuration(milliseconds: Int): String {
        // Integer division drops sub-second parts. For example, 3,725,000 ms is 3725 s, which is
        // 62 min 5 s, and formats as "1:02:05".
        val totalSeconds = milliseconds / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60

        return if (minutes < 60) {
            // Under an hour only the seconds are padded, so 65,000 ms gives "1:05".
            String.format(Locale.getDefault(), "%01d:%02d", minutes, seconds)
        } else {
            val hours = minutes / 60
            val remainingMinutes = minutes % 60
            String.format(Locale.getDefault(), "%d:%02d:%02d", hours, remainingMinutes, seconds)
        }
    }


    fun getRealPathFromUri(context: Context, contentUri: Uri): String {
        var cursor: Cursor? = null
        var result = ""

        try {
            val proj = arrayOf(MediaStore.Audio.Media.DATA)
            cursor = context.contentResolver.query(contentUri, proj, null, null, null)
            val columnIndex : Int? = cursor?.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
            // If the cursor has no rows, the isNull call below throws; that is caught, and the
            // result stays "".
            cursor?.moveToFirst()
            if (cursor != null && !cursor.isNull(columnIndex ?: -1)) {
                result = cursor.getString(columnIndex ?: -1) ?: "";
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            cursor?.close()
        }
        return result;
    }
    fun getScreenSize(activity: Activity): IntArray {
        val metrics = DisplayMetrics()
        // On this branch the window bounds minus navigation bar and cutout insets are used; insets
        // are read ignoring visibility, so hidden bars are still subtracted.
        if (StorageState.isApi30OrAbove()) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val windowInsets = windowMetrics.windowInsets
            val insets = windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout()
            )

            val insetsWidth = insets.right + insets.left
            val insetsHeight = insets.top + insets.bottom

            val bounds = windowMetrics.bounds
            val legacySize = android.util.Size(
                bounds.width() - insetsWidth,
                bounds.height() - insetsHeight
            )
            return intArrayOf(
                legacySize.width,
                legacySize.height
            );

        } else {
            // On the other branch the display metrics are used as they are. Both branches return
            // [width, height].
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            val height = metrics.heightPixels;
            val width = metrics.widthPixels;
            return intArrayOf(
                width,
                height
            );
        }
    }

    @ColorInt
    fun getThemePrimaryColor(context: Context, @ColorInt default: Int): Int {
        try {
            val packageName = context.packageName;
            var returnValue = 0;
            try {
                val packageContext =
                    context.createPackageContext(packageName, 0)
                val applicationInfo =
                    context.packageManager.getApplicationInfo(packageName, 0)
                // Applies the application theme from the manifest to a fresh package context, so
                // the colour comes from that theme and not from the calling context's theme.
                packageContext.setTheme(applicationInfo.theme)
                val theme = packageContext.theme
                val ta = theme.obtainStyledAttributes(
                    intArrayOf(android.R.attr.colorPrimary)
                )
                // default is used only when the theme lacks colorPrimary.
                returnValue = ta.getColor(0, default)
                ta.recycle()
            } catch (v: PackageManager.NameNotFoundException) {
                Logger.logException(v)
            }
            return returnValue
        } catch (ex: Exception) {
            Logger.logException(ex)
        }
        return Color.BLACK;
    }
    fun createGradientDrawable(
        orientation: GradientDrawable.Orientation? = GradientDrawable.Orientation.TOP_BOTTOM,
        cornerRadius: Float = 0f,
        useLevel: Boolean = false,
        level: Int = 0,
        colors: IntArray
    ): GradientDrawable {
        // With the default arguments the result is a plain top-to-bottom gradient with square
        // corners.
        return GradientDrawable(orientation, colors).apply {
            this.cornerRadius = cornerRadius
            this.setUseLevel(useLevel)
            this.setLevel(level)
        }
    }

    fun getFileUri(context: Context, file: File): Uri? {
        // Finds the audio MediaStore row whose stored path equals the file's absolute path, and
        // builds a content Uri from its _ID.
        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Audio.Media._ID),
            MediaStore.Audio.Media.DATA + "=?", arrayOf(file.absolutePath), null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0))
            }
        }
        // Also reached when the query returns no cursor or no matching row, for example a file
        // that is not indexed.
        return null
    }
}
