/*
 * A coroutine context element holding one mutable boolean flag, looked up in a context through its
 * companion key.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ContextFlagElement : AbstractCoroutineContextElement(ContextKey) {
    companion object ContextKey : CoroutineContext.Key<ContextFlagElement>

    var active: Boolean = false
}
