package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumn
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun gridColumns(
    modifier: Modifier = Modifier,
    itemModifier: Modifier = Modifier,
    cellModifier: Modifier = Modifier,
    horizontalPadding: Dp = Dimens.c(),
    verticalPadding: Dp = Dimens.c(),
    spacing: Dp = Dimens.c(),
    listGrid: GridData,
    color: Long,
    itemsPerRow: Int,
    rowCount: Int
) {
    FlowColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalArrangement = Arrangement.Start,
        maxItemsInEachColumn = Int.MAX_VALUE,
    ) {

        // running index into the items, continued across all rows
        var currentIndex = 0
        repeat(rowCount) {
            Box(
                modifier = Modifier
                    .padding(horizontalPadding)
                    .fillMaxWidth()
                    .weight(1f)
                    .clip(RoundedCornerShape(4.dp)),
                contentAlignment = Alignment.TopStart
            ) {


                FlowRow(
                    modifier = Modifier
                        .padding(1.dp),
                    horizontalArrangement = Arrangement.spacedBy(1.dp),
                    verticalArrangement = Arrangement.Top,
                    maxItemsInEachRow = Int.MAX_VALUE,
                ) {

                    repeat(itemsPerRow) {

                        // Built fresh for each cell from itemModifier, so weight(1f) splits the
                        // row width evenly among the itemsPerRow cells.
                        val cellModif = itemModifier
                            .padding(verticalPadding)
                            .fillMaxHeight()
                            .weight(1f)
                            .clip((RoundedCornerShape(4.dp)))

                        // Indices at or past the end of listGrid.b() get a Spacer with the same
                        // cell modifier, so a short last row keeps its cells the same width as
                        // full rows. With 7 items, itemsPerRow 3 and rowCount 3, the last row
                        // shows one item and two spacers.
                        if (listGrid.b().count() > currentIndex)
                            renderListItem(
                                modifier = cellModifier,
                                modifierForCell = cellModif,
                                item = listGrid.b()[currentIndex],
                                color = color
                            )
                        else
                            Spacer(modifier = cellModif)

                        // Advanced for spacers too, so every row consumes exactly itemsPerRow
                        // slots; items beyond rowCount * itemsPerRow are never shown.
                        currentIndex += 1
                    }
                }
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun gridRow(
    modifier: Modifier = Modifier,
    itemModifier: Modifier = Modifier,
    cellModifier: Modifier = Modifier,
    listGrid: GridData,
    color: Long
) {
    // At most three items per line; further items wrap onto new lines spaced by Dimens.d().
    FlowRow(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalArrangement = Arrangement.spacedBy(Dimens.d(), Alignment.CenterVertically),
        maxItemsInEachRow = 3
    ) {
        listGrid.b().forEach { item ->
            renderListItem(
                modifier = conditional(
                    cellModifier,
                    listGrid.c()
                ) { this.weight(1f) },
                modifierForCell = itemModifier,
                item = item,
                color = color
            )
        }
    }
}
