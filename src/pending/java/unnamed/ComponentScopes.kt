package unnamed

import android.content.ComponentCallbacks

/**
 * Checks are made in order: the Koin scope component first, then KoinComponent, then the global
 * root scope as a fallback.
 */
val ComponentCallbacks.scopeOf: DiScope
    get() {
        return if (this is org.koin.android.scope.a) {
            h()
        } else if (this is KoinComponent) {
            koinContext().koin.rootScope
        } else {
            GlobalContext.instance.get().koin.rootScope
        }
    }
