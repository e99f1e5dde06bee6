/*
 * Follows cause links to the deepest throwable, returning this when there is no cause.
 */
package unnamed

internal fun Throwable.rootCause(): Throwable {
    var root = this
    while (true) {
        root = root.cause ?: break
    }
    return root
}
