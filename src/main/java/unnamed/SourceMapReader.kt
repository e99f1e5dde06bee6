/*
 * Maps a position to output through three packed strings read as tables. decodeSegment uses bits
 * 7..20 of the position to pick a section, then uses the low 7 bits to pick an entry within that
 * section's span of ranges. The entry's opcode character decides whether to copy a run of
 * mappings, emit a shifted or unchanged position, or emit one or two raw values to the sink.
 */
package unnamed

class SourceMapReader(
    val sections: String,
    val ranges: String,
    val mappings: String
) {
    // Finds the ranges entry for the low 7 bits of absPos; when there is no exact match,
    // the entry before the insertion point is returned.
    fun binarySearchSegment(absPos: Int, sectionStart: Int, sectionEnd: Int): Int {
        val value = absPos and 0x7F
        var lo = sectionStart
        var hi = sectionEnd - 1
        while (lo <= hi) {
            val mid = (lo + hi) / 2
            // Each ranges entry is four characters: a key at offset 0, the opcode at 1 and two
            // data characters at 2 and 3.
            val cmp = value.compareTo(ranges[mid * 4].code)
            when {
                cmp < 0 -> hi = mid - 1
                cmp > 0 -> lo = mid + 1
                else -> return mid * 4
            }
        }
        val insertionPoint = -lo - 1
        // Because lo is never negative, insertionPoint is always negative, so a miss returns entry
        // lo-1. For example, with keys 10, 20, 30 and a value of 25, lo ends at 2 and the result
        // is 4, the offset of entry 1.
        return if (insertionPoint >= 0) insertionPoint * 4 else (-insertionPoint - 2) * 4
    }

    // Finds the sections entry for bits 7..20 of absPos; when there is no exact match,
    // the entry before the insertion point is returned.
    fun findSectionOffset(absPos: Int): Int {
        // For example, absPos 0x1234 gives 0x24 here, and its low 7 bits, 0x34, go to
        // binarySearchSegment.
        val value = (absPos and 0x1FFF80) shr 7
        var lo = 0
        var hi = (sections.length / 4) - 1
        while (lo <= hi) {
            val mid = (lo + hi) / 2
            val cmp = value.compareTo(PackedInts.read(sections, mid * 4))
            when {
                cmp < 0 -> hi = mid - 1
                cmp > 0 -> lo = mid + 1
                else -> return mid * 4
            }
        }
        val insertionPoint = -lo - 1
        return if (insertionPoint >= 0) insertionPoint * 4 else (-insertionPoint - 2) * 4
    }

    // Writes the mapping of absPos to sink; returns false only for 'y' entries.
    fun decodeSegment(absPos: Int, sink: MappingSink): Boolean {
        var sec = findSectionOffset(absPos)
        val ranStart = PackedInts.read(sections, sec + 2)
        // A section's entries run up to the next section's start, read at sec+6; the last section
        // runs to the end of ranges.
        val ranEnd = if (sec + 4 < sections.length) PackedInts.read(sections, sec + 6) else ranges.length / 4
        // sec now holds a character offset into ranges rather than into sections.
        sec = binarySearchSegment(absPos, ranStart, ranEnd)
        val opCode = ranges[sec + 1]
        // Any opcode below '@' is itself a length: that many characters of mappings are copied,
        // starting at the packed offset.
        if (opCode < '@') {
            val posData = PackedInts.read(ranges, sec + 2)
            sink.copyRange(this.mappings, posData, posData + opCode.code)
        } else if (opCode in '@'..'O') {
            // The offset is built from the opcode's low 4 bits and the two data characters. For
            // example, opcode 'A' with data codes 2 and 3 gives 16384 + 256 + 3 = 16643.
            val high = (opCode.code and 0xF) shl 14
            val mid = ranges[sec + 2].code shl 7
            val low = ranges[sec + 3].code
            sink.emit(absPos - (high or mid or low))
        } else if (opCode in 'P'..'_') {
            val high = (opCode.code and 0xF) shl 14
            val mid = ranges[sec + 2].code shl 7
            val low = ranges[sec + 3].code
            sink.emit(absPos + (high or mid or low))
        } else if (opCode == 'w') {
            // Nothing is written for this entry.
        } else if (opCode == 'x') {
            sink.emit(absPos)
        } else if (opCode == 'y') {
            sink.emit(absPos)
            return false
        } else if (opCode == 'z') {
            sink.emitRaw(ranges[sec + 2].code)
        } else if (opCode == '{') {
            // In the raw opcodes, 0x80 is set on the first value, the second value or both,
            // depending on which opcode was found.
            sink.emitRaw(ranges[sec + 2].code or 0x80)
        } else if (opCode == '|') {
            sink.emitRaw(ranges[sec + 2].code)
            sink.emitRaw(ranges[sec + 3].code)
        } else if (opCode == '}') {
            sink.emitRaw(ranges[sec + 2].code or 0x80)
            sink.emitRaw(ranges[sec + 3].code)
        } else if (opCode == '~') {
            sink.emitRaw(ranges[sec + 2].code)
            sink.emitRaw(ranges[sec + 3].code or 0x80)
        } else if (opCode == '\u007F') {
            sink.emitRaw(ranges[sec + 2].code or 0x80)
            sink.emitRaw(ranges[sec + 3].code or 0x80)
        } else {
            // Opcodes between '`' and 'v' end up here and throw IllegalStateException.
            error("unexpected rangesIndex for $absPos")
        }
        return true
    }
}
