/*
 * Reads time through a replaceable provider, by default System.currentTimeMillis.
 */
package unnamed

internal object TimeSource {
    var millisProvider: () -> Long = CurrentTimeMillisRef

    fun currentMillis(): Long {
        return millisProvider()
    }
}
