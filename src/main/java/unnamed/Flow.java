/*
 * Declares collect in the compiled shape of a Kotlin suspend function, with the Continuation as
 * its last parameter.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface Flow {
  Object collect(FlowCollector flowCollector,
      Continuation continuation);
}
