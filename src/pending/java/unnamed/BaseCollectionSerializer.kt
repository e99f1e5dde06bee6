/*
 * Decodes collection elements one index at a time with the element serializer and passes each
 * result to setElement on the builder. readAll decodes size consecutive indices starting at
 * startIndex.
 */
package unnamed

public abstract class BaseCollectionSerializer<Element : Any?, Collection : Any?, Builder : Collection> internal constructor(
	private val valueSerializer: ValueSerializer<Element>
) : SerialDecoderBase<Collection, Builder>() {

	public abstract override val descriptor: Descriptor
	protected abstract fun setElement(builder: Builder, index: Int, result: Element)

	override fun readElement(decoder: Decoder2, index: Int, builder: Collection?, verify: Boolean) {
		setElement(builder as Builder, index, decoder.decodeElement(descriptor, index, valueSerializer))
	}

	final override fun readAll(decoder: Decoder2, builder: Collection?, startIndex: Int, size: Int) {
		// A negative size fails with IllegalArgumentException before anything is decoded.
		require(size >= 0) { "Size must be known in advance when using READ_ALL".toString() }
		for (offset in 0 until size) {
			readElement(decoder, startIndex + offset, builder, false)
		}
	}
}
