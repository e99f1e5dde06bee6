/*
 * Singleton facade over AppThemeSettings that reads and changes the app's theme: mode, theme and
 * palette colours, animated backgrounds, player and list styles, fonts, visualizer options and
 * view tinting. Most members are aliases that read through to settings on every call; only the
 * primary colour is kept here, in primaryColorFlow. Setters that change what screens draw write to
 * settings and then call onThemeChanged, which publishes the stored theme colour to the flow and
 * posts it to each registered TextView still alive. Font choices travel separately, through
 * fontListeners. settings is lateinit, so any member reached before init throws.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The current theme: app mode, colours, fonts and backgrounds. Stored choices live in
 * AppThemeSettings; init must run (from the Application) before any other member.
 */
object ThemeManager {

    /**
     * Assigned by init; every read-through member depends on it.
     */
    private lateinit var settings: AppThemeSettings

    /**
     * Font callbacks. The copy-on-write list lets setFont iterate over a snapshot while listeners
     * are added or removed.
     */
    private val fontListeners = CopyOnWriteArrayList<(Font?) -> Unit>()

    /**
     * Weak references, so a registered view doesn't keep a finished screen in memory; cleared
     * entries are pruned on each registration and each theme change.
     */
    private val themedViews = CopyOnWriteArrayList<WeakReference<TextView>>()

    /**
     * Starts as white and keeps that value until init puts in the stored theme colour.
     */
    private val mutablePrimaryColorFlow = MutableStateFlow(Color.WHITE)

    val primaryColorFlow: StateFlow<Int> = mutablePrimaryColorFlow

    /**
     * Takes the application context rather than the caller's, and seeds the flow so collectors see
     * the stored colour instead of the white default.
     */
    fun init(context: Context) {
        settings = AppThemeSettings.getOrCreate(context.applicationContext)
        mutablePrimaryColorFlow.value = settings.getThemeColor()
    }

    @JvmStatic
    fun getInstance(): ThemeManager = this

    fun instance(): ThemeManager = this

    /**
     * Without the JvmName, this getter would compile to getInstance and clash with the function of
     * that name.
     */
    @get:JvmName("instanceRef")
    val instance: ThemeManager
        get() = this

    fun current(): ThemeManager = this

    fun get(): ThemeManager = this

    // Mode

    fun themeMode(): AppMode = settings.getAppMode()

    @get:JvmName("themeModeValue")
    val themeMode: AppMode
        get() = themeMode()

    val mode: AppMode
        get() = themeMode()

    fun appMode(): AppMode = themeMode()

    fun getCurrentMode(): AppMode = themeMode()

    fun getBackgroundMode(): AppMode = themeMode()

    /**
     * An animated theme background overrides the mode's colours, so it counts as Auto.
     */
    fun getAppliedMode(): AppMode = if (settings.isThemeBackground()) AppMode.Auto else themeMode()

    /**
     * Stores the mode, then republishes the theme colour and repaints registered views through
     * onThemeChanged.
     */
    fun setAppMode(mode: AppMode) {
        settings.setAppMode(mode)
        onThemeChanged()
    }

    fun setBackgroundMode(mode: AppMode) = setAppMode(mode)

    /**
     * Dark mode is the animated theme background; turning it off lets the app mode's colours
     * apply again, as choosing a mode in the settings does.
     */
    fun setDarkMode(enabled: Boolean) {
        // Stored before onThemeChanged runs, so the colour it publishes is read after the switch.
        settings.setThemeBackground(enabled)
        onThemeChanged()
    }

    // Colours

    @get:JvmName("primaryColorValue")
    val primaryColor: Int
        get() = settings.getThemeColor()

    fun primaryColor(): Int = primaryColor

    fun getPrimaryColor(): Int = primaryColor

    @get:JvmName("secondaryColorValue")
    val secondaryColor: Int
        get() = settings.getThemeSecondaryColor()

    fun secondaryColor(): Int = secondaryColor

    /**
     * Drawn under the theme colour (the strips' gradients) and as bars on the background: the theme
     * colour (made opaque) shaded toward black, or toward white when it is dark, until the theme colour
     * reads on it at 7:1 or as near as it gets; on Day's white and Night's black that leaves it at 3:1.
     */
    @get:JvmName("accentColorValue")
    val accentColor: Int
        get() {
            // or with Color.BLACK forces alpha to 0xFF and leaves RGB alone: 0x80FF0000 becomes
            // 0xFFFF0000. calculateMinimumAlpha rejects a translucent background, so the colour
            // must be opaque here.
            val text = primaryColor or Color.BLACK
            // Above 0.18 relative luminance the colour counts as light and is shaded toward black,
            // otherwise toward white; pure red, at 0.2126, goes toward black.
            val shade = if (ColorUtils.calculateLuminance(text) > 0.18) Color.BLACK else Color.WHITE
            // The smallest alpha at which the shade, laid over the colour, reaches 7:1 against it.
            // -1 means no alpha reaches that ratio, and the fallback 255 uses the pure shade: a
            // colour of luminance 0.19 reaches only (0.19 + 0.05) / 0.05 = 4.8:1 against full
            // black, so the accent becomes plain black.
            val alpha = ColorUtils.calculateMinimumAlpha(shade, text, 7f).takeIf { it >= 0 } ?: 255
            // Lays the partly transparent shade over the opaque colour, giving an opaque result.
            return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(shade, alpha), text)
        }

    fun accentColor(): Int = accentColor

    fun getAccentColor(): Int = accentColor

    val lottieColor: Int
        get() = primaryColor

    /**
     * Every accessor from here through getDotsMode returns the theme colour unchanged;
     * getGradientColor returns the accent.
     */
    fun tintColor(): Int = primaryColor

    fun getTextColor(): Int = primaryColor

    fun getGradientColor(): Int = accentColor

    fun getDotsMode(): Int = primaryColor

    /**
     * Card, background and both system bar colours are all the stored secondary colour.
     */
    fun getCardBackgroundColor(): Int = secondaryColor

    fun getBackgroundColor(): Int = secondaryColor

    fun backgroundColor(): Int = secondaryColor

    fun statusBarColor(): Int = secondaryColor

    fun navigationBarColor(): Int = secondaryColor

    /**
     * Reads the auto primary colour that setPrimaryColor writes, not the theme colour that
     * primaryColor returns.
     */
    fun wallpaperTextColor(): Int = settings.getAutoPrimaryColor()

    /**
     * Palette colours: taken from the album art in Auto mode, or from the animated theme.
     */
    fun setPrimaryColor(color: Int) {
        // Stored as the auto colour; onThemeChanged then publishes whatever theme colour settings
        // reports afterwards.
        settings.setAutoPrimaryColor(color)
        onThemeChanged()
    }

    fun setSecondaryColor(color: Int) {
        settings.setAutoSecondaryColor(color)
        onThemeChanged()
    }

    /**
     * Only stores the colour; unlike the two setters above, it leaves primaryColorFlow and the
     * registered views as they are.
     */
    fun setTertiaryColor(color: Int) {
        settings.setAutoThirdColor(color)
    }

    /**
     * The theme value that screens push into their state flows: the current theme colour.
     */
    @get:JvmName("themeValue")
    val theme: Int
        get() = primaryColor

    fun getTheme(): Int = theme

    val themeState: Int
        get() = theme

    fun currentState(): Int = theme

    fun currentTheme(): Int = theme

    // Animated theme

    fun isAnimatedBackground(): Boolean = settings.isThemeBackground()

    fun getDefaultTheme(): ThemeData = settings.getDefaultTheme()

    fun getDefaultPalette(): ThemeData = getDefaultTheme()

    /**
     * Both load the stored animated theme through settings and hand it, possibly null, to
     * onComplete.
     */
    fun getCurrentTheme(onComplete: (ThemeData?) -> Unit) = settings.loadThemeBackground(onComplete)

    fun loadPalette(onComplete: (ThemeData?) -> Unit) = settings.loadThemeBackground(onComplete)

    /**
     * Turns the theme background on before storing the theme, so the notification that follows
     * sees both changes.
     */
    fun setCurrentTheme(theme: ThemeData) {
        settings.setThemeBackground(true)
        settings.setAnimBackground(theme)
        onThemeChanged()
    }

    /**
     * While the theme background is on, builds a new two-colour animated gradient from the stored
     * animation colours on every call; otherwise settings supplies its own animated background.
     */
    fun backgroundDrawable(): AnimationDrawable =
        if (settings.isThemeBackground())
            AppUtils.createAnimatedGradient(settings.getAnimBgPrimary(), settings.getAnimBgSecondary())
        else settings.getAnimatedBackground()

    fun getBackgroundDrawable(): AnimationDrawable = backgroundDrawable()

    fun getBackgroundAnimation(): AnimationDrawable = backgroundDrawable()

    // Player theme and list styles

    fun getPlayerTheme(): Int = settings.getPlayerType()

    fun themeId(): Int = getPlayerTheme()

    fun getThemeId(): Int = getPlayerTheme()

    /**
     * Stores the player layout id and notifies, so registered views are repainted even though only
     * the layout changed.
     */
    fun setThemeId(id: Int) {
        settings.setPlayerType(id)
        onThemeChanged()
    }

    fun setTheme(id: Int) = setThemeId(id)

    /**
     * The stored song item type; not the same value as getStyle(), which returns the visualization
     * index, and the JvmName keeps the two apart on the JVM.
     */
    @get:JvmName("styleValue")
    val style: Int
        get() = settings.getSongItemType()

    fun styleId(): Int = style

    val spanCount: Int
        get() = style

    /** The colour the side menu paints behind its items, the theme's text colour on it: the background colour. */
    fun getStyleRes(): Int = getBackgroundColor()

    // Text size and fonts

    fun getFontSizeIndex(): Int = settings.getStoredCode()

    fun fontSizeIndex(): Int = getFontSizeIndex()

    fun textSizeStep(): Int = getFontSizeIndex()

    /**
     * Stores the font size code and notifies no one.
     */
    fun setStoredCode(code: Int) = settings.setStoredCode(code)

    /**
     * Stores the font, then calls each listener directly on the caller's thread.
     */
    fun setFont(font: Font) {
        settings.setFont(font)
        fontListeners.forEach { it(font) }
    }

    /**
     * The listener gets the stored font at once (off the main thread) and every later choice.
     */
    fun addListener(listener: (Font?) -> Unit) {
        // Added before the stored font loads, so a setFont that runs during the load still reaches
        // this listener.
        fontListeners.add(listener)
        settings.loadFont(listener)
    }

    /**
     * Removal matches with equals, so pass the same object that was added.
     */
    fun removeListener(listener: (Font?) -> Unit) {
        fontListeners.remove(listener)
    }

    fun addFontListener(listener: (Font?) -> Unit) = addListener(listener)

    fun observeFont(listener: (Font?) -> Unit) = addListener(listener)

    // Visualization

    fun getVisualizationIndex(): Int = settings.getVisualizationType()

    /**
     * The visualization setters only store values; neither the flow nor the registered views hear
     * of them.
     */
    fun setVisualizationIndex(index: Int) = settings.setVisualizationType(index)

    fun getStyle(): Int = getVisualizationIndex()

    fun getVisualizationColor(): Int = settings.getVisualizationColor()

    fun setVisualizationColor(color: Int) = settings.setVisualizationColor(color)

    fun getColor(): Int = getVisualizationColor()

    fun isVisualizationBackgroundEnabled(): Boolean = settings.isMediaBackground()

    fun setVisualizationBackgroundEnabled(enabled: Boolean) = settings.setVisualizationMediaBg(enabled)

    // Tinting

    fun applyTo(vararg views: View) = settings.tintViewsWithTheme(*views)

    fun applyTo(drawable: Drawable?) = settings.applyThemeTint(drawable)

    /**
     * All the tint aliases share two paths: tintViewsWithTheme for the theme colour and
     * tintViewsSecondary for the secondary look.
     */
    fun applyTheme(vararg views: View) = settings.tintViewsWithTheme(*views)

    fun applyThemeTo(vararg views: View) = settings.tintViewsWithTheme(*views)

    fun applyThemeColors(vararg views: View) = settings.tintViewsWithTheme(*views)

    fun applyColors(vararg views: View) = settings.tintViewsWithTheme(*views)

    fun applyTextTheme(view: TextView) = settings.tintViewsWithTheme(view)

    fun applyCarouselColors(vararg views: View) = settings.tintViewsWithTheme(*views)

    fun applyControlTint(vararg views: View) = settings.tintViewsWithTheme(*views)

    fun applyDefault(vararg views: View) = settings.tintViewsWithTheme(*views)

    fun tintViews(vararg views: View) = settings.tintViewsWithTheme(*views)

    fun tintViewsWithTheme(vararg views: View) = settings.tintViewsWithTheme(*views)

    fun tintViewsSecondary(vararg views: View) = settings.tintViewsSecondary(*views)

    fun applyCollapsedTheme(vararg views: View) = settings.tintViewsSecondary(*views)

    fun styleHeader(title: TextView, back: ImageView) = settings.tintViewsWithTheme(title, back)

    fun applyTint(vararg views: View) = settings.tintViewsWithTheme(*views)

    /**
     * Tints with the given colour instead of the theme colour.
     */
    fun applyTint(color: Int, vararg views: View) = settings.tintViewsWithColor(color, *views)

    /**
     * Styles as the custom views take them: 3 black, 4 white, 5 black in Night mode and white
     * otherwise; any other value uses the theme colour.
     */
    fun applyStyle(style: Int, vararg views: View) {
        when (style) {
            3 -> settings.tintViewsWithColor(Color.BLACK, *views)
            4 -> settings.tintViewsWithColor(Color.WHITE, *views)
            5 -> settings.tintViewsWithColor(if (themeMode() == AppMode.Night) Color.BLACK else Color.WHITE, *views)
            else -> settings.tintViewsWithTheme(*views)
        }
    }

    fun applyDrawableTint(color: Int, drawable: Drawable?) = settings.tintDrawableWithColor(color, drawable)

    fun applyBackground(drawable: Drawable?) = settings.applyThemeTintMultiply(drawable)

    /**
     * Tints the drawable the view holds at the time of the call; a background set later is left
     * untinted.
     */
    fun applyBackground(view: View) = applyBackground(view.background)

    fun applyBackgroundTheme(drawable: Drawable?) = applyBackground(drawable)

    fun applyThemeTintMultiply(drawable: Drawable?) = settings.applyThemeTintMultiply(drawable)

    fun tintBackground(drawable: Drawable?) = settings.tintDrawableAuto(drawable)

    fun tintDrawableAuto(drawable: Drawable?) = settings.tintDrawableAuto(drawable)

    /**
     * The view takes the theme colour now and again after each theme change while it lives.
     */
    fun registerThemedView(view: TextView) {
        // Prunes cleared references first so the list doesn't grow with finished screens.
        themedViews.removeAll { it.get() == null }
        themedViews.add(WeakReference(view))
        // Tinted at once, because onThemeChanged reaches the view only at the next theme change.
        settings.tintViewsWithTheme(view)
    }

    private fun onThemeChanged() {
        val color = settings.getThemeColor()
        // A MutableStateFlow ignores a value equal to its current one, so collectors get an
        // emission only when the colour actually differs, while the views below are repainted
        // every time.
        mutablePrimaryColorFlow.value = color
        themedViews.removeAll { it.get() == null }
        // post queues the change on the view's UI thread, so it also works when a setter runs off
        // the main thread; a reference cleared after the prune is skipped by the null check.
        themedViews.forEach { ref -> ref.get()?.let { view -> view.post { view.setTextColor(color) } } }
    }
}
