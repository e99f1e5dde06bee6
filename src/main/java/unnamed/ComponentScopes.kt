/*
 * Resolves the Koin scope for an Android component: its own scope when it has one, otherwise the
 * root scope of its Koin instance, or else of the global context.
 */
package unnamed

import android.content.ComponentCallbacks
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

object ComponentScopes {
@OptIn(KoinInternalApi::class)
fun scopeOf(callbacks: ComponentCallbacks): Scope = with(callbacks) {
        return if (this is AndroidScopeComponent) {
            scope
        } else if (this is KoinComponent) {
            getKoin().scopeRegistry.rootScope
        } else {
            GlobalContext.get().scopeRegistry.rootScope
        }
    }
}
