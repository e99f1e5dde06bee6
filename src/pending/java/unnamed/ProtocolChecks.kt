package unnamed

/**
 * True only for ViewSize.UNKNOWN; any other value counts as known.
 */
fun isUnknownProtocol(protocol: ViewSize): Boolean = protocol == ViewSize.UNKNOWN
