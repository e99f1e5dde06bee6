/*
 * Forwards Koin application building, with the declaration unchanged, to whatever runtime
 * AppRuntime.current() returns.
 */
package unnamed

import org.koin.core.KoinApplication

public fun buildApp(appDeclaration: KoinApplication.() -> Unit): KoinApplication {
    return AppRuntime.current().buildApp(appDeclaration)
}
