@file:JvmName("ProtocolChecks")

package unnamed

import coil.size.Size as ViewSize

/**
 * True only for ViewSize.ORIGINAL; any other value counts as known.
 */
fun isUnknownProtocol(protocol: ViewSize): Boolean = protocol == ViewSize.ORIGINAL
