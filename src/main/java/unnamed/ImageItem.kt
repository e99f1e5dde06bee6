package unnamed

/** One picture of an image list, as a drawable resource. */
data class ImageItem(val resourceId: Int)
