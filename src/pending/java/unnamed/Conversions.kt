/*
 * Converts a ByteBuf into a ConnectionConfig, mapping an empty segment to the shared EMPTY config
 * instead of building a new one.
 */
package unnamed

internal fun ByteBuf.toSourceInfo(): ConnectionConfig {
    val segment = this.segment()

    if (segment == Segment.EMPTY) {
        return ConnectionConfig.EMPTY
    } else {
        return ConnectionConfig(TypeMapper.map(segment), this.options())
    }
}
