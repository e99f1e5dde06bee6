package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    const val PATTERN = "yyyy-MM-dd HH:mm:ss"

    fun now(): Long = System.currentTimeMillis()

    fun formatDate(time: Long = now()): String = SimpleDateFormat(PATTERN, Locale.US).format(Date(time))
}

/**
 * The time in milliseconds of a text written by [DateUtils.formatDate]; 0 when it can't be read.
 */
fun parseDate(text: String?): Long =
    text?.let { runCatching { SimpleDateFormat(DateUtils.PATTERN, Locale.US).parse(it)?.time }.getOrNull() } ?: 0L
