/*
 * A shared, always-empty Ktor Headers object. Every lookup returns null or an empty set, and it
 * reports itself as case-insensitive.
 */
package unnamed

import io.ktor.http.Headers

internal object EmptyHeaders : Headers {
    override val caseInsensitiveName: Boolean get() = true
    override fun getAll(name: String): List<String>? = null
    override fun names(): Set<String> = emptySet()
    override fun isEmpty(): Boolean = true
    override fun entries(): Set<Map.Entry<String, List<String>>> = emptySet()
    override fun toString(): String = "Headers ${entries()}"
}
