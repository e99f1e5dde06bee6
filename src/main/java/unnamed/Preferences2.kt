/*
 * Every read and write goes straight to AppSettings.preferences on each call, so nothing is cached
 * here and each value reflects the store at that moment. Several members are aliases for one
 * setting, and the five instance getters all return this object. The two fade-in values are read
 * from AppSettings.sp by raw key instead.
 */
package unnamed

/**
 * Player-side view of the same settings as AppSettings, under the names the player code uses.
 */
object Preferences2 {
    /**
     * A getter rather than a stored value, so the current AppSettings.preferences is fetched on
     * every access.
     */
    private val preferences: PreferenceStore
        get() = AppSettings.preferences

    fun prefs(): Preferences2 = this

    fun instance(): Preferences2 = this

    fun get(): Preferences2 = this

    fun getSettings(): Preferences2 = this

    fun getInstance(): Preferences2 = this

    /**
     * isEdgeToEdge and isEdgeToEdgeEnabled both read isFullScreen.
     */
    fun isEdgeToEdge(): Boolean = preferences.isFullScreen

    fun isEdgeToEdgeEnabled(): Boolean = preferences.isFullScreen

    fun languageCode(): String = preferences.appLanguage

    /** The picked photo that the Wallpaper mode shows; the same setting as PlayerSettings.getWallpaperPath. */
    fun setBackgroundImagePath(path: String) = preferences.setBgWallpaper(path)

    fun isIntroCompleted(): Boolean = preferences.isIntroFinished

    fun isParticlesEnabled(): Boolean = preferences.isParticles

    fun isFluidEnabled(): Boolean = preferences.isProFluid

    fun isVisualizationEnabled(): Boolean = preferences.isPlayerVisualization

    val isVisualization: Boolean
        get() = preferences.isPlayerVisualization

    fun visualizationPosition(): Float = preferences.visualizationPos

    fun getRepeatMode(): Int = preferences.repeat

    /**
     * Repeat is set through the property, while shuffle goes through setShuffle; each save variant
     * calls the same writer as its set counterpart.
     */
    fun setRepeatMode(mode: Int) {
        preferences.repeat = mode
    }

    fun saveRepeatMode(mode: Int) = setRepeatMode(mode)

    fun getShuffleMode(): Int = preferences.shuffle

    fun setShuffleMode(mode: Int) = preferences.setShuffle(mode)

    fun saveShuffleMode(mode: Int) = preferences.setShuffle(mode)

    fun getLastSong(): MusicTrack? = preferences.latestPlayedSong

    fun setLastSong(song: MusicTrack?) = preferences.setLatestPlayedSong(song)

    fun saveLastSong(song: MusicTrack?) = preferences.setLatestPlayedSong(song)

    fun getRememberPosition(): Boolean = preferences.isSavePlaybackSettings

    fun getSavedPosition(): Float = preferences.playbackPosition

    /**
     * The Int position is stored as a Float, so 1500 comes back from getSavedPosition as 1500.0.
     */
    fun setSavedPosition(position: Int) = preferences.setPlaybackPosition(position.toFloat())

    fun getSpeed(): Float = preferences.latestPlaybackSpeed

    fun getVolume(): Int = preferences.latestVolume

    fun getVolumeEnabled(): Boolean = preferences.isPreciseVolume

    fun getSeekStep(): Int = preferences.fastSeek

    fun getEndOfQueueAction(): String? = preferences.onListEnded

    fun getAudioFocusEnabled(): Boolean = preferences.isFocusEnabled

    /**
     * Negates isHideAlbumArt, so it is always the opposite of isAlbumArtHidden.
     */
    fun getAlbumArtEnabled(): Boolean = !preferences.isHideAlbumArt

    fun isAlbumArtHidden(): Boolean = preferences.isHideAlbumArt

    fun isHideShortTracks(): Boolean = preferences.isSkipMusicLessThan60Sec

    fun getExcludedFolders(): Set<String> = preferences.disabledFolders

    /**
     * Read by key from AppSettings.sp; when the key is absent, fade-in is off and the duration is
     * 3.
     */
    fun getFadeInEnabled(): Boolean = AppSettings.sp.getBoolean("FADE_IN", false)

    fun getFadeInDuration(): Int = AppSettings.sp.getInt("FADE_IN_DURATION", 3)

}
