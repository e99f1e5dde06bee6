/*
 * Shows a theme customization screen with four tabs. Each tab swaps a sheet or fragment into one
 * container and restyles the background and toolbar. Tab taps come back from ThemeAdapter through
 * onTabSelected. On launch, the Action extra picks the first tab the same way. onCreate must build
 * the tabs before handleIntentAction selects one. The color tab refills themeList before handing
 * it to ColorPickerSheet, and that sheet's callback reports a position that indexes back into the
 * same list.
 */
package siva.app.music7pro.app.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.GridLayoutManager
import siva.app.music7pro.controls.base.BaseAct
import unnamed.AppSettings
import unnamed.AppUtils
import unnamed.ColorIds
import unnamed.ColorPickerSheet
import unnamed.ImagePickerSheet
import unnamed.Logger
import unnamed.PlaybackState
import unnamed.R
import unnamed.ReplacePickerSheet
import unnamed.SongListFragment
import unnamed.TabItem
import unnamed.ThemeAdapter
import unnamed.ThemeBinding
import unnamed.ThemeData
import unnamed.ThemeManager
import unnamed.WindowInsetsHelper

/**
 * Implementing ThemeAdapterListener lets the tab adapter hand taps back to this activity's
 * onTabSelected.
 */
class Themes : BaseAct(), ThemeAdapter.ThemeAdapterListener {
    /**
     * Inflated on first use; onCreate touches it through setContentView, so views exist before
     * tabs or fragments are set up.
     */
    private val binding by lazy { ThemeBinding.inflate(layoutInflater) }
    /**
     * Only buildThemes fills this list, and the same instance goes to ColorPickerSheet. The
     * picker's positions therefore stay valid only while the list is not rebuilt between showing
     * and choosing.
     */
    private val themeList = mutableListOf<ThemeData>()
    /**
     * Filled once by setupTabs; its size also sets the grid span, so every tab sits in one row.
     */
    private val tabList = mutableListOf<TabItem>()
    /**
     * The single container every tab's sheet or fragment is shown in.
     */
    private val containerId by lazy { binding.fragmentContainer.id }

    companion object Launcher {
        /**
         * action is the tab position read by handleIntentAction: 0 to 3 open a tab, and any other
         * value only moves the adapter's selection.
         */
        fun start(activity: Activity, action: Int = 0) {
            val intent = Intent(activity, Themes::class.java)
            intent.putExtra("Action", action)
            activity.startActivity(intent)
        }
    }

    /**
     * Opens M7Player before finishing, so leaving this screen always lands on the player.
     */
    override fun handleBackPress() {
        M7Player.start(this)
        finish()
    }

    /**
     * Unknown tags match no branch and show nothing.
     */
    fun openFragmentFor(tag: String) {
        when (tag) {
            ReplacePickerSheet.tag -> {
                ReplacePickerSheet.show(
                    containerId,
                    supportFragmentManager
                )
            }

            ColorPickerSheet.tag -> {
                ColorPickerSheet.show(
                    containerId,
                    supportFragmentManager, themeList,
                    { pos ->
                        PlaybackState.setThemeChanged(true)
                        // pos is the index the picker reports. For example, 0 is the rainbow entry
                        // with id 107, and its eight colors become the gradient.
                        val theme = themeList[pos]
                        val animationDrawable =
                            AppUtils.createAnimatedGradient(
                                *theme.colors.toIntArray()
                            )
                        // Attaching and starting the new drawable replaces whatever background the
                        // previous tab set.
                        binding.viewBackground.background = animationDrawable
                        animationDrawable.start()
                        // Stores the choice so the color tab can restore it later through
                        // getCurrentTheme.
                        ThemeManager.getInstance().setCurrentTheme(theme)
                        setTitleTextColor(theme.textColor)
                    }
                )
            }

            SongListFragment.tag -> {
                SongListFragment.show(
                    containerId,
                    supportFragmentManager
                )
            }

            ImagePickerSheet.tag -> {
                ImagePickerSheet.show(
                    containerId,
                    supportFragmentManager
                )
            }
        }
    }

    /**
     * Clearing first keeps repeated visits to the color tab from duplicating entries. Insertion
     * order fixes the positions the picker reports, and ids are not in order. Several entries
     * share one name and differ only in id and colors.
     */
    private fun buildThemes() {
        themeList.clear()
        themeList.add(
            ThemeData(
                name = "music_7_pro_theme_animbg_rainbow",
                id = 107,
                textColor = Color.WHITE,
                tabTintColor = Color.BLACK,
                colors = listOf(
                    Color.parseColor("#FF0000"),
                    Color.parseColor("#FF7F00"),
                    Color.parseColor("#FFFF00"),
                    Color.parseColor("#00FF00"),
                    Color.parseColor("#0000FF"),
                    Color.parseColor("#2E2B5F"),
                    Color.parseColor("#8B00FF"),
                    Color.parseColor("#ee82ee")
                )
            )
        )
        themeList.add(
            ThemeData(
                name = "music_7_pro_theme_animbg_green_blue_blue",
                id = 106,
                textColor = Color.parseColor("#00BFA5"),
                tabTintColor = Color.parseColor("#006064"),
                colors = listOf(
                    Color.parseColor("#33691E"),
                    Color.parseColor("#006064"),
                    Color.parseColor("#1A237E")
                )
            )
        )
        // The manager's default theme sits at position 2, between ids 106 and 100.
        themeList.add(
            ThemeManager.getInstance().getDefaultTheme()
        )
        themeList.add(
            ThemeData(
                name = "music_7_pro_theme_animbg_blue_pink",
                id = 100,
                textColor = Color.WHITE,
                tabTintColor = Color.parseColor("#1a73e8"),
                colors = listOf(
                    Color.parseColor("#1a73e8"),
                    Color.parseColor("#f21a48")
                )
            )
        )
        themeList.add(
            ThemeData(
                name = "com.example.player",
                id = 108,
                textColor = Color.WHITE,
                tabTintColor = Color.parseColor("#800080"),
                colors = listOf(
                    Color.parseColor("#FFD600"),
                    Color.parseColor("#800080")
                )
            )
        )
        themeList.add(
            ThemeData(
                name = "com.example.player",
                id = 109,
                textColor = Color.WHITE,
                tabTintColor = Color.parseColor("#AA00FF"),
                colors = listOf(
                    Color.parseColor("#2962FF"),
                    Color.parseColor("#6200EA"),
                    Color.parseColor("#AA00FF")
                )
            )
        )

        themeList.add(
            ThemeData(
                name = "music_7_pro_theme_animbg_pink_orange",
                id = 102,
                textColor = Color.WHITE,
                tabTintColor = Color.parseColor("#ff4500"),
                colors = listOf(
                    Color.parseColor("#ff8f54"),
                    Color.parseColor("#fe6c8c"),
                    Color.parseColor("#ff4500")
                )
            )
        )
        // Color.parseColor reads eight digits as ARGB, so the middle stop has alpha 0x4D over the
        // two opaque black stops.
        themeList.add(
            ThemeData(
                name = "music_7_pro_theme_animbg_transparent_black",
                id = 105,
                textColor = Color.WHITE,
                tabTintColor = Color.BLACK,
                colors = listOf(
                    Color.parseColor("#000000"),
                    Color.parseColor("#4D0064FF"),
                    Color.parseColor("#000000")
                )
            )
        )
        themeList.add(
            ThemeData(
                name = "com.example.player",
                id = 110,
                textColor = Color.WHITE,
                tabTintColor = Color.BLACK,
                colors = listOf(
                    Color.parseColor("#ffffff"),
                    Color.parseColor("#000000")
                )
            )
        )
        themeList.add(
            ThemeData(
                name = "music_7_pro_theme_animbg_red_blue_black",
                id = 104,
                textColor = Color.WHITE,
                tabTintColor = Color.BLACK,
                colors = listOf(
                    Color.parseColor("#BF360C"),
                    Color.parseColor("#0017FF"),
                    Color.parseColor("#000000")
                )
            )
        )

        themeList.add(
            ThemeData(
                name = "com.example.player",
                id = 111,
                textColor = Color.WHITE,
                tabTintColor = Color.BLACK,
                colors = listOf(
                    Color.parseColor("#689F38"),
                    Color.parseColor("#0288D1"),
                    Color.parseColor("#FBC02D")
                )
            )
        )
        themeList.add(
            ThemeData(
                name = "music_7_pro_theme_animbg_blue_teal",
                id = 101,
                textColor = Color.WHITE,
                tabTintColor = Color.parseColor("#0B797A"),
                colors = listOf(
                    Color.parseColor("#011C39"),
                    Color.parseColor("#0B797A")
                )
            )
        )
        themeList.add(
            ThemeData(
                name = "music_7_pro_theme_animbg_pink_red",
                id = 103,
                textColor = Color.WHITE,
                tabTintColor = Color.parseColor("#BC4949"),
                colors = listOf(
                    Color.parseColor("#CA3869"),
                    Color.parseColor("#BC4949")
                )
            )


        )

        themeList.add(
            ThemeData(
                name = "com.example.player",
                id = 112,
                textColor = Color.WHITE,
                tabTintColor = Color.parseColor("#AFB42B"),
                colors = listOf(
                    Color.parseColor("#689F38"),
                    Color.parseColor("#AFB42B")
                )
            )


        )

        // In this and the next two themes, two of the three stops are black. Only the first stop
        // and the text color distinguish them.
        themeList.add(
            ThemeData(
                name = "com.example.player",
                id = 113,
                textColor = Color.MAGENTA,
                tabTintColor = Color.BLACK,
                colors = listOf(
                    Color.parseColor("#7A0060"),
                    Color.BLACK,
                    Color.BLACK
                )
            )
        )

        themeList.add(
            ThemeData(
                name = "com.example.player",
                id = 114,
                textColor = Color.parseColor("#FF5A00"),
                tabTintColor = Color.BLACK,
                colors = listOf(
                    Color.parseColor("#6E2700"),
                    Color.BLACK,
                    Color.BLACK
                )
            )
        )

        themeList.add(
            ThemeData(
                name = "com.example.player",
                id = 115,
                textColor = Color.parseColor("#00E7FF"),
                tabTintColor = Color.BLACK,
                colors = listOf(
                    Color.parseColor("#006064"),
                    Color.BLACK,
                    Color.BLACK
                )
            )
        )

        // These last two themes have just two stops, an accent and black.
        themeList.add(
            ThemeData(
                name = "com.example.player",
                id = 116,
                textColor = Color.WHITE,
                tabTintColor = Color.BLACK,
                colors = listOf(
                    Color.parseColor("#B71C1C"),
                    Color.BLACK
                )
            )
        )

        themeList.add(
            ThemeData(
                name = "com.example.player",
                id = 117,
                textColor = Color.WHITE,
                tabTintColor = Color.BLACK,
                colors = listOf(
                    Color.parseColor("#1A237E"),
                    Color.BLACK
                )
            )
        )
    }

    /**
     * With no extra the default 0 opens the first tab. The tab item is passed as null because
     * onTabSelected only reads pos.
     */
    private fun handleIntentAction() {
        // The key must match the one written by Launcher.start.
        val index = intent.getIntExtra("Action", 0)
        onTabSelected(
            null,
            index
        )
    }

    /**
     * The order of the adds fixes positions, and onTabSelected relies on them: 0 shows
     * ReplacePickerSheet, 1 shows ColorPickerSheet, 2 shows SongListFragment and 3 shows
     * ImagePickerSheet.
     */
    private fun setupTabs() {
        tabList.apply {
            add(
                TabItem(
                    icon = R.drawable.ic_image,
                    label = getString(R.string.image)
                )
            )
            add(
                TabItem(
                    icon = R.drawable.ic_color,
                    label = getString(R.string.color)
                )
            )
            add(
                TabItem(
                    icon = R.drawable.ic_playlist,
                    label = getString(R.string.playList)
                )
            )
            add(
                TabItem(
                    icon = R.drawable.ic_art,
                    label = getString(R.string.art)
                )
            )
        }
        binding.rvTabs.apply {
            // A span count equal to the tab count (four here) lays the tabs out as one row.
            layoutManager = GridLayoutManager(
                this@Themes,
                tabList.size
            )

            adapter = ThemeAdapter(
                tabList,
                this@Themes
            )
        }
        binding.btnDonate.setOnClickListener { onDonateClick(it) }
    }

    /**
     * Used by the playlist and art tabs. It paints the window black under ThemeManager's animated
     * drawable and resets the toolbar to white.
     */
    private fun applyDefaultBackground() {
        /* back to default background */
        window.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        val animationDrawable =
            ThemeManager.getInstance().getBackgroundDrawable()
        // The drawable must be attached before start is called, matching the order used for theme
        // gradients.
        binding.viewBackground.background = animationDrawable
        animationDrawable.start()
        setTitleTextColor(Color.WHITE)
    }

    /**
     * Tints the title text and the back icon together so the toolbar stays one color.
     */
    private fun setTitleTextColor(color: Int) {
        binding.toolbar.tvTitle.setTextColor(color)
        binding.toolbar.ivBack.setColorFilter(color)
    }

    /**
     * The safe cast skips highlighting when the adapter is not set yet. A pos outside 0 to 3
     * updates the highlight but changes no content.
     */
    override fun onTabSelected(
        tabItem: TabItem?,
        pos: Int
    ) {
        (binding.rvTabs.adapter as? ThemeAdapter)?.setSelectedPosition(pos)
        when (pos) {
            // A plain resource color replaces any running gradient left by the color tab.
            0 -> {
                openFragmentFor(ReplacePickerSheet.tag)
                setTitleTextColor(Color.WHITE)
                binding.viewBackground.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        ColorIds.defaultBackground
                    )
                )
            }
            1 -> {
                // Rebuilt before the sheet opens so it receives a fresh list.
                buildThemes()
                openFragmentFor(ColorPickerSheet.tag)
                // If no current theme or an empty color list comes back, the failure is logged and
                // flushed, and the background keeps its previous look.
                ThemeManager.getInstance().getCurrentTheme {
                    if (it?.colors?.isNotEmpty() == true) {
                        val animationDrawable = AppUtils.createAnimatedGradient(
                            *it.colors.toIntArray()
                        )
                        binding.viewBackground.background = animationDrawable
                        animationDrawable.start()
                    } else {
                        Logger.append("Colors are empty..!")
                        Logger.flush()
                    }
                }
            }

            2 -> {
                openFragmentFor(SongListFragment.tag)
                applyDefaultBackground()
            }

            3 -> {
                // Calls the sheet directly, which does the same as openFragmentFor with
                // ImagePickerSheet.tag.
                ImagePickerSheet.show(
                    containerId,
                    supportFragmentManager
                )
                applyDefaultBackground()
            }
        }
    }

    /**
     * Window setup runs before setContentView. The tabs are built before handleIntentAction
     * because onTabSelected reads rvTabs' adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars. WindowInsetsHelper then applies the insets to
        // clContent.
        WindowCompat.setDecorFitsSystemWindows(
            window,
            false
        )
        // The system bars are hidden only when the fullscreen setting is on.
        if (AppSettings.getInstance().isFullScreen()) {
            WindowInsetsHelper.hideSystemBars(window)
        }
        setContentView(binding.getRoot())
        WindowInsetsHelper.applyInsets(binding.clContent)

        binding.toolbar.tvTitle.text = getString(R.string.customize_theme)
        binding.toolbar.ivBack.setOnClickListener { onBackClick(it) }
        setupTabs()
        // Runs last so the initial tab can highlight itself in the adapter built just above.
        handleIntentAction()
    }

    /**
     * The view argument is unused; it only matches the click listener's shape.
     */
    private fun onDonateClick(view: View) {
        Donate.start(this)
    }

    /**
     * The toolbar back icon takes the same path as a system back press.
     */
    private fun onBackClick(view: View) {
        handleBackPress()
    }
}
