/*
 * Declares a Koin module of app-wide singletons and a root module that only includes it, each
 * exposed through a getter function.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import siva.app.music7pro.M7App

fun getAppModule(): Module = appModule

private val appModule = module {
    singleOf(::SettingsStore)
    singleOf<EffectsHandler>(::EffectsHandler)
    singleOf(::SleepStateHolder)
    singleOf(::PlayAtRepository)
    single { androidApplication() as M7App }
    // Registered under the EQUALIZER_DATA qualifier, so consumers must ask for it by that name;
    // the flow starts out null.
    single(named("EQUALIZER_DATA")) { MutableStateFlow(null) }
}

fun getRootModule(): Module = rootModule

private val rootModule = module { includes(appModule) }
