package unnamed

/**
 * A folder that holds songs, by its name and absolute path.
 */
data class FolderItem(
    val title: String = "",
    val path: String = "",
    val songCount: Int = 0,
    val folderCount: Int = 0,
)
