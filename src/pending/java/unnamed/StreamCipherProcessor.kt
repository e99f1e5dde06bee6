/*
 * Runs a handshake over the given input and output, then wraps the session's streams and the
 * original socket in a NegotiatedSocket. A ClosedSendChannelException raised during the handshake
 * is rethrown as a TLSException that keeps it as the cause.
 */
package unnamed

import io.ktor.network.tls.TLSException
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlin.coroutines.CoroutineContext

public abstract class StreamCipherProcessor {
	internal companion object {
		@JvmStatic
		suspend fun negotiate(
			socket: EncryptedStream,
			input: BufferedSource,
			output: OutputResource,
			config: ProcessingOptions,
			context: CoroutineContext
		): NegotiatedSocket {
			val session =
				HandshakeSession(input, output, config, context)
			try {
				session.handshake()
			} catch (expect: ClosedSendChannelException) {
				throw TLSException("Negotiation failed due to EOS", expect)
			}
			return NegotiatedSocket(session.input(), session.output(), socket, context)
		}
	}
}
