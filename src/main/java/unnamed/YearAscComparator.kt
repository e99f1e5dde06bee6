/*
 * Orders albums by year, earliest first, using compareValues.
 */
package unnamed

class YearAscComparator : Comparator<Album> {
    override fun compare(o1: Album, o2: Album): Int {
        return compareValues(o1.year, o2.year)
    }
}
