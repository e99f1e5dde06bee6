/*
 * Picks the Koin container: a KoinComponent's own, or else the global context's.
 */
package unnamed

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import android.content.ComponentCallbacks

fun ComponentCallbacks.getKoinScope(): Koin = when (this) {
    is KoinComponent -> this.getKoin()
    else -> GlobalContext.get()
}
