package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    const val PATTERN = "yyyy-MM-dd HH:mm:ss"

    fun now(): Long = System.currentTimeMillis()

    fun formatDate(time: Long = now()): String = SimpleDateFormat(PATTERN, Locale.US).format(Date(time))
}
