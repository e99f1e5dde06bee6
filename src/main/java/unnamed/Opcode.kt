package unnamed

internal enum class Opcode(
    val isControl: Boolean,
    val code: Int,
) {
    /**
     * Indicates a text data frame.
     */
    TEXT(
        isControl = false,
        code = 1,
    ),

    /**
     * Indicates a binary data frame.
     */
    BINARY(
        isControl = false,
        code = 2,
    ),

    /**
     * Indicates a close control frame.
     */
    CLOSE(
        isControl = true,
        code = 8,
    ),

    /**
     * Indicates a ping control frame.
     */
    PING(
        isControl = true,
        code = 9,
    ),

    /**
     * Indicates a pong control frame.
     */
    PONG(
        isControl = true,
        code = 10,
    ),
    ;

    companion object {
        /**
         * This is 10 for the codes above, so the lookup array covers 0..10.
         */
        private val maxCode: Int = Opcode.values().maxByOrNull { it.code }!!.code

        /**
         * An array associating operation codes to instances of [Opcode].
         */
        private val opcodesByCode = Array(maxCode + 1) { code ->
            Opcode.values().singleOrNull { it.code == code }
        }

        /**
         * Returns the [Opcode] instance with corresponding operation code.
         * For example, 8 will return [CLOSE].
         */
        fun fromCode(code: Int): Opcode? =
            when {
                // Out-of-range codes give null rather than an index exception.
                code < 0 || code > maxCode -> null
                else -> opcodesByCode[code]
            }
    }
}
