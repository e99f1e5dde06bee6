/*
 * Lets the user step through visualization themes numbered 1 to 22, pick a tint color, turn a
 * themed window background on or off, and toggle full screen. The theme index, color and
 * background flag live in the shared ThemeManager singleton rather than in this activity. Each
 * change writes to ThemeManager first and then calls updateContent, which re-reads those values
 * and redraws the position label, title, color swatch and window background, and shows
 * VisualizerFragment again in the container. Tapping the container flips the fullScreen flag, and
 * applyFullScreen hides or shows the controls and the system bars to match.
 */
package siva.app.music7pro.app.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import siva.app.music7pro.controls.base.BaseAct
import unnamed.ActivityVisualizationBinding
import unnamed.AppSettings
import unnamed.ColorPickerDialog
import unnamed.Logger
import unnamed.PlaybackState
import unnamed.StringRes
import unnamed.ThemeManager
import unnamed.ThemeProvider
import unnamed.VisualizerFragment
import unnamed.WindowInsetsHelper

/**
 * Activity behind the visualization screen; start() in the companion is the way in.
 */
class Visualization : BaseAct() {

    /**
     * Inflated on first access, which happens in onCreate through setContentView(binding.root), so
     * every later use gets the same view tree.
     */
    private val binding by lazy {
        ActivityVisualizationBinding.inflate(layoutInflater)
    }

    /*
      hides the notification bar and takes app to full screen
    */
    private var fullScreen = false

    /**
     * Lower and upper bounds for wrap-around in the next and previous handlers; the upper bound
     * also appears as the total in the position label, so it has to match the last case in
     * getThemeNameRes.
     */
    private val minTheme = 1
    private val maxTheme = 22

    /**
     * Recomputed on every read from the index currently stored in ThemeManager, so it reflects a
     * theme change as soon as setVisualizationIndex has run.
     */
    private val themeTitle: String
        get() = getStringRes(getThemeNameRes())


    /**
     * Reads only the shared ThemeManager state, so callers can resolve the theme name or open the
     * screen without an instance.
     */
    companion object VisualizationLauncher {

        // Maps the stored index 1 to 22 to its string resource; any other index returns -1.
        fun getThemeNameRes() : Int = when (ThemeManager.getInstance().getVisualizationIndex()) {
            1 -> StringRes.visualization_theme_1
            2 -> StringRes.visualization_theme_2
            3 -> StringRes.visualization_theme_3
            4 -> StringRes.visualization_theme_4
            5 -> StringRes.visualization_theme_5
            6 -> StringRes.visualization_theme_6
            7 -> StringRes.visualization_theme_7
            8 -> StringRes.visualization_theme_8
            9 -> StringRes.visualization_theme_9
            10 -> StringRes.visualization_theme_10
            11 -> StringRes.visualization_theme_11
            12 -> StringRes.visualization_theme_12
            13 -> StringRes.visualization_theme_13
            14 -> StringRes.visualization_theme_14
            15 -> StringRes.visualization_theme_15
            16 -> StringRes.visualization_theme_16
            17 -> StringRes.visualization_theme_17
            18 -> StringRes.visualization_theme_18
            19 -> StringRes.visualization_theme_19
            20 -> StringRes.visualization_theme_20
            21 -> StringRes.visualization_theme_21
            22 -> StringRes.visualization_theme_22

            else -> -1
        }

        // Opens this screen from any activity with a plain explicit intent and no extras.
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, Visualization::class.java))
        }
    }

    override fun handleBackPress() = finish()

    private fun refreshBackground() {
        applyBackground()
    }

    private fun refreshContent() {
        this.updateContent()
    }

    private fun handleBackClick(view: View) {
        handleBackPress()
    }

    /**
     * Each tap flips the flag, so two taps return to the normal layout; for example false becomes
     * true, and applyFullScreen then hides the controls and the system bars.
     */
    private fun handleFullScreenClick(view: View) {
        this.fullScreen = !this.fullScreen
        this.applyFullScreen()
    }

    private fun handleContentClick(view: View) {
        // Forward the click to the visualizer container to toggle full screen.
        binding.visualizerContainer.callOnClick()
    }

    private fun handleNextClick(view: View) {
        // Wraps forward: a stored index of 5 becomes 6, while 22 gives 23, which exceeds maxTheme,
        // so it becomes 1.
        val theme: Int = if ((ThemeManager.getInstance().getVisualizationIndex() + 1) <= maxTheme) {
            ThemeManager.getInstance().getVisualizationIndex() + 1
        } else {
            minTheme
        }

        // Update the setting and UI
        ThemeManager.getInstance().setVisualizationIndex(theme)
        // Has to run after setVisualizationIndex, because updateContent reads the index back from
        // ThemeManager.
        updateContent()
        //Update screen
        PlaybackState.setPlayerUpdatePending(true)
    }

    private fun handlePrevClick(view: View) {
        // Wraps backward: a stored index of 6 becomes 5, while 1 gives 0, which is below minTheme,
        // so it becomes 22.
        val theme: Int = if ((ThemeManager.getInstance().getVisualizationIndex() - 1) >= minTheme) {
            ThemeManager.getInstance().getVisualizationIndex() - 1
        } else {
            maxTheme
        }

        // Update the setting
        ThemeManager.getInstance().setVisualizationIndex(theme)

        // Update UI
        updateContent()
        //Update screen
        PlaybackState.setPlayerUpdatePending(true)
    }

    private fun handleThemeClick(view: View) {
        // Backdrop Theme color
        val selectedColor = ThemeManager.getInstance().getVisualizationColor()
        // The picker opens on the stored color; the callback saves the chosen color and then
        // refreshes the content, so the swatch and the fragment use it.
        ColorPickerDialog(baseContext, supportFragmentManager, selectedColor)
        { newColor ->
            Logger.debug(newColor)
            ThemeManager.getInstance().setVisualizationColor(newColor)
            refreshContent()
        }
            .show()
    }


    /**
     * Updates the window background.
     */
    private fun applyBackground() {
        // Shows the themed drawable only while the background switch is on; otherwise the window
        // falls back to plain black.
        if (ThemeManager.getInstance().isVisualizationBackgroundEnabled()) {
            this.window.setBackgroundDrawable(ThemeProvider.getVisualizationBackground())
        } else {
            this.window.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        }
    }

    /**
     * Applies the appropriate actions for displaying the app in full screen or not.
     */
    private fun applyFullScreen() {
        Logger.debug("Full Screen: $fullScreen")

        // Hiding clContent leaves only the visualizer visible; GONE also removes it from layout.
        val clContent = binding.clContent
        val visibility = if (fullScreen) View.GONE else View.VISIBLE
        clContent.setVisibility( visibility)

        if (fullScreen)
            WindowInsetsHelper.hideSystemBars(this.window)
        else
            WindowInsetsHelper.showSystemBars(this.window)
    }

    /**
     * Update Content for showing in UI
     */
    private fun updateContent() {
        // Backdrop Position
        binding.tvPosition.setText("${ThemeManager.getInstance().getVisualizationIndex()} / $maxTheme")
        //Backdrop title
        binding.tvTitle.setText(this.themeTitle)
        //Backdrop Theme color
        val selectedColor = ThemeManager.getInstance().getVisualizationColor()
        // Tints the swatch icon with the stored color so it shows the current choice.
        binding.ivColor.setColorFilter(selectedColor)

        applyBackground()

        // Shows the visualizer in the container with the stored color, and this runs again on
        // every content update; the trailing lambda calls handleBackPress, which finishes the
        // activity.
        VisualizerFragment.launcher.show(
            binding.visualizerContainer.id,
            this.supportFragmentManager,
            ThemeManager.getInstance().getVisualizationColor()){
            handleBackPress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Update screen
        PlaybackState.setPlayerUpdatePending(true)
        // additional activity setup
        if (AppSettings.getInstance().isKeepScreenOn())
            // Applied only when the app setting asks for it.
            WindowInsetsHelper.keepScreenOn(this.window)


        // Also the first use of the lazy binding, so it has to come before any binding access
        // below.
        this.setContentView(binding.root)

        binding.header.tvTitle.text = getStringRes(StringRes.visualization)
        binding.header.ivBack.setOnClickListener { handleBackClick(it) }
        binding.header.tvTitle.setTheme(4)
        binding.header.ivBack.setTheme(4)

        // FullScreen listener
        binding.visualizerContainer.setOnClickListener{ handleFullScreenClick(it) }

        // Root click toggles full screen as well
        binding.root.setOnClickListener{ handleContentClick(it) }

        // Next backdrop
        binding.ivNext.setOnClickListener(View.OnClickListener() { handleNextClick(it) })

        // Last backdrop
        binding.ivPrevious.setOnClickListener(View.OnClickListener() { handlePrevClick(it) })

        //Enable background
        binding.backgroundSwitch.tvTitle.text = getStringRes(StringRes.enable_background)
        // The switch starts from the saved flag; the listener saves each change and redraws only
        // the window background.
        binding.backgroundSwitch.switchView.setSwitchOn(ThemeManager.getInstance().isVisualizationBackgroundEnabled())
        binding.backgroundSwitch.switchView.switchChangeListener = { on ->
            ThemeManager.getInstance().setVisualizationBackgroundEnabled(on)
            refreshBackground()
        }

        // Backdrop Theme color
        binding.ivColor.setOnClickListener{ handleThemeClick(it) }
        // First render of the position, title, color and visualizer from the saved settings.
        this.updateContent()
    }
}
