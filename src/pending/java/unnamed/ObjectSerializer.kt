/*
 * Deserializer that always returns the one objectInstance it was given, with a descriptor built
 * once from serialName and the annotations list.
 */
package unnamed

import kotlinx.serialization.SerializationException

class ObjectSerializer(serialName: String, private val objectInstance: Any) : gm0 {
    private var annotations: List<Annotation> = emptyList()

    /**
     * PUBLICATION may run the builder on several threads at once, but only one result is kept.
     */
    override val descriptor: s92 by lazy(LazyThreadSafetyMode.PUBLICATION) {
        w92.b(serialName, ti2.d.a, arrayOf()) {
            h(annotations)
        }
    }

    override fun c(decoder: ls): Any {
        decoder.q(descriptor).run {
            if (!u())
                e(descriptor).let { index ->
                    if (index != -1) throw SerializationException("Unexpected index $index")
                }
            i(descriptor)
        }
        return objectInstance
    }


}
