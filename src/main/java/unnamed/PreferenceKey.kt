package unnamed

/** A DataStore preference known by its name. */
data class PreferenceKey(val name: String)
