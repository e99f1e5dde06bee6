/*
 * Buffers writes in an in-memory Buffer and forwards them to the wrapped sink. Each typed write
 * appends to bufferField and then calls emitCompleteSegments, which passes on only the bytes in
 * completely filled segments, so small writes accumulate until a segment fills. emit pushes
 * everything buffered, flush does that and then flushes the sink, and close pushes what remains
 * before closing the sink. Once closed is set, the typed writes, emit, flush and
 * emitCompleteSegments fail their check with IllegalStateException.
 */
package unnamed

import java.nio.ByteBuffer

internal class RealBufferedSink(
  @JvmField val sink: Sink
) : BufferedSink {
  @JvmField val bufferField = Buffer()
  @JvmField var closed = false

  override val buffer: Buffer
    get() = bufferField

  override fun write(source: Buffer, byteCount: Long) {
    check(!closed) { "closed" }
    buffer.write(source, byteCount)
    emitCompleteSegments()
  }

  override fun write(byteString: ByteString): BufferedSink {
    check(!closed) { "closed" }
    buffer.write(byteString)
    return emitCompleteSegments()
  }

  override fun writeAll(source: Source): Long {
    var totalBytesRead = 0L
    while (true) {
      // Reads at most 8192 bytes per pass until the source returns -1. If each read fills its
      // limit, a 20000-byte source takes reads of 8192, 8192 and 3616 and returns 20000, emitting
      // full segments after each.
      val read = source.read(buffer, 8192L)
      if (read == -1L) break
      totalBytesRead += read
      emitCompleteSegments()
    }
    return totalBytesRead
  }

  override fun write(source: ByteArray): BufferedSink {
    check(!closed) { "closed" }
    buffer.write(source)
    return emitCompleteSegments()
  }

  override fun write(source: ByteArray, offset: Int, byteCount: Int): BufferedSink {
    check(!closed) { "closed" }
    buffer.write(source, offset, byteCount)
    return emitCompleteSegments()
  }

  override fun write(source: ByteBuffer): Int {
    check(!closed) { "closed" }
    val result = buffer.write(source)
    emitCompleteSegments()
    return result
  }

  override fun writeUtf8(string: String): BufferedSink {
    check(!closed) { "closed" }
    buffer.writeUtf8(string)
    return emitCompleteSegments()
  }

  override fun writeUtf8(string: String, beginIndex: Int, endIndex: Int): BufferedSink {
    check(!closed) { "closed" }
    buffer.writeUtf8(string, beginIndex, endIndex)
    return emitCompleteSegments()
  }

  override fun writeUtf8CodePoint(codePoint: Int): BufferedSink {
    check(!closed) { "closed" }
    buffer.writeUtf8CodePoint(codePoint)
    return emitCompleteSegments()
  }

  override fun writeByte(b: Int): BufferedSink {
    check(!closed) { "closed" }
    buffer.writeByte(b)
    return emitCompleteSegments()
  }

  override fun writeShort(s: Int): BufferedSink {
    check(!closed) { "closed" }
    buffer.writeShort(s)
    return emitCompleteSegments()
  }

  override fun writeInt(i: Int): BufferedSink {
    check(!closed) { "closed" }
    buffer.writeInt(i)
    return emitCompleteSegments()
  }

  fun writeIntLe(i: Int): BufferedSink {
    check(!closed) { "closed" }
    buffer.writeIntLe(i)
    return emitCompleteSegments()
  }

  override fun writeLong(v: Long): BufferedSink {
    check(!closed) { "closed" }
    buffer.writeLong(v)
    return emitCompleteSegments()
  }

  override fun writeDecimalLong(v: Long): BufferedSink {
    check(!closed) { "closed" }
    buffer.writeDecimalLong(v)
    return emitCompleteSegments()
  }

  /**
   * Leaves a partly filled tail segment buffered for later writes; when the count is 0, nothing is
   * written.
   */
  override fun emitCompleteSegments(): BufferedSink {
    check(!closed) { "closed" }
    val byteCount = buffer.completeSegmentByteCount()
    if (byteCount > 0L) sink.write(buffer, byteCount)
    return this
  }

  /**
   * Unlike emitCompleteSegments, also sends the partial tail, but does not flush the sink.
   */
  override fun emit(): BufferedSink {
    check(!closed) { "closed" }
    val byteCount = buffer.size
    if (byteCount > 0L) sink.write(buffer, byteCount)
    return this
  }

  override fun flush() {
    check(!closed) { "closed" }
    if (buffer.size > 0L) {
      sink.write(buffer, buffer.size)
    }
    sink.flush()
  }

  override fun timeout() = sink.timeout()

  override fun isOpen() = !closed

  override fun close() {
    // Returns at once when already closed, so later close calls do nothing.
    if (closed) return

    // Emit buffered data to the underlying sink. If this fails, we still need
    // to close the sink; otherwise we risk leaking resources.
    var thrown: Throwable? = null
    try {
      if (buffer.size > 0) {
        sink.write(buffer, buffer.size)
      }
    } catch (e: Throwable) {
      thrown = e
    }

    try {
      sink.close()
    } catch (e: Throwable) {
      // A write failure takes precedence; a close failure is kept only when the write succeeded.
      if (thrown == null) thrown = e
    }

    // Set before rethrowing, so a failed close still counts as closed and a later close returns
    // early.
    closed = true

    if (thrown != null) throw thrown
  }

  override fun toString() = "buffer($sink)"
}
