package unnamed

typealias MediaCategory = LibraryType
