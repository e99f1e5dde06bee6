/*
 * Turns a WebSocket close frame's payload into a close code and reason text.
 */
package unnamed

import io.ktor.websocket.Frame
import io.ktor.websocket.CloseReason
import io.ktor.utils.io.core.BytePacketBuilder
import io.ktor.utils.io.core.ByteReadPacket
import io.ktor.utils.io.core.build
import io.ktor.utils.io.core.readText

// The close frame payload holds a 2-byte code followed by the reason text.
fun Frame.Close.readReason(): CloseReason? {
    // A payload shorter than two bytes holds no code, so the result is null.
    if (data.size < 2)
        return null
    val builder = BytePacketBuilder()
    val packet: ByteReadPacket
    try {
        builder.write(data)
        packet = builder.build()
    } catch (e: Throwable) {
        // The builder is closed only when writing fails, and the error is then rethrown.
        builder.close()
        throw e
    }
    // The first two bytes become the code, and readText reads the rest as the reason.
    val code = packet.readShort()
    val message = packet.readText()
    return CloseReason(code, message)
}
