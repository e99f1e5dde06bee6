/*
 * Combines the readable, writable, seekable and coroutine-scoped contracts into one type.
 */
package unnamed;

public interface EncryptedStream extends ReadableStream, WritableStream, SeekableStream, CoroutineScoped {
}
