@file:JvmName("ProtocolChecks")

package unnamed

import coil.size.Size

/**
 * True only for Size.ORIGINAL; any other value counts as known.
 */
fun isUnknownProtocol(protocol: Size): Boolean = protocol == Size.ORIGINAL
