/*
 * An array descriptor whose serial name is the primitive's plus Array, e.g. IntArray.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class PrimitiveArrayDescriptor(primitive: SerialDescriptor) : CollectionLikeDescriptor(primitive) {
    override val serialName: String = primitive.serialName + "Array"
}
