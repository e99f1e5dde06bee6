/*
 * Lets the activity refresh track info and the play button, reach the playback listener, read
 * navigation tags and reapply the theme.
 */
package unnamed

/**
 * The screen the presenter currently shows in the main activity, as it reports itself through
 * DialogCallback.attachUi.
 */
interface PlaylistInfo {
    fun updateTrackInfo()

    fun updatePlayButton()

    fun getPlayerController(): PlaybackListener?

    fun getCurrentTag(): String?

    fun getPreviousTag(): String?

    fun isBackAllowed(): Boolean

    fun applyTheme()
}
