package unnamed

/**
 * Gives a sink that accepts writes and discards them.
 */
fun nullSink(): Sink = NullSink()

/**
 * Wraps this sink so writes are buffered.
 */
fun Sink.buffer(): BufferedSink = BufferedSinkImpl(this)

/**
 * Wraps this source so reads are buffered.
 */
fun Source.buffer(): BufferedByteSource = BufferedSourceImpl(this)
