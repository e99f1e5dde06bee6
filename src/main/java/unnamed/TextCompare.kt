/*
 * Case-insensitive equality that accepts nulls: two nulls match, and a null against any string
 * never does.
 */
package unnamed

fun equalsIgnoreCase(first: String?, second: String?): Boolean = first.equals(second, ignoreCase = true)
