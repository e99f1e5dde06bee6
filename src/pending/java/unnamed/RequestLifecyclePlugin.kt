/*
 * Gives each HTTP request its own job, made from the request's execution context and attached to
 * the client's job, from the setup phase onward.
 */
package unnamed

class RequestLifecyclePlugin private constructor() {
    companion object : ClientPlugin<Unit, RequestLifecyclePlugin> {
        override val key: AttributeKey<RequestLifecyclePlugin> = AttributeKey("RequestLifecycle")

        override fun onCreatePlugin(block: Unit.() -> Unit): RequestLifecyclePlugin {
            return RequestLifecyclePlugin()
        }

        override fun install(plugin: RequestLifecyclePlugin, scope: HttpClient) {
            // Each request runs in its own job, attached to the client's job.
            scope.requestPipeline.intercept(RequestPipeline.setupPhase) {
                val executionContext = JobFactory.create(context.executionContext)
                // The !! throws if the client's coroutine context holds no Job.
                JobUtils.attach(executionContext, scope.coroutineContext[Job]!!)
                try {
                    context.executionContext = executionContext
                    proceed()
                } catch (cause: Throwable) {
                    // A failed request completes its job with the cause before rethrowing; the
                    // later complete() then has no effect.
                    executionContext.completeExceptionally(cause)
                    throw cause
                } finally {
                    executionContext.complete()
                }
            }
        }
    }
}
