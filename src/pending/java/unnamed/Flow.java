package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Cold stream; values are delivered to the collector during collect.
 */
public interface Flow {
  Object collect(FlowCollector flowCollector,
      Continuation continuation);
}
