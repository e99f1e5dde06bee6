package unnamed

interface Scope : BaseScope {
    /**
     * Default is the dispatcher from DispatcherHolder.
     */
    companion object {
        /** Shared instance used when no other scope is given. */
        val Default: Scope = DispatcherHolder.dispatcher
    }
}
