/*
 * Orders albums by album field ascending; compareValues places nulls first.
 */
package unnamed

class AlbumAscComparator : Comparator<Album> {
    override fun compare(o1: Album, o2: Album): Int {
        return compareValues(o1.album, o2.album)
    }
}
