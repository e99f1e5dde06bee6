/*
 * Joins class name, qualifier value or empty, and scope qualifier with colons.
 */
package unnamed

import kotlin.reflect.KClass

internal object InstanceKeys {
    fun buildInstanceKey(clazz: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier) =
        clazz.getName() + ":" + (qualifier?.value ?: "") + ":$scopeQualifier"
}
