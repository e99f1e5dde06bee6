/*
 * Builds the settings screen as a list of SettingsSection rows, each reading its current value
 * from AppSettings, AppSettings.preferences or the theme singletons and writing back when the user
 * toggles, slides or picks. The host calls setActions to supply a Context provider, a UiController
 * provider and callbacks for gallery, cards, permissions and colour picking, and sets resetAction
 * directly. createItemsFlow runs every builder on each collection and emits one snapshot list.
 * Several handlers call increment, so refreshCounter changes whenever they save a value that
 * affects the UI.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SettingsViewModel : ViewModel() {

    /**
     * Stored as a lambda and invoked on each use, so every call sees whatever Context the host
     * returns at that moment; it stays null until setActions runs.
     */
    private var contextProvider: (() -> Context?)? = null
    /**
     * Every UI call goes through ?. on this provider, so when it is unset or returns null the
     * setting is still saved but no close, menu or keyboard action happens.
     */
    private var iOpsProvider: (() -> UiController?)? = null
    /**
     * Starts at 0, and only increment changes it because the setter is private.
     */
    var refreshCounter: CounterState<Int> = FlowUtils.createStateFlow(0)
        private set

    /**
     * Each call adds exactly one, e.g. 0 becomes 1 after a notification toggle, so observers of
     * refreshCounter see a new value after every such handler.
     */
    fun increment() {
        refreshCounter.value++
    }

    /**
     * Builders run only when the flow is collected, so they read settings and providers as they
     * are at that time; collecting before setActions yields a wallpaper section with its title
     * alone and gallery or permissions rows whose onClick is null.
     */
    fun createItemsFlow(): Flow<List<SettingsSection>> {
        return flow {
            // items is a shared field, so each collection clears it before rebuilding. Without
            // this, repeated collections would append duplicate sections. Every collection emits
            // its own copy of the list.
            items.clear()
            items.add(buildLanguageSection())
            items.add(buildWallpaperSection())
            items.add(buildSwitch1Section())
            items.add(buildShortTracksSection())
            items.add(buildNotificationSection())
            items.add(buildHistorySection())
            items.add(buildSwitch2Section())
            items.add(buildOpacitySection())
            items.add(buildSwitch3Section())
            items.add(buildSwitch4Section())
            items.add(buildSwitch6Section())
            items.add(buildShakeSection())
            items.add(buildTwoToggleSection())
            items.add(buildSlider2Section())
            items.add(buildSwitch7Section())
            items.add(buildStartupSection())
            items.add(buildGallerySection())
            items.add(buildPermissionsSection())
            // The reset row is built inline rather than by a builder, and its click runs
            // resetAllSettings.
            items.add(
                SettingsSection(
                    ListTextWrapItem(
                        text = R.string.settings_reset,
                        weight = TextSize.Large,
                        alignment = TextAlignment.CENTER,
                        true,
                        true,
                    ) { resetAllSettings() }
                )
            )
            // toList hands the collector a copy, so a later collection clearing items cannot
            // change a list that was already emitted.
            emit(items.toList())
        }
    }

    /**
     * A single buffer shared by every collection of createItemsFlow; it is filled and copied
     * within one collection.
     */
    private val items: MutableList<SettingsSection> = ArrayList()
    private fun buildLanguageSection(): SettingsSection {

        // languages holds pairs of display name and code; the two parallel lists share indices, so
        // a spinner index maps straight to its code.
        val languageNames = LanguageConfig.getInstance().languages.map { it.first } //name
        val languageCodes = LanguageConfig.getInstance().languages.map { it.second } //code

        // A saved code missing from the list falls back to index 0. For example, with codes [a,
        // b], a saved "b" gives 1 and a saved "c" gives -1, then 0. The list must hold at least
        // one language for languageNames[initialIndex] to exist.
        val initialIndex = languageCodes.indexOf(AppSettings.getInstance().getLanguage()).let { if (it < 0) 0 else languageCodes.indexOf(AppSettings.getInstance().getLanguage()) }

        return SettingsSection(
            rows = listOf(
                ListTitleItem(R.string.settings_language_choose),
                ListSpinnerItem(
                    prompt = R.string.language,
                    state = FlowUtils.createStateFlow(languageNames[initialIndex]),
                    items = languageNames,
                    selectedIndex = initialIndex,
                    onItemSelected = { index, _ ->
                        // Apply new language to the context according to saved code
                        Logger.log(index)
                        AppSettings.getInstance()
                            .setLanguage(languageCodes[index])

                        contextProvider?.invoke()?.let {
                            // The code is saved before this block, so with no Context the choice
                            // persists but is neither applied to a context nor announced by a
                            // toast.
                            AppUtils.setLanguage(it, languageCodes[index])
                            Toaster.show(
                                it,
                                R.string.settings_language_apply
                            )
                        }
                    }
                )
            )
        )
    }
    /**
     * Receives a callback; the host calls that callback with the chosen colour int once the user
     * picks one.
     */
    private var chooseColorAction: (((Int) -> Unit) -> Unit)? = null
    private var chooseFromGalleryAction: (() -> Unit)? = null
    private var manageCardsAction: (() -> Unit)? = null
    private var managePermissionsAction: (() -> Unit)? = null
    /**
     * Public and set separately from setActions; invoked after resetAllSettings and after the
     * theme style slider changes.
     */
    var resetAction: (() -> Unit)? = null
    /**
     * Only stores the providers and callbacks. Most handlers read the fields when they fire, but
     * the gallery and permissions rows copy manageCardsAction and managePermissionsAction when
     * they are built, so those two must be set before collection.
     */
    fun setActions(
        context: () -> Context?,
        iOps: () -> UiController?,
        actionChooseFromGallery: () -> Unit,
        actionManageCards: () -> Unit,
        actionManagePermissions: () -> Unit,
        actionChooseColor: ((Int) -> Unit) -> Unit,
    ) {
        this.contextProvider = context
        this.iOpsProvider = iOps
        chooseFromGalleryAction = actionChooseFromGallery
        manageCardsAction = actionManageCards
        managePermissionsAction = actionManagePermissions
        chooseColorAction = actionChooseColor
    }

    // ------------------------------
// Section Builders
// ------------------------------
    private fun buildWallpaperSection(): SettingsSection {
        // Stays empty when there is no Context, which the size check at the end relies on.
        val dialogItems = mutableListOf<GridItem>()


        contextProvider?.invoke()?.let {

            val themeSettings = AppThemeSettings.getInstance(it)

            // The spinner index goes straight to setModeFromIndex, so the order of these labels
            // must match the index mapping inside AppThemeSettings.
            val allModes = listOf(
                it.getString(R.string.mode_auto),
                it.getString(R.string.mode_dark),
                it.getString(R.string.mode_light),
                it.getString(R.string.mode_wallpaper))
            // Selecting a mode clears the theme background flag before switching mode, then closes
            // the UI and bumps the counter.
            dialogItems.add(
                ListSpinnerItem(
                    prompt = R.string.theme_mode,
                    state = FlowUtils.createStateFlow(themeSettings.getAppMode().name),
                    items = allModes,
                    selectedIndex = themeSettings.getModeIndex(),
                    onItemSelected = { index, _ ->
                        Logger.log(index)
                        themeSettings.setThemeBackground(false)
                        themeSettings.setModeFromIndex(index)
                        iOpsProvider?.invoke()?.uiClose()
                        increment()
                    }
                )
            )


            // The apply text, wallpaper switch and path buttons appear only while the stored mode
            // is Wallpaper.
            if (themeSettings.getAppMode() == ThemeMode.Wallpaper) {
                dialogItems.add(ListTextItem(R.string.settings_screen_apply))
                    dialogItems.add(
                        ListSwitchItem(
                            text = R.string.settings_wallpaper,
                            checked = AppSettings.getInstance().isFlagG0(),
                            onToggle = {
                                AppSettings.getInstance().setFlagG0(it)
                                iOpsProvider?.invoke()?.uiShowMenu()
                            })
                    )
                    // Remove wallpaper button below
                dialogItems.add(
                    ListThreeButtonsItem(
                        prompt = R.string.settings_wallpaper_path,
                        buttonTitle2 = R.string.settings_clear,
                        onButton2Clicked = {
                            AppSettings.getInstance().setWallpaperPath("")
                            iOpsProvider?.invoke()?.uiClose()
                            increment()
                        },
                        onButton1Clicked = {
                            chooseFromGalleryAction?.invoke()
                        }
                    )
                )
            }

        }
        // With no Context the list is empty and outside Wallpaper mode it holds only the spinner,
        // so the title is inserted at index 0 and everything is shown inline; in Wallpaper mode it
        // holds four items, so they move into a dialog under the title.
        return if (dialogItems.size <= 1) {
            dialogItems.add(0, ListTitleItem(R.string.settings_wallpaper_title))
            SettingsSection(
                rows = dialogItems
            )
        } else
            SettingsSection(
                item = ListTitleItem(R.string.settings_wallpaper_title),
                dialogItems = dialogItems
            )
    }

    private fun buildNotificationSection(): SettingsSection {
        // The current colour seeds a local state that the color row observes.
        val currentCode = AppSettings.getInstance().getIntW1()
        val chooseColorState = FlowUtils.createStateFlow(currentCode)
        return SettingsSection(
            item = ListSwitchItem(
                text = R.string.settings_notification,
                checked = AppSettings.getInstance().isFlagF0(),
                onToggle = {
                    AppSettings.getInstance().setFlagF0(it)
                    iOpsProvider?.invoke()?.uiClose()
                    increment()

                }
            ),
            dialogItems = listOf(
                ListColorItem(
                    text = R.string.noti_color,
                    state = chooseColorState,
                    onSegmentSelected = {
                        chooseColorAction?.invoke { colorInt ->
                            AppSettings.getInstance().setIntW1(colorInt)
                            // After saving, the UI closes and the local state takes the new
                            // colour, so the row shows it without waiting for a rebuild; then the
                            // counter is bumped.
                            iOpsProvider?.invoke()?.uiClose()
                            chooseColorState.value = colorInt
                            increment()

                        }
                    }
                ),
                ListTextItem(R.string.settings_notification_add)
            )
        )
    }

    /**
     * Only persists the flag; unlike the notification switch it neither closes the UI nor bumps
     * the counter.
     */
    private fun buildStartupSection(): SettingsSection = SettingsSection(
        ListSwitchItem(
            text = R.string.settings_startup,
            checked = AppSettings.getInstance().isFlagE0(),
            onToggle = {
                AppSettings.getInstance().setFlagE0(it)
            }
        ),
        dialogItems = listOf(ListTextItem(R.string.settings_startup_details))
    )

    /**
     * Same pattern as startup: persist only, with the explanation text in the dialog.
     */
    private fun buildHistorySection(): SettingsSection = SettingsSection(
        ListSwitchItem(
            text = R.string.settings_history,
            checked = AppSettings.getInstance().isFlagY0(),
            onToggle = {
                AppSettings.getInstance().setFlagY0(it)
            }
        ),
        dialogItems = listOf(ListTextItem(R.string.settings_history_text))
    )

    /**
     * onClick receives the current manageCardsAction value, so a later setActions call does not
     * reach rows already built.
     */
    private fun buildGallerySection() = SettingsSection(
        ListTextWrapItem(
            text = R.string.settings_gallery,
            weight = TextSize.Large,
            alignment = TextAlignment.CENTER,
            true,
            true,
            onClick = manageCardsAction
        )
    )

    /**
     * Like the gallery row, this captures managePermissionsAction at build time.
     */
    private fun buildPermissionsSection() = SettingsSection(
        ListTextWrapItem(
            text = R.string.settings_permissions,
            weight = TextSize.Large,
            alignment = TextAlignment.CENTER,
            true,
            true,
            onClick = managePermissionsAction
        )
    )

    /**
     * The slider works on five times the stored value: a stored 1f shows as 5, and sliding to 10
     * stores 2f, so the stored range is 0 to 2.
     */
    private fun buildOpacitySection() = SettingsSection(
        item = ListTitleItem(R.string.settings_opacity_title),
        dialogItems = listOf(
            ListTextItem(R.string.settings_opacity_text),
            SliderModel(
                titleRes = R.string.settings_opacity_string,
                valueState = FlowUtils.createStateFlow(AppSettings.getInstance().getValueA1()*5),
                range = 0f..10f,
                onValueChange = {
                    AppSettings.getInstance().setValueA1(it/5f)
                    iOpsProvider?.invoke()?.uiHideKeyboard()
                }
            )
        )
    )

    /**
     * Not added to the items list; callers use it separately, and its trailing icon opens the
     * player with true.
     */
    fun buildDialogButton() = ListTitleData(
        titleRes = R.string.function_clock,
        trailingIcon = R.drawable.clock,
        trailingAction = {
            iOpsProvider?.invoke()?.uiOpenPlayer(true)
        }
    )

    /**
     * Saves the flag, then closes the UI, with no counter bump.
     */
    private fun buildSwitch1Section() = SettingsSection(
        ListSwitchItem(
            text = R.string.settings_nomedia,
            checked = AppSettings.getInstance().isFlagM0(),
            onToggle = {
                AppSettings.getInstance().setFlagM0(it)
                iOpsProvider?.invoke()?.uiClose()
            }
        )
    )

    private fun buildSwitch2Section() = SettingsSection(
        ListSwitchItem(
            text = R.string.settings_averaging_start,
            checked = AppSettings.getInstance().isFlagM1(),
            onToggle = {
                AppSettings.getInstance().setFlagM1(it)
            }
        ),
        dialogItems = listOf(ListTextItem(R.string.settings_averaging_end))
    )

    /**
     * The nested switch lives in the dialog and is saved independently of the parent flag.
     */
    private fun buildSwitch3Section() = SettingsSection(
        ListSwitchItem(
            text = R.string.settings_match_start,
            checked = AppSettings.getInstance().isFlagP1(),
            onToggle = {
                AppSettings.getInstance().setFlagP1(it)
            }
        ),
        dialogItems = listOf(
            ListSwitchItem(
                text = R.string.en_trendselect,
                checked = AppSettings.getInstance().isFlagO1(),
                onToggle = {
                    AppSettings.getInstance().setFlagO1(it)
                }
            )
        ),
    )

    private fun buildSwitch4Section() = SettingsSection(
        ListSwitchItem(
            text = R.string.settings_double_start,
            checked = AppSettings.getInstance().isFlagS1(),
            onToggle = { AppSettings.getInstance().setFlagS1(it) }
        ),
        dialogItems = listOf(ListTextItem(R.string.settings_double_end))
    )

    /**
     * Both switches only persist their own flag; neither changes the other.
     */
    private fun buildTwoToggleSection() = SettingsSection(
        ListSwitchItem(
            text = R.string.settings_4display_start,
            checked = AppSettings.getInstance().isFlagN0(),
            onToggle = { AppSettings.getInstance().setFlagN0(it) }
        ),
        dialogItems = listOf(
            ListSwitchItem(
                text = R.string.settings_2display_start,
                checked = AppSettings.getInstance().isFlagE1(),
                onToggle = { AppSettings.getInstance().setFlagE1(it) }
            )
        ),
    )

    private fun buildSwitch6Section() = SettingsSection(
        ListSwitchItem(
            text = R.string.settings_multiclick,
            checked = AppSettings.getInstance().isFlagL0(),
            onToggle = { AppSettings.getInstance().setFlagL0(it) }
        ),
        dialogItems = listOf(ListTextItem(R.string.settings_multiclick_end))
    )

    /**
     * Reads and writes AppSettings.preferences, not the AppSettings instance, and refreshes
     * LibraryManager after each toggle so the library is rebuilt under the new rule.
     */
    private fun buildShortTracksSection() = SettingsSection(
        ListSwitchItem(
            text = R.string.settings_short_tracks,
            checked = AppSettings.preferences.isSkipMusicLessThan60Sec,
            onToggle = {
                AppSettings.preferences.setSkipMusicLessThan60Sec(it)
                LibraryManager.refresh()
            }
        )
    )

    /**
     * The shake detector is updated only when the current UiController is a MainPlayerPresenter;
     * otherwise the preference is saved and nothing else runs.
     */
    private fun buildShakeSection() = SettingsSection(
        ListSwitchItem(
            text = R.string.settings_shake,
            checked = AppSettings.preferences.isShakeToChangeMusic,
            onToggle = {
                AppSettings.preferences.setShakeToChangeMusic(it)
                (iOpsProvider?.invoke() as? MainPlayerPresenter)?.updateShakeDetector()
            }
        ),
        dialogItems = listOf(
            ListSwitchItem(
                text = R.string.settings_shake_little,
                checked = AppSettings.preferences.isShakeLittleToChangeMusic,
                onToggle = { AppSettings.preferences.setShakeLittleToChangeMusic(it) }
            )
        ),
    )

    /**
     * The export slider value is converted with toInt, which truncates, so 4.7 would be stored as
     * 4.
     */
    private fun buildSwitch7Section() = SettingsSection(
        ListSwitchItem(
            text = R.string.settings_export,
            checked = AppSettings.getInstance().isFlagK1(),
            onToggle = { AppSettings.getInstance().setFlagK1(it) }
        ),
        dialogItems = listOf(
            ListTextItem(R.string.settings_export_start),
            SliderModel(
                titleRes = R.string.settings_export_string,
                valueState = FlowUtils.createStateFlow(AppSettings.getInstance().getIntL1().toFloat()),
                range = 1f..10f,
                onValueChange = {
                    AppSettings.getInstance().setIntL1(it.toInt())
                },
                steps = 8,
                suffixRes = R.string.settings_export_value,
            )
        )
    )

    /**
     * Without an AppThemeSettings instance the slider starts at 0, and changes are dropped by the
     * ?. call while resetAction still runs.
     */
    private fun buildSlider2Section(): SettingsSection {
        val current = AppThemeSettings.getInstanceOrNull()?.getStoredCode()?.toFloat() ?: 0f
        return SettingsSection(
            item = ListTitleItem(R.string.theme_view),
            dialogItems = listOf(
                SliderModel(
                    titleRes = R.string.theme_style,
                    valueState = FlowUtils.createStateFlow(current),
                    range = 0f..2f,
                    onValueChange = {
                        AppThemeSettings.getInstanceOrNull()
                            ?.setStoredCode(it.toInt())
                        resetAction?.invoke()
                    },
                    steps = 1,
                    suffixRes = R.string.theme_mode_string,
                )
            )
        )
    }
    /**
     * Restores a fixed set of defaults, then runs resetAction; flags such as E0, E1, G0 and N0's
     * sibling E1, the wallpaper path, the language and the preferences-backed switches are not
     * touched here.
     */
    private fun resetAllSettings() {
        // The theme mode and stored code are reset through ThemeManager rather than
        // AppThemeSettings.
        ThemeManager.getInstance().setAppMode(ThemeMode.Auto)
        AppSettings.getInstance().setFlagM0(false)
        AppSettings.getInstance().setFlagF0(false)
        // -1 is the colour value stored for the notification after a reset.
        AppSettings.getInstance().setIntW1(-1)
        AppSettings.getInstance().setFlagY0(false)
        AppSettings.getInstance().setFlagM1(false)
        // 1f matches a slider position of 5 in the opacity section.
        AppSettings.getInstance().setValueA1(1f)
        AppSettings.getInstance().setFlagP1(false)
        AppSettings.getInstance().setFlagO1(false)
        AppSettings.getInstance().setFlagS1(false)
        AppSettings.getInstance().setFlagL0(false)
        AppSettings.getInstance().setFlagN0(false)
        ThemeManager.getInstance().setStoredCode(1)
        AppSettings.getInstance().setFlagK1(true)
        // Export settings reset to enabled, with an integer value of 5.
        AppSettings.getInstance().setIntL1(5)
        resetAction?.invoke()
    }

    }
