/*
 * Formats and parses dates with a new US-locale SimpleDateFormat on every call, so no formatter
 * instance is shared between callers, and builds an unpadded hours:minutes:seconds span. The
 * top-level functions and Date extensions only forward to the object.
 */
package unnamed

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates as text in a given pattern, and the time left until a date as "h:m:s". */
object DateFormats {
    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(date)

    /**
     * Only ParseException becomes null; an invalid pattern's IllegalArgumentException propagates.
     */
    fun parse(text: String, pattern: String): Date? =
        try {
            SimpleDateFormat(pattern, Locale.US).parse(text)
        } catch (e: ParseException) {
            null
        }

    /** Hours, minutes and seconds from [from] to [to]; each part turns negative once [to] has passed. */
    fun difference(from: Date, to: Date): String {
        // Integer division truncates toward zero, so 3665 s gives "1:1:5" while -65 s gives
        // "0:-1:-5".
        val seconds = (to.time - from.time) / 1000
        return "${seconds / 3600}:${seconds / 60 % 60}:${seconds % 60}"
    }
}

fun formatDate(date: Date, pattern: String): String = DateFormats.format(date, pattern)

fun parseDate(text: String, pattern: String): Date? = DateFormats.parse(text, pattern)

fun Date.formatTimeDifference(to: Date): String = DateFormats.difference(this, to)

fun Date.formatElapsed(to: Date): String = DateFormats.difference(this, to)
