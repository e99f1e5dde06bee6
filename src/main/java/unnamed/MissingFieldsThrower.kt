/*
 * Reports the fields a decoder never saw by throwing MissingFieldException with their element
 * names; bit i of each mask stands for element i.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.MissingFieldException

object MissingFieldsThrower {
    fun throwMissingFields(seenFields: Int, allFields: Int, descriptor: SerialDescriptor): Nothing {
        // Bits set in allFields but not in seenFields mark the missing fields.
        val missingFieldsIds = ArrayList<String>()
        var missingMask = seenFields.inv() and allFields
        // E.g. seen 0b101 and all 0b111 give mask 0b010, so only element 1 is named.
        for (i in 0..31) {
            val nextMissingBit = missingMask and 1
            if (nextMissingBit != 0) {
                missingFieldsIds.add(descriptor.getElementName(i))
            }

            missingMask = missingMask ushr 1
        }

        throw MissingFieldException(missingFieldsIds, descriptor.serialName)
    }
}
