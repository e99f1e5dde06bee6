package unnamed

import android.content.ComponentCallbacks

object ComponentScopes {
/**
 * Checks are made in order: the Koin scope component first, then KoinComponent, then the global
 * root scope as a fallback.
 */
fun scopeOf(callbacks: ComponentCallbacks): DiScope = with(callbacks) {
        return if (this is org.koin.android.scope.a) {
            h()
        } else if (this is KoinComponent) {
            koinContext().koin.rootScope
        } else {
            GlobalContext.instance.get().koin.rootScope
        }
    }
}
