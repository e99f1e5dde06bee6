package unnamed

/** A sink that discards everything written to it. */
class NullSink : xd2 {
	override fun u0(source: Buffer2, byteCount: Long) {
		// Skipping consumes the bytes, so the source is drained even though nothing is kept.
		source.skip(byteCount)
	}

	override fun flush() {
	}

	override fun timeout(): bo2 = bo2.e

	override fun close() {
	}

}
