package unnamed

/**
 * A body with its length and optional details, in a byte array,
 * a source based or an empty form.
 * */
@Suppress("IfThenToElvis")
sealed class ResponseBody {

	/**
	 * The content type; a shared default unless overridden.
	 */
	open fun contentType(): cd0 = cd0.a_3.a()

	/**
	 * The content length, or null.
	 */
	abstract fun contentLength(): Long?

	open fun contentSource(): dp? = null

	/**
	 * Null means the body carries no headers of its own; subclasses may override this.
	 */
	open fun contentHeaders(): tf0? = null

	/**
	 * A body held as a byte array.
	 * */
	abstract class BytesBody : ResponseBody() {
		/**
		 * Returns the raw bytes of the body.
		 * */
		abstract fun raw(): ByteArray

	}

	/**
	 * A body read from a source.
	 * */
	abstract class SourceBody : ResponseBody() {
		/**
		 * Returns the source of the body.
		 * */
		abstract fun source(): je


	}

	/**
	 * A body without contents.
	 * */
	abstract class EmptyBody : ResponseBody()

}
