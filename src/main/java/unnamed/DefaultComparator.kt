package unnamed

class DefaultComparator : Comparator<Album> {
    override fun compare(o1: Album, o2: Album): Int {
        // Default comparator compares by year in descending order
        return compareValues(o2.year, o1.year)
    }
}
