/*
 * Stores the app's appearance choices in a private SharedPreferences file, reads them back, and
 * applies the resulting colors to views and drawables. getOrCreate makes the one shared instance
 * and binds it to the preferences, so it must run before any other member is used. The
 * stored-value getters and setters go straight to that store with no in-memory copy, so a write is
 * seen by the next read. Tint colors are worked out again on each call through getThemeColor and
 * getThemeSecondaryColor. Theme background data and fonts are kept as JSON strings and decoded
 * asynchronously, with the result handed to a callback.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.edit

import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import unnamed.CrashReporter.logException

class AppThemeSettings {

    /**
     * Starts at -1 and changes only through setColorValue; nothing else in this class reads it.
     */
    private val mutableValueFlow = MutableStateFlow(-1)

    val valueFlow: StateFlow<Int> = mutableValueFlow

    fun loadThemeBackground(onComplete: (ThemeData?) -> Unit) {
        // An empty string is passed when nothing is stored, and the callback gets null whenever
        // the decoded result is not a ThemeData.
        AppUtils.fromJsonAsync(sp.getString("key_theme_background_drawable", "") ?: "", ThemeData::class.java) { onComplete(it as? ThemeData) }
    }

    /**
     * Assigned only inside getOrCreate, so any access on an instance built another way throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sp: SharedPreferences

    /**
     * With no stored value, this falls back to the primaryColor of a fresh default theme;
     * getAnimBgSecondary does the same with secondaryColor.
     */
    fun getAnimBgPrimary() = sp.getInt("KEY_ANIM_BG_PRIMARY_KEY", getDefaultTheme().primaryColor)

    fun getAnimBgSecondary() = sp.getInt("KEY_ANIM_BG_SECONDARY_KEY", getDefaultTheme().secondaryColor)

    /**
     * The two colors and the JSON copy are written in three separate edits, so a reader could
     * briefly see new colors alongside the old JSON.
     */
    fun setAnimBackground(animBG: ThemeData) {
        setAnimBgPrimary(animBG.primaryColor)
        setAnimBgSecondary(animBG.secondaryColor)
        sp.edit {
            putString("key_theme_background_drawable", AppUtils.toJson(animBG))
        }
    }


    fun setListAnimations(animations: Boolean) {
        sp.edit { putBoolean("LIST_ANIMATIONS", animations) }
    }

    /**
     * StateFlow skips a value equal to the current one, so setting the same index twice notifies
     * collectors only once.
     */
    fun setColorValue(idx: Int) {

        mutableValueFlow.value = idx
    }

    fun setThemeBackground(animations: Boolean) {
        sp.edit { putBoolean("key_theme_background", animations) }
    }

    /**
     * All three auto colors default to white until a setter stores one.
     */
    fun getAutoPrimaryColor() = sp.getInt("key_mode_auto_primary_color", Color.WHITE)

    fun getAutoSecondaryColor() = sp.getInt("key_mode_auto_secondary_color", Color.WHITE)

    fun getAutoThirdColor() = sp.getInt("key_mode_auto_third_color", Color.WHITE)


    /**
     * Builds a new gradient from fixed colors on each call and reads no preferences.
     */
    fun getAnimatedBackground(): AnimationDrawable {
        return AppUtils.createAnimatedGradient(
            Color.parseColor("#000000"),
            Color.parseColor("#000000"),
            Color.parseColor("#004D40")
        )
    }

    fun getDefaultTheme() = ThemeData(
        "com.example.app",
        118,
        Color.WHITE,
        Color.parseColor("#F67831"),
        listOf(Color.parseColor("#D9FF43"), Color.parseColor("#F67831"), Color.parseColor("#FF1493"))
    )

    fun setAnimBgPrimary(color: Int) {
        sp.edit { putInt("KEY_ANIM_BG_PRIMARY_KEY", color) }
    }

    fun setAnimBgSecondary(color: Int) {
        sp.edit { putInt("KEY_ANIM_BG_SECONDARY_KEY", color) }
    }

    fun setAutoPrimaryColor(color: Int) {
        sp.edit { putInt("key_mode_auto_primary_color", color) }
    }

    fun setAutoSecondaryColor(color: Int) {
        sp.edit { putInt("key_mode_auto_secondary_color", color) }
    }

    fun setAutoThirdColor(color: Int) {
        sp.edit { putInt("key_mode_auto_third_color", color) }
    }

    fun setFont(font: Font) {
        sp.edit { putString("font", AppUtils.toJson(font)) }
    }

    fun loadFont(onComplete: (Font?) -> Unit) {
        AppUtils.fromJsonAsync(sp.getString("font", "") ?: "", Font::class.java) { onComplete(it as? Font) }
    }

    /**
     * The key is used exactly as written here, and the value defaults to 1.
     */
    fun getStoredCode() = sp.getInt("NjY2ZjZlNzQ1MzY5N2E2NQ==", 1)

    fun setStoredCode(code: Int) {
        sp.edit { putInt("NjY2ZjZlNzQ1MzY5N2E2NQ==", code) }
    }

    fun isMediaBackground() = sp.getBoolean("key_visualization_media_bg", false)

    fun getMode() = sp.getInt("key_mode", -1)

    /**
     * A missing value falls back to Auto, but a stored string that is not an AppMode name makes
     * valueOf throw IllegalArgumentException.
     */
    fun getAppMode(): AppMode {
        return AppMode.valueOf(
            sp.getString(
                "KEY_APP_MODE",
                AppMode.Auto.name
            ) ?: AppMode.Auto.name
        )
    }

    fun getAnimationsEnabled() = sp.getBoolean("LIST_ANIMATIONS", true)

    /**
     * The indexes match setModeFromIndex, so getModeIndex followed by setModeFromIndex with its
     * result keeps the mode unchanged.
     */
    fun getModeIndex(): Int {
        val mode = getAppMode()
        return when (mode) {
            AppMode.Auto -> 0
            AppMode.Night -> 1
            AppMode.Day -> 2
            AppMode.Wallpaper -> 3
        }
    }

    /**
     * Returns the next mode in the cycle Auto, Night, Day, Wallpaper, then back to Auto, but does
     * not store it.
     */
    fun nextAppMode(): AppMode {
        val mode = getAppMode()
        return when (mode) {
            AppMode.Auto -> AppMode.Night
            AppMode.Night -> AppMode.Day
            AppMode.Day -> AppMode.Wallpaper
            AppMode.Wallpaper -> AppMode.Auto
        }
    }

    fun setModeFromIndex(index: Int) {
        when (index) {
            0 -> setAppMode(AppMode.Auto)
            1 -> setAppMode(AppMode.Night)
            2 -> setAppMode(AppMode.Day)
            3 -> setAppMode(AppMode.Wallpaper)
            else -> setAppMode(AppMode.Auto)
        }
    }

    fun setAppMode(value: AppMode) {
        sp.edit { putString("KEY_APP_MODE", value.name) }
    }

    /**
     * Both branches store the given number unchanged, so every int is written as it is.
     */
    fun setMode(mode: Int) {
        when (mode) {
            1, 2, 3 -> {
                sp.edit { putInt("key_mode", mode) }
            }

            else -> {
                sp.edit { putInt("key_mode", mode) }
            }
        }
    }

    fun getPlayerType() = sp.getInt("key_player_type", 0)

    /**
     * Checks apply in order: the theme background flag, then the AppSettings custom color, then
     * the mode. For example, with both flags off, Night gives white, Day gives black, and Auto or
     * Wallpaper give the stored auto primary color.
     */
    fun getThemeColor(): Int {
        return if (isThemeBackground()) getAnimBgPrimary() else if (AppSettings.getInstance().isCustomEnabled()) AppSettings.getInstance().getCustomColor() else {
            if (getAppMode() == AppMode.Night) Color.WHITE else if (getAppMode() == AppMode.Day) Color.BLACK else getAutoPrimaryColor()
        }

    }

    /**
     * Unlike getThemeColor, this skips the custom color, so only the theme background flag and the
     * mode decide the result.
     */
    fun getThemeSecondaryColor(): Int {
        return if (isThemeBackground()) getAnimBgSecondary()  else {
            if (getAppMode() == AppMode.Night) Color.BLACK else if (getAppMode() == AppMode.Day) Color.WHITE else getAutoSecondaryColor()
        }

    }

    fun setPlayerType(type: Int) {
        sp.edit { putInt("key_player_type", type) }
    }

    fun getSongItemType() = sp.getInt("key_song_item_type", 30)

    fun setSongItemType(type: Int) {
        sp.edit { putInt("key_song_item_type", type) }
    }

    fun getVisualizationColor() = sp.getInt("key_visualization_color", Color.WHITE)

    fun setVisualizationColor(color: Int) {
        sp.edit { putInt("key_visualization_color", color) }
    }

    fun setVisualizationMediaBg(type: Boolean) {
        sp.edit { putBoolean("key_visualization_media_bg", type) }
    }

    fun getVisualizationType() = sp.getInt("key_VISUALIZATION_TYPE", 13)

    fun isThemeBackground() = sp.getBoolean("key_theme_background", false)


    fun setVisualizationType(type: Int) {
        sp.edit { putInt("key_VISUALIZATION_TYPE", type) }
    }


    /**
     * The order of the branches matters: ImageButton comes before ImageView, and EditText before
     * TextView, because each is a subclass of the later type. Views of any other type are left
     * unchanged.
     */
    fun tintViewsWithColor(color: Int, vararg views: View) {
        views.forEach { view ->
            when (view) {
                is ImageButton -> view.setColorFilter(color)
                is ImageView -> view.setColorFilter(color)
                is TextInputLayout -> {
                    view.setHintTextColor(ColorStateList.valueOf(color))
                    view.boxStrokeColor = color
                }

                is EditText -> {
                    view.setHintTextColor(ColorStateList.valueOf(color))
                    view.setTextColor(color)
                }

                is TextView -> view.setTextColor(color)
            }
        }
    }

    /**
     * The secondary color is read again from preferences for each view and each setter call.
     * Unlike tintViewsWithTheme, an exception here is not caught.
     */
    fun tintViewsSecondary(vararg views: View) {
        views.forEach { view ->
            when (view) {
                is ImageButton -> view.setColorFilter(getThemeSecondaryColor())
                is ImageView -> view.setColorFilter(getThemeSecondaryColor())
                is TextInputLayout -> {
                    view.setHintTextColor(ColorStateList.valueOf(getThemeSecondaryColor()))
                    view.boxStrokeColor = getThemeSecondaryColor()
                }

                is EditText -> {
                    view.setHintTextColor(ColorStateList.valueOf(getThemeSecondaryColor()))
                    view.setTextColor(getThemeSecondaryColor())
                }

                is TextView -> view.setTextColor(getThemeSecondaryColor())
            }
        }
    }

    fun tintViewsWithTheme(vararg views: View) {
        // An exception is logged and ends the loop, so views after the failing one stay untinted.
        try {
            views.forEach { view ->
                when (view) {
                    is ImageButton -> view.setColorFilter(getThemeColor())
                    is ImageView -> view.setColorFilter(getThemeColor())
                    is TextInputLayout -> {
                        view.setHintTextColor(ColorStateList.valueOf(getThemeColor()))
                        view.boxStrokeColor = getThemeColor()
                    }

                    is EditText -> {
                        view.setHintTextColor(ColorStateList.valueOf(getThemeColor()))
                        view.setTextColor(getThemeColor())
                    }

                    is TextView -> view.setTextColor(getThemeColor())
                }
            }
        } catch (e: java.lang.Exception) {
            logException(e)
        }
    }

    fun applyThemeTint(drawable: Drawable?) {
        // SRC_IN replaces the drawable's colors with the theme color but keeps its alpha; a null
        // drawable is ignored.
        drawable?.setColorFilter(PorterDuffColorFilter(getThemeColor(), PorterDuff.Mode.SRC_IN))
    }

    fun applyThemeTintMultiply(drawable: Drawable?) {
        // MULTIPLY blends the theme color with the drawable's own colors instead of replacing
        // them.
        drawable?.setColorFilter(PorterDuffColorFilter(getThemeColor(), PorterDuff.Mode.MULTIPLY))
    }

    fun tintDrawableWithColor(color: Int, drawable: Drawable?) {
        drawable?.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY))
    }

    fun tintDrawableAuto(drawable: Drawable?) {
        drawable?.setColorFilter(
            PorterDuffColorFilter(
                if (getAppMode() == AppMode.Auto) getAutoSecondaryColor() else getThemeColor(),
                PorterDuff.Mode.MULTIPLY
            )
        )
    }

    fun tintDrawable(drawable: Drawable?, color: Int? = null) {
        // A null color means the current theme color is used.
        if (color == null)
            drawable?.setColorFilter(PorterDuffColorFilter(getThemeColor(), PorterDuff.Mode.SRC_IN))
        else {
            drawable?.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
        }
    }

    companion object {
        private var instance: AppThemeSettings? = null

        /**
         * Returns null until getOrCreate has run once.
         */
        fun getInstance(): AppThemeSettings? {
            return instance
        }

        fun getInstanceOrNull(): AppThemeSettings? = instance

        fun getInstance(context: Context): AppThemeSettings = getOrCreate(context)

        /**
         * Only the first call creates the instance and opens the "m7t" preferences; later calls
         * return that instance and ignore their context.
         */
        fun getOrCreate(context: Context): AppThemeSettings {
            var inst = getInstance()
            if (inst == null) {
                inst = AppThemeSettings()
                val sharedPreferences =
                    context.getSharedPreferences("m7t", Context.MODE_PRIVATE)
                inst.sp = sharedPreferences
                instance = inst
            }
            return inst
        }

    }
}
