/*
 * Returns the charset's canonical name, exactly as Charset.name() reports it.
 */
package unnamed

import java.nio.charset.Charset

object CharsetUtils {
    fun nameOf(charset: Charset): String = charset.name()
}
