/*
 * Interface only. Implementations answer isConnected, stop watching on shutdown and report changes
 * through Listener.
 */
package unnamed

/** Watches whether any network with internet access is up, and tells its Listener on each change. */
internal interface NetworkStateListener {
    fun isConnected(): Boolean

    fun shutdown()

    fun interface Listener {
        fun onConnectivityChange(isOnline: Boolean)
    }
}
