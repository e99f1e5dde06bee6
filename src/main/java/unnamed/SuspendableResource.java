/*
 * Contract for a resource taken by a suspending acquire, which takes a Continuation as Kotlin
 * suspend functions do, and given back by release.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendableResource {

    Object acquire(Continuation continuation);

    void release();
}
