package unnamed

/**
 * Mutable holder of three longs; only first defaults to zero.
 */
class LongTriple (
    var first: Long = 0L,
    var second: Long,
    var third: Long
)
