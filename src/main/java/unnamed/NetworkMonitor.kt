/*
 * Tracks whether any network with the internet capability exists and reports changes to a
 * listener. The constructor registers a callback, and each appearance or loss of a matching
 * network recomputes connectivity over all current networks. shutdown must be called to unregister
 * the callback, and isConnected can be polled at any time.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

internal class NetworkMonitor(
    private val connectivityManager: ConnectivityManager,
    private val listener: NetworkStateListener.Listener,
) : NetworkStateListener {

    private val networkCallback: NetworkCallback = object : NetworkCallback() {

        override fun onAvailable(network: Network) {
            this@NetworkMonitor.notifyNetworkChange(network, isAdding = true)
        }

        override fun onLost(network: Network) {
            this@NetworkMonitor.notifyNetworkChange(network, isAdding = false)
        }
    }

    init {
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    override fun isConnected(): Boolean {
        return connectivityManager.allNetworks.any { network ->
            network.isConnected()
        }
    }

    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    private fun Network.isConnected(): Boolean {
        val capabilities = connectivityManager.getNetworkCapabilities(this)
        return capabilities != null && capabilities.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_INTERNET
        )
    }

    /**
     * The event's own network counts as connected exactly when isAdding, whatever its capabilities
     * report at that moment; every other network is checked live. Example: losing wifi while
     * mobile has internet gives true, and losing it with no other network gives false.
     */
    private fun notifyNetworkChange(network: Network, isAdding: Boolean) {
        val allNetworks = connectivityManager.allNetworks
        val connected = allNetworks.any { currentNetwork ->
            when {
                currentNetwork == network -> isAdding
                else -> currentNetwork.isConnected()
            }
        }
        listener.onConnectivityChange(connected)
    }
}
