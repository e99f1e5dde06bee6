package unnamed

import coil.size.Size
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.ui.unit.Constraints

/**
 * Each upstream Constraints becomes a Size, and ones with no size are dropped.
 */
internal class ConstraintsFlow(private val upstream: Flow<Constraints>) : Flow<Size> {
    override suspend fun collect(collector: FlowCollector<Size>) {
        upstream.collect(NonNullEmitter(collector))
    }
}
