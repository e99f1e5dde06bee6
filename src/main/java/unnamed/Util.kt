/*
 * Builds a resource cache key from a configuration: day and night give different values, and all
 * other uiMode bits are ignored.
 */
package unnamed

import android.content.res.Configuration

object Util {
    /** The night mode part of a configuration: resources that differ by it get different keys. */
    fun configurationKey(configuration: Configuration): Int =
        configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
}
