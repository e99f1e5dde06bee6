/*
 * Writes and reads timestamps in PATTERN in the device's default time zone. formatDate evaluates
 * its now() default afresh at each call, and parseDate gives 0 both for null text and for text it
 * can't read.
 */
package unnamed

import java.util.Date

object DateUtils {
    const val PATTERN = "yyyy-MM-dd HH:mm:ss"

    fun now(): Long = System.currentTimeMillis()

    fun formatDate(time: Long = now()): String = DateFormats.format(Date(time), PATTERN)
}

/**
 * The time in milliseconds of a text written by [DateUtils.formatDate]; 0 when it can't be read.
 */
fun parseDate(text: String?): Long = text?.let { DateFormats.parse(it, DateUtils.PATTERN)?.time } ?: 0L
