/*
 * Joins SettingFlow and StateFlow, so a setting stream also exposes a current value.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public interface SettingStateFlow<T> extends SettingFlow<T>, StateFlow<T> {

    /**
     * Redeclared with raw types so Java code sees collect as a plain method taking a collector and
     * a Continuation.
     */
    @Override
    @SuppressWarnings("rawtypes")
    Object collect(FlowCollector collector, Continuation continuation);
}
