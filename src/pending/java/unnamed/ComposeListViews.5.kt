package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

object ComposeListViews {

    /**
     * These helpers read and write the expanded flag; writing it triggers recomposition of the
     * menu.
     */
    fun setMenuExpanded(state: MutableState<Boolean>, value: Boolean) { state.value = value }
    fun isMenuExpanded(state: MutableState<Boolean>): Boolean = state.value

    // Drop-down selector: a row with an outlined button that opens a menu of items.
    @Composable
    fun DropDown(
        modifier: Modifier,
        dropDownModifier: Modifier,
        dropDownMenuItemModifier: Modifier,
        default: String,
        items: List<String>,
        onSelected: (String, Int) -> Unit,
        borderColor: Color = Color.Gray,
        enabled: Boolean = false,
        dropdownItemContent: @Composable (String) -> Unit
    ) {
        // rememberSaveable keeps the open/closed flag across configuration changes such as
        // rotation, so an open menu stays open after recreation.
        val expanded = rememberSaveable {
            mutableStateOf(false)
        }
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tapping the button only opens the menu; closing happens on item selection or
            // dismissal.
            OutlinedButton(
                onClick = { setFlagState(expanded, true) },
                modifier = Modifier.padding(start = Dimens.startPadding()),
                border = BorderStroke(Dimens.borderWidth(), borderColor.copy(alpha = 0.7f))
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weight lets the title take all width left after the icon, keeping the
                    // arrow at the end.
                    ListTitle(
                        modifier = Modifier.weight(1f).padding(start = Dimens.startPadding()),
                        text = default,
                        color = borderColor,
                        textSize = Dimens.textSize(),
                        textAlign = TextAlign.Center,
                        enabled = enabled
                    )
                    Icon(
                        imageVector = Icons.Default.ArrowDropDown,
                        contentDescription = null,
                        tint = borderColor
                    )
                }
            }
        }
        // The menu sits outside the Row, so it anchors to the nearest enclosing layout rather than
        // to the button; the x offset of one sixth of the screen width shifts it sideways, e.g.
        // 60dp on a 360dp-wide screen.
        DropdownMenu(
            expanded = isMenuExpanded(expanded),
            offset = DpOffset(
                x = (LocalConfiguration.current.screenWidthDp / 6).dp,
                y = Dimens.menuOffsetY()
            ),
            modifier = dropDownModifier,
            onDismissRequest = { setFlagState(expanded, false) }
        ) {
            // The index passed to onSelected is the item's position in items, so callers can map
            // back to their own list; duplicate strings are told apart only by this index.
            items.forEachIndexed { index, it ->
                DropdownMenuItem(
                    text = { dropdownItemContent(it) },
                    onClick = {
                        onSelected(it, index)
                        setMenuExpanded(expanded, false)

                    },
                    modifier = dropDownMenuItemModifier,
                    contentPadding = PaddingValues(horizontal = Dimens.menuItemPadding())
                )
            }
        }
    }

}
