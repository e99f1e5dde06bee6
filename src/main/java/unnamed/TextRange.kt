package unnamed

/** The part of a text still to be read: start moves forward as words are taken, end stays. */
class TextRange(var start: Int, val end: Int)
