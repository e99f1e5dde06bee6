/*
 * Groups small formatting helpers: durations go to MediaUtils with hours shown, byte counts are
 * scaled to a unit, and asset copying reports success as a Boolean instead of throwing.
 */
package unnamed

import android.content.Context
import java.io.File
import java.io.IOException
import java.util.Locale

/**
 * Text for durations and file sizes, the audio file name check, and copying packaged assets to
 * files.
 */
object DurationFormatter {
    enum class SizeUnit(val bytes: Long, val label: String) {
        B(1L, "B"),
        KB(1L shl 10, "KB"),
        MB(1L shl 20, "MB"),
        GB(1L shl 30, "GB"),
        AUTO(0L, "")
    }

    /**
     * Needs at least one character before the dot and the extension at the end, in any case:
     * "Song.MP3" matches, ".mp3" does not.
     */
    private val AUDIO_PATTERN = Regex(
        ".+\\.(mp3|m4a|aac|flac|wav|ogg|oga|opus|wma|amr|mid|midi|mka|3gp|alac|aiff?)$",
        RegexOption.IGNORE_CASE
    )

    fun audioPattern(): Regex = AUDIO_PATTERN

    /** Duration in milliseconds as minutes and seconds, with hours from one hour up. */
    fun format(duration: Long): String = MediaUtils.formatDuration(duration, displayHours = true)

    /** Size in bytes; AUTO picks the largest unit that keeps the value at 1 or more. */
    fun format(bytes: Long, unit: SizeUnit): String {
        // AUTO's zero is never used as a divisor, since it resolves to a real unit: 1536 bytes
        // picks KB and prints "1.50 KB"; anything under 1024, negatives too, prints in bytes.
        val target = if (unit != SizeUnit.AUTO) unit else
            listOf(SizeUnit.GB, SizeUnit.MB, SizeUnit.KB).firstOrNull { bytes >= it.bytes } ?: SizeUnit.B
        return if (target == SizeUnit.B) "$bytes ${target.label}"
        else String.format(Locale.getDefault(), "%.2f %s", bytes.toDouble() / target.bytes, target.label)
    }

    /** Copies an asset over the destination file; false when the asset can't be read or written. */
    fun copyAsset(context: Context, assetPath: String, destination: File): Boolean {
        return try {
            context.assets.open(assetPath).use { input ->
                destination.outputStream().use { output -> input.copyTo(output) }
            }
            true
        } catch (e: IOException) {
            Logger.logError(e)
            false
        }
    }
}
