package unnamed

// Offsets that align an item with the start, the center or the end of the layout.
object ItemPositioner {
    val startOffset: (LayoutMetrics, ItemMetrics) -> Int
        get() = START_OFFSET
    val centerOffset: (LayoutMetrics, ItemMetrics) -> Int
        get() = CENTER_OFFSET
    private val START_OFFSET: (LayoutMetrics, ItemMetrics) -> Int = { layout, _ ->
        layout.start()
    }
    /**
     * Centers the item in the span: start 10, end 110, size 40 gives 10 + (100 - 40) / 2 = 40; odd
     * gaps round down.
     */
    private val CENTER_OFFSET: (LayoutMetrics, ItemMetrics) -> Int = { layout, item ->
        layout.start() + ((layout.end() - layout.start()) - item.size()) / 2
    }
    private val END_OFFSET: (LayoutMetrics, ItemMetrics) -> Int = { layout, item ->
        layout.end() - item.size()
    }
}
