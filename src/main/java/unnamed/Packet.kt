/*
 * Immutable frame description whose opcode and payload buffer are public, with the header bits
 * kept private behind isFin and the isRsv getters. The defaults describe a final frame with every
 * reserved bit clear.
 */
package unnamed

import java.nio.ByteBuffer

/** One websocket frame to send: its opcode, payload and the fin and reserved header bits. */
internal class Packet(
    val opcode: Opcode,
    val payload: ByteBuffer,
    private val fin: Boolean = true,
    private val rsv1: Boolean = false,
    private val rsv2: Boolean = false,
    private val rsv3: Boolean = false,
) {
    fun isFin(): Boolean = fin

    fun isRsv1(): Boolean = rsv1

    fun isRsv2(): Boolean = rsv2

    fun isRsv3(): Boolean = rsv3
}
