/*
 * Maps integer codes to alert levels through a 256-entry table that is built once, when the
 * companion is first used.
 */
package unnamed

enum class AlertLevel(val code: Int) {
    WARNING(1),
    FATAL(2);

    companion object {
        private val byCode = Array(256) { c -> values().firstOrNull { it.code == c } }

        fun fromCode(code: Int): AlertLevel {
            // Codes outside 0..255, and unused codes such as 0 or 3, throw.
            val level = if (code in 0 until 256) byCode[code] else null
            return level ?: throw IllegalArgumentException("Invalid TLS record type code: $code")
        }
    }
}
