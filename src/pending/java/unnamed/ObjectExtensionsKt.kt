package unnamed

/** Class name of the receiver followed by "@" and its decimal hash code. */
internal fun Any.defaultToString(): String {
  // Hash code is decimal, so a class named Foo with hash 255 gives "Foo@255".
  return "${this::class.typeName()}@${hashCode()}"
}
 
/** Wraps the receiver's Kotlin class. */
internal fun Any.toKClass(): KClassWrapper = KClassWrapper(this::class)
