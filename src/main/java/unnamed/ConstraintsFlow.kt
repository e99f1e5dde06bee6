package unnamed

import coil.size.Size as ViewSize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.ui.unit.Constraints

/**
 * Each upstream Constraints becomes a ViewSize, and ones with no size are dropped.
 */
internal class ConstraintsFlow(private val upstream: Flow<Constraints>) : Flow<ViewSize> {
    override suspend fun collect(collector: FlowCollector<ViewSize>) {
        upstream.collect(NonNullEmitter(collector))
    }
}
