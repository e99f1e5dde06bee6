/*
 * Returns the shared Default dispatcher from Kotlin coroutines for CPU-bound work.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public abstract class Defaults {
	public static final CoroutineDispatcher createDefault() {
		return Dispatchers.getDefault();
	}
}
