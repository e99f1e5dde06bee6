/*
 * Copies every name and its values from another ktor StringValuesBuilder into this one, and wraps
 * Set equality and hash mixing.
 */
package unnamed

import io.ktor.util.StringValuesBuilder

fun StringValuesBuilder.appendEntries(builder: StringValuesBuilder): StringValuesBuilder {
    for ((name, values) in builder.entries()) {
        appendAll(name, values)
    }
    return this
}

fun areSetsEqual(set1: Set<*>, set2: Set<*>): Boolean = set1 == set2

fun combineSetHash(set: Set<*>, initial: Int): Int = 31 * initial + set.hashCode()
