/*
 * Shortcuts that send a message to Logger at debug or info level.
 */
package unnamed

object Logging {
    fun logger(message: Any?) = Logger.debug(message)
}

fun logi(message: Any?) = Logger.info(message)
