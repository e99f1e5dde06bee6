/*
 * Extensions that close a ktor write channel without a cause and write whole byte arrays.
 */
package unnamed

import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.writeFully

fun ByteWriteChannel.closeChannel() = close(null)

suspend fun ByteWriteChannel.writeBytes(bytes: ByteArray) {
    writeFully(bytes, 0, bytes.size)
}
