package unnamed

/** One settings card: a leading row, rows shown with it, and the rows it groups below. */
class SettingsSection(
    item: GridItem? = null,
    rows: List<GridItem> = emptyList(),
    dialogItems: List<GridItem> = emptyList(),
) : ListCardItem(item, rows, dialogItems)
