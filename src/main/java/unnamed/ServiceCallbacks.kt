/*
 * Logs every service event, but only seek positions are also passed on to onServiceSeek.
 */
package unnamed

class ServiceCallbacks(private val onServiceSeek: (Long) -> Unit): ServiceListener {
    override fun onSeek(position: Long) {
        Logger.log(position)
        onServiceSeek(position)
    }

    override fun onCustomAction(action: String) {
        Logger.log(action)
    }

    override fun onPlayingChanged(playing: Boolean) {
        Logger.log(playing)
    }
}
