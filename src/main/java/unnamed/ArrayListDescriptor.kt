/*
 * Describes an element-typed collection under the fixed serial name kotlin.collections.ArrayList,
 * reusing CollectionLikeDescriptor.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

public class ArrayListDescriptor(elementDesc: SerialDescriptor): CollectionLikeDescriptor(elementDesc) {
    override val serialName: String
        get() = "kotlin.collections.ArrayList"
}
