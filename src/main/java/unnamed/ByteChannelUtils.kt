package unnamed

import io.ktor.utils.io.ByteWriteChannel as OutputResource
import io.ktor.utils.io.close
import io.ktor.utils.io.writeFully

/**
 * A null cause closes the channel normally, not as a failure.
 */
fun OutputResource.closeChannel() = close(null)

suspend fun OutputResource.writeBytes(bytes: ByteArray) {
    // Always writes the whole array, from offset 0 to its size.
    writeFully(bytes, 0, bytes.size)
}
