package unnamed

/** Identifies a dialog action button.  */
enum class DialogButton(val index: Int) {
    /** Identifies the positive button of a dialog.  */
    POSITIVE(0),

    /** Identifies the negative button of a dialog.  */
    NEGATIVE(1),

    /** Identifies the neutral button of a dialog.  */
    NEUTRAL(2);

    companion object {
        /** Returns the value corresponding to the provided action button index.
         * @throws IndexOutOfBoundsException if the provided index is not a known action button index.
         */
        fun fromIndex(index: Int) = when (index) {
            POSITIVE.index ->
                POSITIVE
            NEGATIVE.index ->
                NEGATIVE
            NEUTRAL.index ->
                NEUTRAL
            else -> throw IndexOutOfBoundsException("$index is not an action button index.")
        }
    }
}
