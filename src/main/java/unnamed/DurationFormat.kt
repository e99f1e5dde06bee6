package unnamed

/**
 * A position in milliseconds as "mm:ss"; from an hour on, showHours or isSeconds keep the seconds
 * ("hh:mm:ss"), otherwise it reads "hh:mm".
 */
fun Int.formatDuration(showHours: Boolean = false, isSeconds: Boolean = false): String =
    MediaUtils.formatDuration(toLong(), displayHours = showHours || isSeconds)
