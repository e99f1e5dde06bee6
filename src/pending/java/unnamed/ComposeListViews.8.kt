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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

/**
 * The default for enabled is false, so callers have to pass true to get the enabled look on the
 * title and label.
 */
@Composable
fun ListDropDown(
    modifier: Modifier = Modifier,
    menuModifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    listDropDown: DropDownData,
    textColor: Color = Color.Black,
    enabled: Boolean = false,
    composeBlock: @Composable (DropDownItemData) -> Unit
) {
    // rememberSaveable keeps the open or closed state across configuration changes, so an open
    // menu stays open after rotation.
    var expanded by rememberSaveable { mutableStateOf(false) }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        LabeledText(
            text = stringResource(id = listDropDown.titleRes),
            color = textColor,
            enabled = enabled,
        )
        val buttonBorder = BorderStroke(Dimens.borderWidth(), textColor.copy(alpha = .7f))
        OutlinedButton(
            onClick = { expanded = !expanded },
            modifier = Modifier.padding(start = Dimens.paddingStart()),
            border = buttonBorder
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label tracks the selectedText flow, so it refreshes whenever the selection
                // changes, including changes made from outside this menu.
                ListTitle(
                    text = listDropDown.selectedText.collectAsState().value,
                    color = textColor,
                    textAlign = TextAlign.Center,
                    fontSize = Dimens.textSize(),
                    enabled = enabled,
                    modifier = Modifier.weight(1f)
                        .padding(start = Dimens.paddingStart())
                )
                Icon(
                    imageVector = Icons.Default.ArrowDropDown,
                    contentDescription = null,
                    tint = textColor
                )
            }
        }
    }
    // The menu is placed outside the Row, as a sibling of it, and its position comes from the
    // offset. For example, a 360dp wide screen shifts it right by 60dp.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { expanded = false },
        modifier = menuModifier,
        // Shifted right by a sixth of the screen width
        offset = DpOffset((LocalConfiguration.current.screenWidthDp / 6).dp, Dimens.menuOffsetY()),
    ) {
        listDropDown.items.forEachIndexed { index, listItem ->
            DropdownMenuItem(
                text = {
                    composeBlock.invoke(listItem)
                },
                onClick = {
                    if (listDropDown.selectedItem.value != index) {
                        // Selecting the entry that is already selected does nothing: the selection
                        // is not reset and the click callback does not fire, but the menu still
                        // closes.
                        listDropDown.setSelected(index)
                        // The selection is updated before the callback runs, so the callback sees
                        // the new index. The item's listener or callback may be null, and then the
                        // update happens with nothing else called.
                        listItem.clickListener?.clickCallBack?.invoke(index)
                    }
                    expanded = false
                },
                modifier = contentModifier,
                contentPadding = PaddingValues(horizontal = Dimens.itemPadding())
            )
        }
    }
}
