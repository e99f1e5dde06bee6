/*
 * Forwards any message, null included, to Logger.debug unchanged.
 */
package unnamed

object DebugLog {
    fun log(message: Any?) = Logger.debug(message)
}
