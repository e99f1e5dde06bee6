/*
 * Describes list rows as plain data: each subclass carries string or drawable resource ids, state
 * held in CounterState and the callbacks a row fires, but no drawing code. Rows nest, since
 * ListCardItem and GridData take further GridItems. DropDownModel alone has behaviour, keeping the
 * selected index and its text side by side.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** One row of a Compose list drawn by renderListItem. */
abstract class GridItem {
    /**
     * Every subclass here keeps these defaults, an empty key and id 0, since none of them
     * overrides them.
     */
    open val key: String = ""
    open val itemId: Int = 0
}

class ListTitleItem(val titleRes: Int, val textSize: TextSize = TextSize.Normal) : GridItem()

class ListTextItem(val textResId: Int) : GridItem()

class ListSwitchItem(val text: Int, val checked: Boolean, val onToggle: (Boolean) -> Unit) : GridItem()

class ListTextWrapItem(
    val text: Int,
    val weight: TextSize = TextSize.Normal,
    val alignment: TextAlignment = TextAlignment.START,
    val isBold: Boolean = false,
    val compact: Boolean = false,
    val onClick: (() -> Unit)? = null,
) : GridItem()

/** A titled slider; suffixRes, when given, formats the current value shown after it. */
class SliderModel(
    val titleRes: Int,
    val valueState: CounterState<Float>,
    val range: ClosedFloatingPointRange<Float>,
    val onValueChange: (Float) -> Unit,
    val steps: Int = 0,
    val suffixRes: Int? = null,
) : GridItem()

/** A drop-down row: the titled button shows the selected entry and opens the list of entries. */
open class DropDownModel(
    val titleRes: Int,
    val selectedText: CounterState<String>,
    val items: List<String>,
    initialIndex: Int,
    val onSelected: (Int, String) -> Unit,
) : GridItem() {
    /**
     * Starts at initialIndex, while selectedText starts as the caller's state; nothing here sets
     * one from the other, so the caller passes them in agreement.
     */
    val selectedItem: CounterState<Int> = CounterState(initialIndex)

    /**
     * Writes the index first, then the text from items; e.g. index 2 of [A, B, C] stores 2 and C,
     * and an index outside items throws after selectedItem is already written.
     */
    fun setSelected(index: Int) {
        selectedItem.value = index
        selectedText.value = items[index]
    }
}

/**
 * Only renames the DropDownModel parameters and adds no state or behaviour.
 */
class ListSpinnerItem(
    prompt: Int,
    state: CounterState<String>,
    items: List<String>,
    selectedIndex: Int,
    onItemSelected: (Int, String) -> Unit,
) : DropDownModel(prompt, state, items, selectedIndex, onItemSelected)

class ListColorItem(val text: Int?, val state: CounterState<Int>, val onSegmentSelected: (() -> Unit)?) : GridItem()

class ListThreeButtonsItem(
    val prompt: Int? = null,
    val buttonTitle2: Int? = null,
    val buttonTitle3: Int? = null,
    val onButton1Clicked: (() -> Unit)? = null,
    val onButton2Clicked: (() -> Unit)? = null,
    val onButton3Clicked: (() -> Unit)? = null,
    val buttonSpacing: Dp = 8.dp,
) : GridItem()

/** A screen's title bar: centred title with optional leading, trailing and extra icon buttons. */
class ListTitleData(
    val titleRes: Int,
    val leadingIcon: Int? = null,
    val trailingIcon: Int? = null,
    val extraIcon: Int? = null,
    val leadingAction: (() -> Unit)? = null,
    val trailingAction: (() -> Unit)? = null,
    val extraAction: (() -> Unit)? = null,
) : GridItem()

/** A card: an optional header row, its rows, and a group of rows on a shared background. */
open class ListCardItem(
    val header: GridItem? = null,
    val items: List<GridItem> = emptyList(),
    val groupedItems: List<GridItem> = emptyList(),
) : GridItem()

class GridData(val items: List<GridItem>, val isGrid: Boolean = false) : GridItem()

/** An icon with its label under it, one cell of a menu grid. */
class MenuItemData(
    val icon: Int,
    val title: Int,
    val iconSize: Int? = null,
    val size: TextSize = TextSize.Normal,
    val alignment: TextAlignment = TextAlignment.CENTER,
    val fillWidth: Boolean = false,
    val fillHeight: Boolean = false,
    val fillSize: Boolean = false,
    val onClick: () -> Unit,
) : GridItem()

/**
 * These are other names for the same two types, so values pass between them without conversion.
 */
typealias ItemSize = TextSize

typealias ItemAlignment = TextAlignment
