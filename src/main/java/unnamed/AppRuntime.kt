/*
 * Starts Koin in the platform's default context through buildApp; current() wraps that context in
 * a new AppRuntime on every call.
 */
package unnamed

import org.koin.core.KoinApplication
import org.koin.core.context.KoinContext
import org.koin.mp.KoinPlatformTools

class AppRuntime private constructor(private val context: KoinContext) {
    fun buildApp(appDeclaration: KoinApplication.() -> Unit): KoinApplication =
        context.startKoin(appDeclaration)

    companion object {
        fun current(): AppRuntime = AppRuntime(KoinPlatformTools.defaultContext())
    }
}
