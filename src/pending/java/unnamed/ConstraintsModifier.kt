/*
 * Passes measurement through unchanged while storing each incoming Constraints in a state flow.
 * execute gets its result from StateConverter.awaitValue over a ConstraintsFlow of that state,
 * which drops constraints that have no size.
 */
package unnamed

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

internal class ConstraintsModifier : ViewSizeSource, LayoutModifier {
    private val constraintsState = MutableStateFactory.createStateFlow(LayoutConstraints.initial())

    override suspend fun execute(): ViewSize {
        return StateConverter.awaitValue(
            ConstraintsFlow(constraintsState)
        )
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // Each measure pass overwrites the stored value with the newest constraints.
        constraintsState.value = constraints
        val placeable = measurable.measure(constraints)

        return layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }
}
