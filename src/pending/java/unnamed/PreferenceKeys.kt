package unnamed

/**
 * Both functions build a PreferenceKey from the given name in the same way.
 */
fun fromName(name: String): PreferenceKey = PreferenceKey(name)

fun fromNameAlt(name: String): PreferenceKey = PreferenceKey(name)
