/*
 * Top-level shortcuts that forward debug messages and caught exceptions to Logger.
 */
package unnamed

fun logDebug(message: Any?) = Logger.logDebug(message)

/** A failure that is caught and written to the log rather than thrown on. */
fun Exception.report() = Logger.error(this)
