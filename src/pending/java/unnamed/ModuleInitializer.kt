/*
 * At construction, sends the sink one StateEvent built from the module's mode and key, unless the
 * sink is the default sentinel.
 */
package unnamed

class ModuleInitializer(configuration: AppConfiguration, module: ModuleContext) : BaseInitializer(configuration, module, null) {
    init {
        this.dispatchStartup()
    }

    public final fun dispatchStartup() {
        // The default sink gets no startup event
        if (sink == DefaultSentinel.instance()) {
            return
        }

        val event: StateEvent = StateEvent(module.mode(), module.key())
        sink.accept(event)
    }

}
