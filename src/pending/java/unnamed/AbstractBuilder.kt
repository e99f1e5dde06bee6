/*
 * Sealed base type that extends fv0 and wt and narrows E0's return type to AbstractBuilder.
 */
package unnamed

sealed class AbstractBuilder : fv0(), wt {

    abstract override fun E0(): AbstractBuilder
}
