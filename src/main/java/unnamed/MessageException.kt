/*
 * Declares a Throwable carrying only a message, with no cause or extra fields.
 */
package unnamed

class MessageException(message: String) : Throwable(message)
