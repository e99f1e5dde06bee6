/*
 * Exposes a DataChannel and forwards CoroutineScoped members to the delegate.
 */
package unnamed

class ChannelDelegate(
    delegate: CoroutineScoped,
    override val channel: DataChannel,
) : ChannelProvider, ChannelScope, CoroutineScoped by delegate
