/*
 * Base for builders that grow a primitive array; by default ensureCapacity asks for one slot
 * beyond size.
 */
package unnamed

/**
 * Grows a primitive array as elements are added; build returns a copy trimmed to size.
 */
abstract class PrimitiveArrayBuilder<Array> {
    abstract val size: Int

    abstract fun ensureCapacity(requiredCapacity: Int = size + 1)

    abstract fun build(): Array
}
