/*
 * Keeps the app's settings and saved playback state in one SharedPreferences file named "prefs",
 * opened in private mode, behind typed properties. Each read property looks up its key on every
 * access and returns a fixed default when the key is absent. Each setter opens a fresh editor,
 * puts one value and calls apply(), which updates the in-memory map at once and writes to disk in
 * the background. Enum settings are stored as strings and parsed back with valueOf, and the last
 * track goes through BandsSerializer. The backing preferences field is filled only by the
 * companion's obtain, so reads and writes work only on an instance that obtain returned.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The store caches no values itself, so two reads of one property can differ if a write happened
 * between them.
 */
class PreferenceStore {
    /**
     * Late-initialized and set only by the companion's setPrefs. An instance built with the public
     * constructor and never passed through obtain throws UninitializedPropertyAccessException on
     * its first read or write.
     */
    private lateinit var sp : SharedPreferences

    /**
     * Defaults to false when the key has never been written. setPlayerVisualization further down
     * writes the same key, and keys are case-sensitive, so both strings must stay identical.
     */
    val isPlayerVisualization : Boolean
        get() = sp.getBoolean("PLAYER_VISUALIZATION", false)

    /**
     * Defaults to 1, not 0, when nothing is stored; setShowUpdateStateValue writes the same key.
     */
    val showUpdateState : Int
        get() = sp.getInt("SHOW_UPDATE_STATE", 1)

    /**
     * The only property here with a setter, so callers assign it directly. After repeat = 2, the
     * editor puts 2 under REPEAT and the getter returns 2 at once from the in-memory map, even
     * before the background write finishes. Neither accessor uses a backing field.
     */
    var repeat : Int
        set(value) {
            // Each setter builds its own editor, so two setters called back to back make two
            // separate apply() batches rather than one atomic change.
            val editor = sp.edit()

            editor.putInt("REPEAT", value)
            editor.apply()
        }
        get() = sp.getInt("REPEAT", 0)

    fun setShowUpdateStateValue(
        value : Int
    ) {
        val editor = sp.edit()

        editor.putInt("SHOW_UPDATE_STATE", value)
        editor.apply()
    }

    /**
     * getBoolean, like the other typed getters, throws ClassCastException if the key holds a
     * different type, so each key must always be written with the type it is read with.
     */
    val isDimWallpaper : Boolean
        get() = sp.getBoolean("DIM_WALLPAPER", false)

    fun setDimWallpaper(
        value : Boolean
    ) {
        val editor = sp.edit()

        editor.putBoolean("DIM_WALLPAPER", value)
        editor.apply()
    }

    /**
     * No range is enforced by setBackPressOption, so any Int written comes back unchanged.
     */
    val backPressOption : Int
        get() = sp.getInt("BACK_PRESS_OPTION", 0)

    fun setBackPressOption(
        value : Int
    ) {
        val editor = sp.edit()

        editor.putInt("BACK_PRESS_OPTION", value)
        editor.apply()
    }

    /**
     * Stays false until setIntroFinished(true) runs, since false is the default for a missing key.
     */
    val isIntroFinished : Boolean
        get() = sp.getBoolean("INTRO_FINISHED", false)

    fun setIntroFinished(
        value : Boolean
    ) {
        val editor = sp.edit()

        editor.putBoolean("INTRO_FINISHED", value)
        editor.apply()
    }

    val playOnStart : Boolean
        get() = sp.getBoolean("PLAY_ON_START", false)

    fun setPlayOnStart(
        value : Boolean
    ) {
        val editor = sp.edit()

        editor.putBoolean("PLAY_ON_START", value)
        editor.apply()
    }

    val isParticles : Boolean
        get() = sp.getBoolean("PARTICLES", false)

    fun setParticles(
        value : Boolean
    ) {
        val editor = sp.edit()

        editor.putBoolean("PARTICLES", value)
        editor.apply()
    }

    /**
     * Unlike repeat, this is a read-only property paired with a separate setShuffle function; both
     * use SHUFFLE with default 0.
     */
    val shuffle : Int
        get() = sp.getInt("SHUFFLE", 0)

    fun setShuffle(
        value : Int
    ) {
        val editor = sp.edit()

        editor.putInt("SHUFFLE", value)
        editor.apply()
    }

    /**
     * Stored as the enum's toString() text and parsed with valueOf, which matches constant names,
     * so the round trip holds only while LibraryType's toString returns the name. A stored string
     * that matches no constant, for example after a rename, makes valueOf throw
     * IllegalArgumentException on every read. The elvis only satisfies Kotlin's nullable platform
     * type.
     */
    val songsCategory : LibraryType
        get() = LibraryType.valueOf(sp.getString("SONGS_CATEGORY", LibraryType.ALL_SONGS.toString())?:LibraryType.ALL_SONGS.toString())

    fun setSongsCategory(
        value : LibraryType
    ) {
        val editor = sp.edit()

        editor.putString("SONGS_CATEGORY", value.toString())
        editor.apply()
    }

    /**
     * Same round trip as songsCategory, with TITLE_ASC as the fallback: a stored "TITLE_ASC" goes
     * through SortOrder.valueOf and comes back as the TITLE_ASC constant.
     */
    val songsSortType : SortOrder
        get() = SortOrder.valueOf(sp.getString("SONGS_SORT_TYPE", SortOrder.TITLE_ASC.toString())?:SortOrder.TITLE_ASC.toString())

    fun setSongsSortType(
        value : SortOrder
    ) {
        val editor = sp.edit()

        editor.putString("SONGS_SORT_TYPE", value.toString())
        editor.apply()
    }

    /**
     * This class never writes PRECISE_VOLUME, so the value stays false unless other code writes
     * that key into the same prefs file.
     */
    val isPreciseVolume : Boolean
        get() = sp.getBoolean("PRECISE_VOLUME", false)

    /**
     * Also read-only here; with nothing stored it returns 5.
     */
    val fastSeek : Int
        get() = sp.getInt("FAST_SEEK", 5)

    /**
     * The particle settings below are floats with defaults 0.3, 4.0, 0.06, 6.0 and 0.05. Their
     * setters store whatever float they receive, including negatives or NaN, so any clamping must
     * happen before the call.
     */
    val particlesCount : Float
        get() = sp.getFloat("KEY_PARTICLES_COUNT", 0.3f)

    fun setParticlesCount(
        value : Float
    ) {
        val editor = sp.edit()

        editor.putFloat("KEY_PARTICLES_COUNT", value)
        editor.apply()
    }

    val particlesRadius : Float
        get() = sp.getFloat("KEY_PARTICLES_RADIUS", 4.0f)

    fun setParticlesRadius(
        value : Float
    ) {
        val editor = sp.edit()

        editor.putFloat("KEY_PARTICLES_RADIUS", value)
        editor.apply()
    }

    val particlesConnectivity : Float
        get() = sp.getFloat("KEY_PARTICLES_CONNECTIVITY", 0.06f)

    fun setParticlesConnectivity(
        value : Float
    ) {
        val editor = sp.edit()

        editor.putFloat("KEY_PARTICLES_CONNECTIVITY", value)
        editor.apply()
    }

    val particlesLineWidth : Float
        get() = sp.getFloat("KEY_PARTICLES_LINE_WIDTH", 6.0f)

    fun setParticlesLineWidth(
        value : Float
    ) {
        val editor = sp.edit()

        editor.putFloat("KEY_PARTICLES_LINE_WIDTH", value)
        editor.apply()
    }

    val particlesSpeed : Float
        get() = sp.getFloat("KEY_PARTICLES_SPEED", 0.05f)

    fun setParticlesSpeed(
        value : Float
    ) {
        val editor = sp.edit()

        editor.putFloat("KEY_PARTICLES_SPEED", value)
        editor.apply()
    }

    /**
     * setAppLanguage stores the string as given, with no validation.
     */
    val appLanguage : String
        get() = sp.getString("APP_LANGUAGE", "")?:""

    fun setAppLanguage(
        value : String
    ) {
        val editor = sp.edit()

        editor.putString("APP_LANGUAGE", value)
        editor.apply()
    }

    fun setPlayerVisualization(
        value : Boolean
    ) {
        val editor = sp.edit()

        editor.putBoolean("PLAYER_VISUALIZATION", value)
        editor.apply()
    }

    /**
     * Defaults to 1.0 until setVisualizationPos writes a value.
     */
    val visualizationPos : Float
        get() = sp.getFloat("VISUALIZATION_POS", 1.0f)

    fun setVisualizationPos(
        value : Float
    ) {
        val editor = sp.edit()

        editor.putFloat("VISUALIZATION_POS", value)
        editor.apply()
    }

    val isRainbowText : Boolean
        get() = sp.getBoolean("RAINBOW_TEXT", false)

    fun setRainbowText(
        value : Boolean
    ) {
        val editor = sp.edit()

        editor.putBoolean("RAINBOW_TEXT", value)
        editor.apply()
    }

    /**
     * Spacing and speed both default to 5.0 and are kept under separate keys from the
     * isRainbowText flag, so turning the flag off leaves them stored.
     */
    val rainbowTextSpace : Float
        get() = sp.getFloat("RAINBOW_TEXT_SPACE", 5.0f)

    fun setRainbowTextSpace(
        value : Float
    ) {
        val editor = sp.edit()

        editor.putFloat("RAINBOW_TEXT_SPACE", value)
        editor.apply()
    }

    val rainbowTextSpeed : Float
        get() = sp.getFloat("RAINBOW_TEXT_SPEED", 5.0f)

    fun setRainbowTextSpeed(
        value : Float
    ) {
        val editor = sp.edit()

        editor.putFloat("RAINBOW_TEXT_SPEED", value)
        editor.apply()
    }

    /**
     * The two shake flags use separate keys, and neither setter clears the other, so both can be
     * true at once.
     */
    val isShakeLittleToChangeMusic : Boolean
        get() = sp.getBoolean("SHAKE_LITTLE_TO_CHANGE_MUSIC", false)

    fun setShakeLittleToChangeMusic(
        value : Boolean
    ) {
        val editor = sp.edit()

        editor.putBoolean("SHAKE_LITTLE_TO_CHANGE_MUSIC", value)
        editor.apply()
    }

    val isShakeToChangeMusic : Boolean
        get() = sp.getBoolean("SHAKE_TO_CHANGE_MUSIC", false)

    fun setShakeToChangeMusic(
        value : Boolean
    ) {
        val editor = sp.edit()

        editor.putBoolean("SHAKE_TO_CHANGE_MUSIC", value)
        editor.apply()
    }

    val isSkipMusicLessThan60Sec : Boolean
        get() = sp.getBoolean("SKIP_MUSIC_LESS_THAN_60_SEC", false)

    fun setSkipMusicLessThan60Sec(
        value : Boolean
    ) {
        val editor = sp.edit()

        editor.putBoolean("SKIP_MUSIC_LESS_THAN_60_SEC", value)
        editor.apply()
    }

    /**
     * Defaults to 0, so any version number written later compares above the default.
     */
    val appInfoMessageVersion : Int
        get() = sp.getInt("KEY_APP_INFO_MESSAGE_VERSION", 0)

    fun setAppInfoMessageVersion(
        value : Int
    ) {
        val editor = sp.edit()

        editor.putInt("KEY_APP_INFO_MESSAGE_VERSION", value)
        editor.apply()
    }

    val aopc : Int
        get() = sp.getInt("AOPC", 0)

    fun setAopc(
        value : Int
    ) {
        val editor = sp.edit()

        editor.putInt("AOPC", value)
        editor.apply()
    }

    /**
     * Defaults to true, unlike most flags here, and no setter in this class writes it.
     */
    val isFocusEnabled : Boolean
        get() = sp.getBoolean("IS_FOCUS_ENABLED", true)

    /**
     * Opaque key strings are used verbatim. A getter and its setter must carry exactly the same
     * characters; one changed character makes reads fall back to 0 and writes land under a new
     * key.
     */
    val encodedIntA : Int
        get() = sp.getInt("6173736973744c6173744f6e63655375676765737465644964", 0)

    fun setEncodedIntA(
        value : Int
    ) {
        val editor = sp.edit()

        editor.putInt("6173736973744c6173744f6e63655375676765737465644964", value)
        editor.apply()
    }

    val encodedIntB : Int
        get() = sp.getInt("6173736973744c6173745765656b5375676765737465644964", 0)

    fun setEncodedIntB(
        value : Int
    ) {
        val editor = sp.edit()

        editor.putInt("6173736973744c6173745765656b5375676765737465644964", value)
        editor.apply()
    }

    /**
     * Its setter, setEncodedIntC, sits near the end of the class and must keep the same key text.
     */
    val encodedIntC : Int
        get() = sp.getInt("6173736973744c6173744d6f6e74685375676765737465644964", 0)

    val encodedIntD : Int
        get() = sp.getInt("NjE3MzczNjk3Mzc0NTQ2ZjY0NjE3OTQxNzA3MDRmNzA2NTZlNDM2Zjc1NmU3NA==", 0)

    val encodedIntE : Int
        get() = sp.getInt("6173736973744c6173744461795375676765737465644964", 0)

    /**
     * Defaults to false; setEncodedBooleanO, further down, writes this key.
     */
    val isEncodedBooleanO : Boolean
        get() = sp.getBoolean("NzI2MTc0NjU2NDQyNzk1NTczNjU3Mg==", false)

    fun setEncodedIntD(
        value : Int
    ) {
        val editor = sp.edit()

        editor.putInt("NjE3MzczNjk3Mzc0NTQ2ZjY0NjE3OTQxNzA3MDRmNzA2NTZlNDM2Zjc1NmU3NA==", value)
        editor.apply()
    }

    val isHideAlbumArt : Boolean
        get() = sp.getBoolean("HIDE_ALBUM_ART", false)

    fun setHideAlbumArt(
        value : Boolean
    ) {
        val editor = sp.edit()

        editor.putBoolean("HIDE_ALBUM_ART", value)
        editor.apply()
    }

    val isSavePlaybackSettings : Boolean
        get() = sp.getBoolean("SAVE_PLAYBACK_SETTINGS", false)

    fun setSavePlaybackSettings(
        value : Boolean
    ) {
        val editor = sp.edit()

        editor.putBoolean("SAVE_PLAYBACK_SETTINGS", value)
        editor.apply()
    }

    val isEncodedBooleanP : Boolean
        get() = sp.getBoolean("Njg2ZjZkNjU0OTczNDQ2NTY2NjE3NTZjNzQ1MDZjNjE3OTY1NzI=", false)

    /**
     * This flag and the next default to true when absent, unlike the other opaque booleans.
     */
    val isEncodedBooleanQ : Boolean
        get() = sp.getBoolean("NTI0NTUzNTU0ZDQ1NWY0MzQxNGM0YzVmNTA0YzQxNTk0MjQxNDM0Yg==", true)

    val isEncodedBooleanR : Boolean
        get() = sp.getBoolean("Njk3MzUxNzU2Zjc0NjU3MzQ5NmU0ODZmNmQ2NQ==", true)

    val encodedStringG : String
        get() = sp.getString("NjE3MDcwNTU3MzY1NzI0ZTYxNmQ2NQ==", "")?:""

    /**
     * Defaults to 100 and is only read here; this class has no setter for LATEST_VOLUME.
     */
    val latestVolume : Int
        get() = sp.getInt("LATEST_VOLUME", 100)

    /**
     * Same enum string round trip as songsCategory; a stored name matching no LibraryType constant
     * throws IllegalArgumentException.
     */
    val playedFrom : LibraryType
        get() = LibraryType.valueOf(sp.getString("PLAYED_FROM", LibraryType.ALL_SONGS.toString())?:LibraryType.ALL_SONGS.toString())

    fun setPlayedFrom(
        value : LibraryType
    ) {
        val editor = sp.edit()

        editor.putString("PLAYED_FROM", value.toString())
        editor.apply()
    }

    /**
     * Stored independently of playedFrom, so writing one leaves the other unchanged; callers that
     * move both must call both setters.
     */
    val playedFromContainer : String
        get() = sp.getString("PLAYED_FROM_CONTAINER", "")?:""

    fun setPlayedFromContainer(
        value : String
    ) {
        val editor = sp.edit()

        editor.putString("PLAYED_FROM_CONTAINER", value)
        editor.apply()
    }

    /**
     * Defaults to 1.0; the setter is named setLatestPlaybackSpeedValue.
     */
    val latestPlaybackSpeed : Float
        get() = sp.getFloat("LATEST_PLAYBACK_SPEED", 1.0f)

    fun setLatestPlaybackSpeedValue(
        value : Float
    ) {
        val editor = sp.edit()

        editor.putFloat("LATEST_PLAYBACK_SPEED", value)
        editor.apply()
    }

    /**
     * A Float holds whole numbers exactly only up to 16,777,216, so larger values written here
     * come back rounded.
     */
    val playbackPosition : Float
        get() = sp.getFloat("PLAYBACK_POSITION_2", 0.0f)

    fun setPlaybackPosition(
        value : Float
    ) {
        val editor = sp.edit()

        editor.putFloat("PLAYBACK_POSITION_2", value)
        editor.apply()
    }

    /**
     * Read with getLong, so the key must always be written with putLong, as setEncodedLongH does;
     * an Int under this key throws ClassCastException.
     */
    val encodedLongH : Long
        get() = sp.getLong("NjE3MzczNjk3Mzc0NGM2MTczNzQ0MzY4NjU2MzZiNjU2NDQ0NjE3NDY1", 0L)

    val encodedLongI : Long
        get() = sp.getLong("NjY2OTcyNzM3NDU0Njk2ZDY1NDE3MDcwNTM3NDYxNzI3NDQ0NjE3NDY1", 0L)

    fun setEncodedLongI(
        value : Long
    ) {
        val editor = sp.edit()

        editor.putLong("NjY2OTcyNzM3NDU0Njk2ZDY1NDE3MDcwNTM3NDYxNzI3NDQ0NjE3NDY1", value)
        editor.apply()
    }

    val sdcardUri : String
        get() = sp.getString("SDCARD_URI", "")?:""

    fun setSdcardUri(
        value : String
    ) {
        val editor = sp.edit()

        editor.putString("SDCARD_URI", value)
        editor.apply()
    }

    /**
     * Passes the stored text, or the getString default when the key is absent, to
     * BandsSerializer.deserialize and casts the result. A null result passes the nullable cast,
     * while a non-null object of another class throws ClassCastException.
     */
    val latestPlayedSong : MusicTrack?
        get() = BandsSerializer.deserialize(sp.getString("LATEST_PLAYED_SONG", "")?:"", MusicTrack::class.java) as MusicTrack?

    fun setLatestPlayedSong(
        value : MusicTrack?
    ) {
        val editor = sp.edit()

        // Whatever text BandsSerializer.serialize returns for the track is stored as is and read
        // back by latestPlayedSong.
        editor.putString("LATEST_PLAYED_SONG", BandsSerializer.serialize(value))
        editor.apply()
    }

    /**
     * Read-only here with default 0; no setter in this class writes FAVORITES_COUNT.
     */
    val favoritesCount : Int
        get() = sp.getInt("FAVORITES_COUNT", 0)

    /**
     * The black, white and auto widget flags are independent keys. No setter clears the others, so
     * more than one can be true at once.
     */
    val isWidgetBlackEnabled : Boolean
        get() = sp.getBoolean("WIDGET_BLACK_ENABLED", false)

    fun setWidgetBlackEnabled(
        value : Boolean
    ) {
        val editor = sp.edit()

        editor.putBoolean("WIDGET_BLACK_ENABLED", value)
        editor.apply()
    }

    val isWidgetWhiteEnabled : Boolean
        get() = sp.getBoolean("WIDGET_WHITE_ENABLED", false)

    fun setWidgetWhiteEnabled(
        value : Boolean
    ) {
        val editor = sp.edit()

        editor.putBoolean("WIDGET_WHITE_ENABLED", value)
        editor.apply()
    }

    val isWidgetAutoEnabled : Boolean
        get() = sp.getBoolean("WIDGET_AUTO_ENABLED", false)

    fun setWidgetAutoEnabled(
        value : Boolean
    ) {
        val editor = sp.edit()

        editor.putBoolean("WIDGET_AUTO_ENABLED", value)
        editor.apply()
    }

    val isEncodedBooleanV : Boolean
        get() = sp.getBoolean("NzQ2ODYxNmU2YjU5NmY3NTQ0Njk3MzcwNmM2MTc5NjU2NA==", false)

    /**
     * Defaults to true and is never written by this class.
     */
    val isCover : Boolean
        get() = sp.getBoolean("COVER", true)

    val isCustomThemeColor : Boolean
        get() = sp.getBoolean("CUSTOM_THEME_COLOR", false)

    fun setCustomThemeColor(
        value : Boolean
    ) {
        val editor = sp.edit()

        editor.putBoolean("CUSTOM_THEME_COLOR", value)
        editor.apply()
    }

    val isEncodedBooleanX : Boolean
        get() = sp.getBoolean("NzQ3Mjc5NDg2ZjZkNjU=", false)

    /**
     * The key is lower-case, unlike most keys here; it must match exactly in setProFluidEnabled.
     */
    val isProFluid : Boolean
        get() = sp.getBoolean("music_7_pro_fluid", false)

    fun setProFluidEnabled(
        value : Boolean
    ) {
        val editor = sp.edit()

        editor.putBoolean("music_7_pro_fluid", value)
        editor.apply()
    }

    val fluidPreset : Int
        get() = sp.getInt("KEY_FLUID_PRESET", 0)

    fun setFluidPreset(
        value : Int
    ) {
        val editor = sp.edit()

        editor.putInt("KEY_FLUID_PRESET", value)
        editor.apply()
    }

    fun setEncodedBooleanV(
        value : Boolean
    ) {
        val editor = sp.edit()

        editor.putBoolean("NzQ2ODYxNmU2YjU5NmY3NTQ0Njk3MzcwNmM2MTc5NjU2NA==", value)
        editor.apply()
    }

    /**
     * Returns -1 when nothing is stored; setThemeColor writes the same key.
     */
    val themeColor : Int
        get() = sp.getInt("THEME_COLOR", -1)

    fun setThemeColor(
        value : Int
    ) {
        val editor = sp.edit()

        editor.putInt("THEME_COLOR", value)
        editor.apply()
    }

    /** Until the user changes them, SongQuery's default names; an emptied set stays empty. */
    val disabledFolders : Set<String>
        get() = sp.getStringSet("KEY_DISABLED_FOLDERS", SongQuery.getExcludedApps())?: emptySet()

    /**
     * Replaces the whole stored set with no merging. To add one folder, read disabledFolders, copy
     * it into a new set, add the folder, and pass that new set.
     */
    fun setDisabledFolders(
        value : Set<String>
    ) {
        val editor = sp.edit()

        editor.putStringSet("KEY_DISABLED_FOLDERS", value)
        editor.apply()
    }

    val bgWallpaper : String
        get() = sp.getString("BG_WALLPAPER", "")?:""

    fun setBgWallpaper(
        value : String
    ) {
        val editor = sp.edit()

        editor.putString("BG_WALLPAPER", value)
        editor.apply()
    }

    /**
     * Several opaque-key setters are grouped here, away from their getters. Each must keep its key
     * text identical to the matching getter above.
     */
    fun setEncodedBooleanR(
        value : Boolean
    ) {
        val editor = sp.edit()

        editor.putBoolean("Njk3MzUxNzU2Zjc0NjU3MzQ5NmU0ODZmNmQ2NQ==", value)
        editor.apply()
    }

    fun setEncodedStringG(
        value : String
    ) {
        val editor = sp.edit()

        editor.putString("NjE3MDcwNTU3MzY1NzI0ZTYxNmQ2NQ==", value)
        editor.apply()
    }

    fun setEncodedLongH(
        value : Long
    ) {
        val editor = sp.edit()

        editor.putLong("NjE3MzczNjk3Mzc0NGM2MTczNzQ0MzY4NjU2MzZiNjU2NDQ0NjE3NDY1", value)
        editor.apply()
    }

    fun setEncodedBooleanX(
        value : Boolean
    ) {
        val editor = sp.edit()

        editor.putBoolean("NzQ3Mjc5NDg2ZjZkNjU=", value)
        editor.apply()
    }

    fun setEncodedIntE(
        value : Int
    ) {
        val editor = sp.edit()

        editor.putInt("6173736973744c6173744461795375676765737465644964", value)
        editor.apply()
    }

    fun setEncodedIntC(
        value : Int
    ) {
        val editor = sp.edit()

        editor.putInt("6173736973744c6173744d6f6e74685375676765737465644964", value)
        editor.apply()
    }

    fun setEncodedBooleanO(
        value : Boolean
    ) {
        val editor = sp.edit()

        editor.putBoolean("NzI2MTc0NjU2NDQyNzk1NTczNjU3Mg==", value)
        editor.apply()
    }

    fun setEncodedBooleanQ(
        value : Boolean
    ) {
        val editor = sp.edit()

        editor.putBoolean("NTI0NTUzNTU0ZDQ1NWY0MzQxNGM0YzVmNTA0YzQxNTk0MjQxNDM0Yg==", value)
        editor.apply()
    }

    fun setEncodedBooleanP(
        value : Boolean
    ) {
        val editor = sp.edit()

        editor.putBoolean("Njg2ZjZkNjU0OTczNDQ2NTY2NjE3NTZjNzQ1MDZjNjE3OTY1NzI=", value)
        editor.apply()
    }

    fun setEncodedIntR(
        value : Int
    ) {
        val editor = sp.edit()

        editor.putInt("NmU2NTc3NDY2NTYxNzQ3NTcyNjU3MzU2NjU3MjczNjk2ZjZlNDM2ZjY0NjU=", value)
        editor.apply()
    }

    /**
     * Setter and getter share LEGACY_PLAYLIST_CONVERTED; the flag reads false until this setter
     * stores true.
     */
    fun setLegacyPlaylistConverted(
        value : Boolean
    ) {
        val editor = sp.edit()

        editor.putBoolean("LEGACY_PLAYLIST_CONVERTED", value)
        editor.apply()
    }

    val isLegacyPlaylistConverted : Boolean
        get() = sp.getBoolean("LEGACY_PLAYLIST_CONVERTED", false)

    val isFullScreen : Boolean
        get() = sp.getBoolean("FULL_SCREEN", false)

    fun setFullScreen(
        value : Boolean
    ) {
        val editor = sp.edit()

        editor.putBoolean("FULL_SCREEN", value)
        editor.apply()
    }

    val isBubblePlayback : Boolean
        get() = sp.getBoolean("KEY_BUBBLE_PLAYBACK", false)

    fun setBubblePlayback(
        value : Boolean
    ) {
        val editor = sp.edit()

        editor.putBoolean("KEY_BUBBLE_PLAYBACK", value)
        editor.apply()
    }

    /**
     * Defaults to 5 and is stored unchanged; the setter applies no bounds.
     */
    val resumeCallPlaybackDuration : Int
        get() = sp.getInt("RESUME_CALL_PLAYBACK_DURATION", 5)

    fun setResumeCallPlaybackDuration(
        value : Int
    ) {
        val editor = sp.edit()

        editor.putInt("RESUME_CALL_PLAYBACK_DURATION", value)
        editor.apply()
    }

    /**
     * Read as a nullable String with "0" as the default, so callers must handle null themselves.
     * This class never writes the key, and getString throws ClassCastException if the key was
     * stored as a non-string type.
     */
    val onListEnded : String?
        get() = sp.getString("ON_LIST_ENDED", "0")

    companion object {
        // Holds the store built by obtain. It is null until the first obtain call and is never
        // cleared afterwards, because setInstance is private and only obtain calls it.
        private var instance : PreferenceStore? = null

        // Returns null before any obtain call, so callers that skip obtain must handle that case.
        fun getInstance() : PreferenceStore? {
            return instance
        }

        private fun setInstance(
            value : PreferenceStore?
        ) {
            instance = value
        }

        // Returns the shared instance, creating it on first use.
        fun obtain (
            applicationContext : Context
        ) : PreferenceStore {
            // On the first call getInstance gives null, so a store is built, its preferences are
            // opened from "prefs" in MODE_PRIVATE, and the store is cached. Later calls skip the
            // block and return the cached store, ignoring the context passed in.
            var obtained = getInstance()

            if (obtained == null) {
                obtained = PreferenceStore()
                // Only the SharedPreferences object is kept; the context itself is not stored on
                // the store.
                val prefs = applicationContext.getSharedPreferences("prefs", Context.MODE_PRIVATE)

                // setPrefs runs before setInstance, so the cached store already has its
                // preferences when it becomes visible through getInstance.
                setPrefs(obtained, prefs)
                setInstance(obtained)
            }
            // The !! cannot fail here, since obtained is either the cached store or the one just
            // assigned.
            return obtained!!
        }

        private fun setPrefs (
            store : PreferenceStore, 
            value : SharedPreferences
        ) {
            // The companion can assign this private lateinit field because it is declared inside
            // the class.
            store.sp = value
        }
    }
}
