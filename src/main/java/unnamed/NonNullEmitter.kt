/*
 * Converts each incoming Constraints to a Size and forwards it downstream, skipping values whose
 * conversion gives null.
 */
package unnamed

import coil.size.Size
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.ui.unit.Constraints

internal class NonNullEmitter(
    private val downstream: FlowCollector<Size>
) : FlowCollector<Constraints> {
    override suspend fun emit(value: Constraints) {
        value.toViewSizeOrNull()?.let {
            downstream.emit(it)
        }
    }
}
