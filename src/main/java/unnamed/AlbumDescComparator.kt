/*
 * Orders albums by album field descending by swapping compareValues arguments.
 */
package unnamed

class AlbumDescComparator : Comparator<Album> {
    override fun compare(o1: Album, o2: Album): Int {
        return compareValues(o2.album, o1.album)
    }
}
