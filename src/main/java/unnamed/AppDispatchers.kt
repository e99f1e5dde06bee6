/*
 * Gives the main-thread coroutine dispatcher through one call.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object AppDispatchers {
    fun main(): CoroutineDispatcher = Dispatchers.Main
}
