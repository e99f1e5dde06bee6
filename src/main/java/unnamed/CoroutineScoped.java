package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Anything that exposes a coroutine context to launch work in.
 */
public interface CoroutineScoped {
    
    /**
     * Returns this scope's context.
     */
    CoroutineContext getCoroutineContext();
}
