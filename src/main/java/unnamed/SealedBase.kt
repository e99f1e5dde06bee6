/*
 * Defines a sealed StateBase subtype whose only case is the singleton SealedBaseIdle.
 */
package unnamed

sealed class SealedBase : StateBase() {
    object SealedBaseIdle : SealedBase()
}
