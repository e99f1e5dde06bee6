/*
 * Read-only accessors over the app's preference store for the player screen, plus one setter for
 * the last library category.
 */
package unnamed

/**
 * The main player screen's view of the same settings as AppSettings.
 */
object PlayerSettings {
    /**
     * Fetched from AppSettings on every access rather than cached, so it always reflects the
     * current store.
     */
    private val preferences: PreferenceStore
        get() = AppSettings.preferences

    fun getInstance(): PlayerSettings = this

    fun isDimWallpaper(): Boolean = preferences.isDimWallpaper

    fun getWallpaperPath(): String = preferences.bgWallpaper

    fun getPlaybackPosition(): Float = preferences.playbackPosition

    fun getBackAction(): Int = preferences.backPressOption

    fun getUpdateMode(): Int = preferences.showUpdateState

    fun isVisualizationEnabled(): Boolean = preferences.isPlayerVisualization

    fun isHomeEnabled(): Boolean = AppSettings.isHomeMode()

    fun isShakeEnabled(): Boolean = preferences.isShakeToChangeMusic

    /**
     * Kept only as a raw SharedPreferences key and read as false when unset; wasPlaying works the
     * same way.
     */
    fun isShakeOnLockScreen(): Boolean = AppSettings.sp.getBoolean("SHAKE_ON_LOCK_SCREEN", false)

    fun isBubbleEnabled(): Boolean = preferences.isBubblePlayback

    fun getSavedSong(): MusicTrack? = preferences.latestPlayedSong

    fun wasPlaying(): Boolean = AppSettings.sp.getBoolean("WAS_PLAYING", false)

    /**
     * Any non-zero shuffle value counts as on.
     */
    fun isShuffleOn(): Boolean = preferences.shuffle != 0

    fun getShuffleMode(): Int = preferences.shuffle

    fun isPlaylistsMigrated(): Boolean = preferences.isLegacyPlaylistConverted

    fun setLastCategory(category: LibraryType) = preferences.setSongsCategory(category)
}
