package unnamed

public class ArrayListDescriptor(elementDesc: Descriptor): CollectionDescriptor(elementDesc) {
    /**
     * The serial name is fixed; only the element type varies, through elementDesc.
     */
    override val serialName: String
        get() = "kotlin.collections.ArrayList"
}
