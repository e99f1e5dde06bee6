/*
 * Work run as a Kotlin suspend call: execute takes the caller's Continuation and returns an
 * Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Executable {
  Object execute(Continuation continuation);
}
