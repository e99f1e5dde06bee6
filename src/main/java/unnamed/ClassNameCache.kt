package unnamed

import kotlin.reflect.KClass

/**
 * Caches class names computed by the platform helpers.
 */
val cache: MutableMap<KClass<*>, String> =
    PlatformHelpers.newMap<KClass<*>, String>()

/**
 * A cache miss computes the name and stores it. Later calls for the same class reuse the stored
 * name.
 */
fun KClass<*>.getName(): String {
    return cache[this] ?: computeName()
}

fun KClass<*>.computeName(): String {
    val name = PlatformHelpers.className(this)
    cache[this] = name
    return name
}
