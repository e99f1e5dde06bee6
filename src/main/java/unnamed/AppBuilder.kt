package unnamed

import org.koin.core.KoinApplication as App
import org.koin.core.KoinApplication as AppHandle

/**
 * Delegates to whichever AppRuntime is current when this is called.
 */
public fun buildApp(appDeclaration: App.() -> Unit): AppHandle {
    return AppRuntime.current().buildApp(appDeclaration)
}
