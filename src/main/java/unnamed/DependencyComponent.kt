package unnamed

typealias DependencyComponent = org.koin.core.component.KoinComponent
