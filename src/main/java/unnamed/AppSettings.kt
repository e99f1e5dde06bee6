/*
 * Serves every setting through one object. Values PreferenceStore keeps are routed to it; the rest
 * are read from sp with a default on each read and written through the internal put helpers. Many
 * names are aliases for one stored value, so a change made through one is seen through all of
 * them. Only the setters and init write, and init records the install time once. The JvmName
 * annotations keep Java signatures apart where a property's getter or setter would clash with a
 * function of the same name.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration

/**
 * The app's settings. Values that PreferenceStore already keeps are read and written through it;
 * the others live in the same "prefs" file under their own keys. init must run first (from the
 * Application's onCreate); before that every member throws UninitializedPropertyAccessException.
 */
object AppSettings {
    lateinit var preferences: PreferenceStore
        private set

    internal lateinit var sp: SharedPreferences
        private set

    private lateinit var appContext: Context

    @JvmStatic
    fun init(context: Context) {
        // The application context outlives any activity, so keeping it here holds no screen in
        // memory; context itself is the fallback when it has none.
        appContext = context.applicationContext ?: context
        // Both stores must be set before init returns, since every member reads preferences or sp.
        preferences = PreferenceStore.obtain(appContext)
        sp = appContext.getSharedPreferences("prefs", Context.MODE_PRIVATE)
        // Written only when the key is absent, so installTime keeps the first launch's time across
        // later launches.
        if (!sp.contains("INSTALL_TIME")) {
            sp.edit().putLong("INSTALL_TIME", System.currentTimeMillis()).apply()
        }
    }

    /**
     * getInstance, instance, current, instance() and get() all return this same object, for Java
     * and Kotlin callers alike.
     */
    @JvmStatic
    fun getInstance(): AppSettings = this

    /**
     * Without this name the getter would compile to getInstance(), clashing with the function
     * above.
     */
    @get:JvmName("current")
    val instance: AppSettings
        get() = this

    fun instance(): AppSettings = this

    fun get(): AppSettings = this

    /**
     * apply() updates the in-memory value at once and writes the file in the background, so a read
     * straight after sees the new value.
     */
    internal fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    internal fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    internal fun putFloat(key: String, value: Float) = sp.edit().putFloat(key, value).apply()

    internal fun putString(key: String, value: String) = sp.edit().putString(key, value).apply()

    // Window

    fun isFullScreen(): Boolean = preferences.isFullScreen

    /**
     * isFullScreen, isEdgeToEdge, edgeToEdge, isEdgeToEdgeEnabled and useCustomWindow all read
     * preferences.isFullScreen.
     */
    fun isEdgeToEdge(): Boolean = preferences.isFullScreen

    /**
     * Renamed for Java so the getter does not clash with isEdgeToEdge() above.
     */
    @get:JvmName("edgeToEdge")
    val isEdgeToEdge: Boolean
        get() = preferences.isFullScreen

    val isEdgeToEdgeEnabled: Boolean
        get() = preferences.isFullScreen

    fun useCustomWindow(): Boolean = preferences.isFullScreen

    /**
     * Off until the key is written.
     */
    fun isKeepScreenOn(): Boolean = sp.getBoolean("KEEP_SCREEN_ON", false)

    /**
     * Reads the night bit from the application's configuration, not a stored value; for example,
     * uiMode 0x21 masked with 0x30 gives 0x20, UI_MODE_NIGHT_YES, so it returns true.
     */
    fun isDarkTheme(): Boolean =
        (appContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    // Language and start

    fun getLanguage(): String = preferences.appLanguage

    fun setLanguage(code: String) = preferences.setAppLanguage(code)

    /**
     * Named languageCode for Java, since getLanguage() above already takes the getter's name.
     */
    @get:JvmName("languageCode")
    val language: String
        get() = preferences.appLanguage

    var isIntroCompleted: Boolean
        get() = preferences.isIntroFinished
        set(value) = preferences.setIntroFinished(value)

    /**
     * The startup mode and the version code are stored as PreferenceStore's showUpdateState and
     * appInfoMessageVersion.
     */
    fun getStartupMode(): Int = preferences.showUpdateState

    fun setStartupMode(mode: Int) = preferences.setShowUpdateStateValue(mode)

    fun getVersionCode(): Int = preferences.appInfoMessageVersion

    fun setVersionCode(code: Int) = preferences.setAppInfoMessageVersion(code)

    fun setBackBehavior(option: Int) = preferences.setBackPressOption(option)

    fun setStartOnPlayer(value: Boolean) = putBoolean("START_ON_PLAYER", value)

    fun isHomeMode(): Boolean = sp.getBoolean("HOME_MODE", false)

    fun setHomeMode(value: Boolean) = putBoolean("HOME_MODE", value)

    /**
     * isAlternateMode and homeState are further names for HOME_MODE, which is off by default.
     */
    fun isAlternateMode(): Boolean = isHomeMode()

    fun homeState(): Boolean = isHomeMode()

    fun setTestMode(value: Boolean) = putBoolean("TEST_MODE", value)

    val installTime: Long
        get() = sp.getLong("INSTALL_TIME", 0L)

    /**
     * Starts at 0 and changes only through this setter.
     */
    var appOpenCount: Int
        get() = sp.getInt("APP_OPEN_COUNT", 0)
        set(value) = putInt("APP_OPEN_COUNT", value)

    /**
     * Gives an empty string both when the key is absent and when getString returns null.
     */
    fun getUserName(): String = sp.getString("USER_NAME", "") ?: ""

    fun setUserName(name: String) = putString("USER_NAME", name)

    fun isQuoteEnabled(): Boolean = sp.getBoolean("QUOTE_ENABLED", false)

    fun isBoldText(): Boolean = sp.getBoolean("BOLD_TEXT", false)

    // Suggestions and dialogs

    fun isWelcomeShown(): Boolean = sp.getBoolean("WELCOME_SHOWN", false)

    fun setWelcomeShown(value: Boolean) = putBoolean("WELCOME_SHOWN", value)

    fun isRateDialogShown(): Boolean = sp.getBoolean("RATE_DIALOG_SHOWN", false)

    fun setRateDialogShown(value: Boolean) = putBoolean("RATE_DIALOG_SHOWN", value)

    fun isRateSuggestionOff(): Boolean = sp.getBoolean("RATE_SUGGESTION_OFF", false)

    fun setRateSuggestionOff(value: Boolean) = putBoolean("RATE_SUGGESTION_OFF", value)

    fun isFeedbackSuggestionOff(): Boolean = sp.getBoolean("FEEDBACK_SUGGESTION_OFF", false)

    fun setSuggestionCode(code: Int) = putInt("SUGGESTION_CODE", code)

    fun setRated(value: Boolean) = putBoolean("RATED", value)

    fun isViewerDisabled(): Boolean = sp.getBoolean("VIEWER_DISABLED", false)

    fun getFlag(): Int = sp.getInt("FLAG", 0)

    // Library and playback

    fun getRepeatMode(): Int = preferences.repeat

    val shuffleMode: Int
        get() = preferences.shuffle

    /**
     * The sort order and category are PreferenceStore's songsSortType and songsCategory;
     * lastCategory and saveCategory form a pair.
     */
    val sortOrder: SortOrder
        get() = preferences.songsSortType

    fun setSortOrder(order: SortOrder) = preferences.setSongsSortType(order)

    val lastCategory: LibraryType
        get() = preferences.songsCategory

    fun saveCategory(category: LibraryType) = preferences.setSongsCategory(category)

    /**
     * saveSelectedKey, setLastAlbumId and setContainerId all write the same playedFromContainer
     * value.
     */
    fun saveSelectedKey(key: String) = preferences.setPlayedFromContainer(key)

    /**
     * lastLibrary, setLastLibrary, setLibraryType and setCategory all store playedFrom;
     * setCategory leaves songsCategory as it is.
     */
    var lastLibrary: LibraryType
        get() = preferences.playedFrom
        /**
         * The setter is named putLastLibrary for Java because setLastLibrary below takes its
         * default name.
         */
        @JvmName("putLastLibrary")
        set(value) = preferences.setPlayedFrom(value)

    fun setLastLibrary(type: LibraryType) = preferences.setPlayedFrom(type)

    fun setLibraryType(type: LibraryType) = preferences.setPlayedFrom(type)

    fun setCategory(type: LibraryType) = preferences.setPlayedFrom(type)

    fun setLastAlbumId(id: String) = preferences.setPlayedFromContainer(id)

    fun setContainerId(id: String) = preferences.setPlayedFromContainer(id)

    val libraryOrder: Int
        get() = sp.getInt("LIBRARY_ORDER", 0)

    /**
     * Labels are shown until this key is written false.
     */
    val showLabels: Boolean
        get() = sp.getBoolean("SHOW_LABELS", true)

    fun getLastPlayed(): MusicTrack? = preferences.latestPlayedSong

    fun getNextSongIndex(): Int = preferences.favoritesCount

    fun isLegacyConverted(): Boolean = preferences.isLegacyPlaylistConverted

    fun setLegacyConverted(value: Boolean) = preferences.setLegacyPlaylistConverted(value)

    fun usesFloatPosition(): Boolean = preferences.isSavePlaybackSettings

    fun floatPosition(): Float = preferences.playbackPosition

    /**
     * A saved position counts only when it is above 0, so 0 reads as none; for 0.25,
     * hasSavedPosition is true and savedPosition gives 0.25.
     */
    fun hasSavedPosition(): Boolean = preferences.playbackPosition > 0f

    val savedPosition: Float
        get() = preferences.playbackPosition

    /**
     * isArtworkHidden and showDefaultArt read the same isHideAlbumArt value.
     */
    fun isArtworkHidden(): Boolean = preferences.isHideAlbumArt

    fun showDefaultArt(): Boolean = preferences.isHideAlbumArt

    fun isLiked(): Boolean = sp.getBoolean("LIKED", false)

    fun setLiked(value: Boolean) = putBoolean("LIKED", value)

    /**
     * Mirrors LIKED, so it changes with setLiked.
     */
    val favoriteStyleOn: Boolean
        get() = isLiked()

    fun isThemeDisabled(): Boolean = sp.getBoolean("THEME_DISABLED", false)

    // Colours

    fun isCustomEnabled(): Boolean = preferences.isCustomThemeColor

    /**
     * getCustomColor and getAccentColor both give themeColor, whether or not isCustomEnabled is
     * set.
     */
    fun getCustomColor(): Int = preferences.themeColor

    fun getAccentColor(): Int = preferences.themeColor

    fun setWallpaperPath(path: String) = preferences.setBgWallpaper(path)

    // Widgets

    fun isFirstWidgetEnabled(): Boolean = preferences.isWidgetAutoEnabled

    fun isMusicWidgetEnabled(): Boolean = preferences.isWidgetBlackEnabled

    fun setMusicWidgetEnabled(value: Boolean) = preferences.setWidgetBlackEnabled(value)

    fun isThirdWidgetEnabled(): Boolean = preferences.isWidgetWhiteEnabled

    // Rainbow text

    fun isEnabled(): Boolean = preferences.isRainbowText

    fun isTextGradientEnabled(): Boolean = preferences.isRainbowText

    fun isGradientAnimationEnabled(): Boolean = preferences.isRainbowText

    fun isAnimated(): Boolean = preferences.isRainbowText

    /**
     * getSpace, gradientLength, gradientWidth and getGradientWidth share rainbowTextSpace;
     * getSpeed, gradientStep, rainbowSpeed and getGradientSpeed share rainbowTextSpeed.
     */
    fun getSpace(): Float = preferences.rainbowTextSpace

    fun setSpace(value: Float) = preferences.setRainbowTextSpace(value)

    fun getSpeed(): Float = preferences.rainbowTextSpeed

    fun setSpeed(value: Float) = preferences.setRainbowTextSpeed(value)

    fun gradientLength(): Float = preferences.rainbowTextSpace

    fun gradientWidth(): Float = preferences.rainbowTextSpace

    fun getGradientWidth(): Float = preferences.rainbowTextSpace

    fun gradientStep(): Float = preferences.rainbowTextSpeed

    fun rainbowSpeed(): Float = preferences.rainbowTextSpeed

    fun getGradientSpeed(): Float = preferences.rainbowTextSpeed

    // Fluid background and its dots

    fun getFluidEnabled(): Boolean = preferences.isProFluid

    fun setFluidEnabled(value: Boolean) = preferences.setProFluidEnabled(value)

    /**
     * getFluidTypeIndex, getPresetIndex and presetIndex all read fluidPreset.
     */
    fun getFluidTypeIndex(): Int = preferences.fluidPreset

    fun setFluidTypeIndex(index: Int) = preferences.setFluidPreset(index)

    fun getPresetIndex(): Int = preferences.fluidPreset

    fun presetIndex(): Int = preferences.fluidPreset

    /**
     * The fluid sliders and the dot getters share the particle values: density and dot count,
     * viscosity and size, tension and line width, friction and speed, gravity and line distance.
     * Setting density to 40, for example, makes getDotCount return 40 too.
     */
    fun getFluidDensity(): Float = preferences.particlesCount

    fun setFluidDensity(value: Float) = preferences.setParticlesCount(value)

    fun getFluidViscosity(): Float = preferences.particlesRadius

    fun setFluidViscosity(value: Float) = preferences.setParticlesRadius(value)

    fun getFluidTension(): Float = preferences.particlesLineWidth

    fun setFluidTension(value: Float) = preferences.setParticlesLineWidth(value)

    fun getFluidFriction(): Float = preferences.particlesSpeed

    fun setFluidFriction(value: Float) = preferences.setParticlesSpeed(value)

    fun getFluidGravity(): Float = preferences.particlesConnectivity

    fun setFluidGravity(value: Float) = preferences.setParticlesConnectivity(value)

    fun getDotCount(): Float = preferences.particlesCount

    fun getDotSize(): Float = preferences.particlesRadius

    fun getLineWidth(): Float = preferences.particlesLineWidth

    fun getDotSpeed(): Float = preferences.particlesSpeed

    fun getLineDistance(): Float = preferences.particlesConnectivity

    /**
     * FLUID_BACKGROUND lives only in sp and is off by default.
     */
    fun getBackgroundEnabled(): Boolean = sp.getBoolean("FLUID_BACKGROUND", false)

    fun setBackgroundEnabled(value: Boolean) = putBoolean("FLUID_BACKGROUND", value)

    /** The switch of the card that holds the dots' sliders: the player's particles (M7Player.updateParticleView). */
    fun getAdvancedEnabled(): Boolean = preferences.isParticles

    fun setAdvancedEnabled(value: Boolean) = preferences.setParticles(value)

    /**
     * Both bounds default to 5, so until one is set the minimum and the maximum are equal.
     */
    fun getSizeMin(): Float = sp.getFloat("FLUID_SIZE_MIN", 5f)

    fun setSizeMin(value: Float) = putFloat("FLUID_SIZE_MIN", value)

    fun getSizeMax(): Float = sp.getFloat("FLUID_SIZE_MAX", 5f)

    fun setSizeMax(value: Float) = putFloat("FLUID_SIZE_MAX", value)

    /** The Spectrum switch: the player's visualizer (M7Player.updateVisualization). */
    fun getSpectrumEnabled(): Boolean = preferences.isPlayerVisualization

    fun setSpectrumEnabled(value: Boolean) = preferences.setPlayerVisualization(value)

    /**
     * This getter and setSpeedFactor share the SPECTRUM_SPEED key, which reads 1 until written.
     */
    fun getSpeedSteps(): Float = sp.getFloat("SPECTRUM_SPEED", 1f)

    fun setSpeedFactor(value: Float) = putFloat("SPECTRUM_SPEED", value)

    // Settings screen; the reset there gives the defaults

    fun isFlagE0(): Boolean = sp.getBoolean("FLAG_E0", false)

    fun setFlagE0(value: Boolean) = putBoolean("FLAG_E0", value)

    fun isFlagE1(): Boolean = sp.getBoolean("FLAG_E1", false)

    fun setFlagE1(value: Boolean) = putBoolean("FLAG_E1", value)

    fun isFlagF0(): Boolean = sp.getBoolean("FLAG_F0", false)

    fun setFlagF0(value: Boolean) = putBoolean("FLAG_F0", value)

    /** The wallpaper section's switch: the player's wallpaper is dimmed (MainPlayerPresenter.loadWallpaper). */
    fun isFlagG0(): Boolean = preferences.isDimWallpaper

    fun setFlagG0(value: Boolean) = preferences.setDimWallpaper(value)

    fun isFlagK1(): Boolean = sp.getBoolean("FLAG_K1", true)

    fun setFlagK1(value: Boolean) = putBoolean("FLAG_K1", value)

    fun isFlagL0(): Boolean = sp.getBoolean("FLAG_L0", false)

    fun setFlagL0(value: Boolean) = putBoolean("FLAG_L0", value)

    fun isFlagM0(): Boolean = sp.getBoolean("FLAG_M0", false)

    fun setFlagM0(value: Boolean) = putBoolean("FLAG_M0", value)

    fun isFlagM1(): Boolean = sp.getBoolean("FLAG_M1", false)

    fun setFlagM1(value: Boolean) = putBoolean("FLAG_M1", value)

    fun isFlagN0(): Boolean = sp.getBoolean("FLAG_N0", false)

    fun setFlagN0(value: Boolean) = putBoolean("FLAG_N0", value)

    fun isFlagO1(): Boolean = sp.getBoolean("FLAG_O1", false)

    fun setFlagO1(value: Boolean) = putBoolean("FLAG_O1", value)

    fun isFlagP1(): Boolean = sp.getBoolean("FLAG_P1", false)

    fun setFlagP1(value: Boolean) = putBoolean("FLAG_P1", value)

    fun isFlagS1(): Boolean = sp.getBoolean("FLAG_S1", false)

    fun setFlagS1(value: Boolean) = putBoolean("FLAG_S1", value)

    fun isFlagY0(): Boolean = sp.getBoolean("FLAG_Y0", false)

    fun setFlagY0(value: Boolean) = putBoolean("FLAG_Y0", value)

    fun getIntW1(): Int = sp.getInt("INT_W1", -1)

    fun setIntW1(value: Int) = putInt("INT_W1", value)

    /** The slider under the export switch (1..10 s): the seek step of fast-forward and rewind (MediaPlayerHolder.seekByStep). */
    fun getIntL1(): Int = preferences.fastSeek

    /**
     * The write goes straight to the FAST_SEEK key in prefs, while the read comes through
     * preferences.fastSeek.
     */
    fun setIntL1(value: Int) = putInt("FAST_SEEK", value)

    fun getValueA1(): Float = sp.getFloat("VALUE_A1", 1f)

    fun setValueA1(value: Float) = putFloat("VALUE_A1", value)
}
