/*
 * Creates ConcurrentHashMap instances typed as MutableMap and returns a KClass's Java binary name,
 * which puts $ before nested class names.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

object PlatformHelpers {
    fun <K : Any, V : Any> newMap(): MutableMap<K, V> = ConcurrentHashMap()

    fun className(kClass: KClass<*>): String = kClass.java.name
}
