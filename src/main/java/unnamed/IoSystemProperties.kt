/*
 * Reads an integer JVM system property under the io.ktor.utils.io. prefix, falling back to the
 * default when it is absent, non-numeric or access is denied.
 */
package unnamed

internal object IoSystemProperties {
    fun getIntProperty(name: String, defaultValue: Int): Int {
        try {
            val value = System.getProperty("io.ktor.utils.io.$name")
            val intValue = value?.toIntOrNull()
            return intValue ?: defaultValue
        } catch (e: SecurityException) {
        }
        return defaultValue
    }
}
