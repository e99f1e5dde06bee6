/*
 * Single-method handler called with a RequestContext and a Kotlin Continuation, returning an
 * untyped result.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendHandler {
    Object handle(RequestContext requestContext, Continuation continuation);
}
