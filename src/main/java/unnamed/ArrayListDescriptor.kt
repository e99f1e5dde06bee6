package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor as Descriptor

public class ArrayListDescriptor(elementDesc: Descriptor): CollectionLikeDescriptor(elementDesc) {
    /**
     * The serial name is fixed; only the element type varies, through elementDesc.
     */
    override val serialName: String
        get() = "kotlin.collections.ArrayList"
}
