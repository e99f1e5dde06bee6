package unnamed

/**
 * Bit i of flags records that slot i of the ten values was set.
 */
class IntOptionSet {
    private var flags = 0
    private val values = IntArray(10)

    /**
     * Returns the value at [index], or 0 if it was never set.
     */
     fun valueAt(index: Int) = values[index]

    /**
     * Returns the second value or -1.
     */
     val secondValue: Int
        get() = if (flags and (1 shl 1) != 0) values[1] else -1

    /**
     * Returns the eighth value or 65535.
     */
     val eighthValue: Int
        get() = if (flags and (1 shl 7) != 0) values[7] else 65535

    /**
     * Returns the fifth value or [Int.MAX_VALUE].
     */
     val fifthValue: Int
        get() = if (flags and (1 shl 4) != 0) values[4] else Int.MAX_VALUE

    /**
     * Returns the sixth value or [defaultValue] if not set.
     */
     fun sixthOrDefault(defaultValue: Int) =
        if (flags and (1 shl 5) != 0) values[5] else defaultValue

     fun hasIndex(index: Int) = flags and (1 shl index) != 0

     /**
      * Counts set slots, including those set to zero.
      */
     val count: Int
            get() = Integer.bitCount(flags)

     /**
      * Only copies slots set in other, and slots set only here are kept.
      */
     fun copyFrom(other: IntOptionSet) {
        for (i in values.indices) {
            if (other.hasIndex(i)) {
                setValue(i, other.valueAt(i))
            }
        }
    }

     fun setValue(index: Int, value: Int): IntOptionSet {
        // Out-of-range indices are ignored but still return this for chaining.
        if (index in 0..<values.size) {
            flags = flags or (1 shl index)
            values[index] = value
        }
        return this
    }

    companion object
}
