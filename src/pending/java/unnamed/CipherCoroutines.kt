package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Runs [process] over the given resources with the given options.
 *
 * On failure the channel is aborted and the sink and source are closed before the error is rethrown.
 */
suspend fun processWithOptions(
    resources: CipherResources,
    dispatcherContext: CoroutineContext,
    options: CipherConfig
): EncryptedStream {
    // Only failures are handled here. On success the resources are left open and belong to the
    // returned stream.
    try {
        return process(resources.source, resources.channel, resources.sink, options, dispatcherContext)
    } catch (e: Throwable) {
        // Release the resources before rethrowing.
        resources.channel.abort(e)
        resources.sink.close(e)
        resources.source.close()
        // The original throwable is rethrown unchanged, including cancellation.
        throw e
    }
}

/**
 * Builds the options with [configure] and passes them to [processWithOptions].
 */
suspend fun process(
    resources: CipherResources,
    dispatcherContext: CoroutineContext,
    configure: ConfigBuilder.() -> Unit
): EncryptedStream {
    val b = ConfigBuilder()
    // The builder is configured and then built once. A builder with no changes yields its default
    // options.
    b.configure()
    val options = b.build()
    return processWithOptions(resources, dispatcherContext, options)
}
