/*
 * Orders albums by year, latest first, by swapping compareValues arguments.
 */
package unnamed

class YearDescComparator : Comparator<Album> {
    override fun compare(o1: Album, o2: Album): Int {
        return compareValues(o2.year, o1.year)
    }
}
