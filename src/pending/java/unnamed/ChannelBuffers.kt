/*
 * Opens a transport when constructed and keeps it with its session codec, plus buffers from two
 * Segment.obtain calls.
 */
package unnamed

import java.nio.ByteBuffer

class ChannelBuffers(channel: TransportChannel) {
    var transport = channel.openTransport()
    var buffer: ByteBuffer = Segment.obtain().byteBuffer()
    var bufferPool = Segment.obtain()
    var codec = transport.session().codec
}
