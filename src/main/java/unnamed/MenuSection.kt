package unnamed

/** One block of the side menu; each item is drawn by its type. */
data class MenuSection(val items: List<Any>)
