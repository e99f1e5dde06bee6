/*
 * Builds and holds the cards of a settings screen: fluid type, background size limits, advanced
 * fluid physics sliders, a spectrum visualization section, an animations switch and a reset entry.
 * buildItems assembles the cards in a fixed order and publishes them through itemsState in one
 * update. Each card's callbacks write straight to AppSettings or AppThemeSettings and then nudge
 * the renderer through engine, the visualization listener or refreshCounter. Context and engine
 * are read through provider lambdas set by the host, so either may be null, and the actions that
 * need them are then skipped.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import com.magicfluids.NativeInterface
import com.magicfluids.Preset
import com.magicfluids.Settings
import com.magicfluids.SettingsStorage
import kotlinx.coroutines.flow.update

class FluidSettingsViewModel : ViewModel() {
    /**
     * Read again on every access of context; while it or its result is null, visualization names
     * fall back to empty strings and the session save is skipped.
     */
    var contextProvider: (() -> Context?)? = null
    /**
     * Read again on every access of engine; while it yields null, the player, loading and refresh
     * calls do nothing.
     */
    var engineProvider: (() -> UiController?)? = null
    /**
     * Runs after the visualization type is written, both from the spinner and from
     * resetToDefaults.
     */
    private var visualizationChangeListener: (() -> Unit)? = null
    /**
     * Invoked as the final step of resetToDefaults, after every default has been written.
     */
    var resetListener: (() -> Unit)? = null

    /**
     * Nullable: when it is null the animations switch shows off, the visualization index starts at
     * 0, and writes to it are dropped.
     */
    private val settings = AppThemeSettings.getInstance()

    /**
     * Replaced as a whole by buildItems; the list is never edited in place.
     */
    private val itemsState: CounterState<List<GridItem>> =
        FlowUtils.createStateFlow(emptyList())
    val items: CounterState<List<GridItem>>
        get() = itemsState

    /**
     * Bumped by the background switch and by incrementRefresh, so observers can react to changes
     * that don't rebuild the item list.
     */
    val refreshCounter: CounterState<Int> = FlowUtils.createStateFlow(0)

    private val context: Context?
        get() = contextProvider?.invoke()

    private val engine: UiController?
        get() = engineProvider?.invoke()

    /**
     * Cards capture the stored values when they are built, so a change made elsewhere, such as a
     * reset, shows only after another call.
     */
    fun buildItems() {
        val newItems = mutableListOf<GridItem>()
        // The fluid card is left out when the native library failed to load or there are no
        // presets, because its spinner indexes into the preset list.
        if (
            !NativeInterface.loadingFailed
            && Preset.getPresets().isNotEmpty()
        ) {
            // Toggling only stores the flag and marks the background as changed; it does not
            // recreate the engine UI.
            newItems += ListCardItem(
                header = ListSwitchItem(
                    text = StringRes.fluidSwitchTitle,
                    checked = AppSettings.getInstance().getFluidEnabled(),
                    onToggle = { isChecked: Boolean ->
                        Logger.log(isChecked)
                        PlaybackState.setBackgroundChanged(true)
                        AppSettings.getInstance().setFluidEnabled(isChecked)
                    },
                ),
                groupedItems = buildFluidTypeItems(),
            )
        }
        // Besides storing the flag, this bumps refreshCounter so observers of the counter hear
        // about it.
        newItems += ListCardItem(
            header = ListSwitchItem(
                text = StringRes.backgroundSwitchTitle,
                checked = AppSettings.getInstance().getBackgroundEnabled(),
                onToggle = { isChecked ->
                    Logger.log(isChecked)
                    PlaybackState.setBackgroundChanged(true)
                    AppSettings.getInstance().setBackgroundEnabled(isChecked)
                    refreshCounter.value += 1
                },
            ),
            groupedItems = buildLimitSliders(),
        )
        // Recreates the engine UI so the advanced physics values start or stop applying at once.
        newItems += ListCardItem(
            header = ListSwitchItem(
                text = StringRes.advancedSwitchTitle,
                checked = AppSettings.getInstance().getAdvancedEnabled(),
                onToggle = { isChecked ->
                    AppSettings.getInstance().setAdvancedEnabled(isChecked)
                    refreshEngine()
                },
            ),
            groupedItems = buildSliders(),
        )
        newItems += buildEffectSection()
        newItems += ListCardItem(buildToggleItem())
        newItems += ListCardItem(
            ListTextWrapItem(
                text = StringRes.resetTitle,
                weight = TextSize.Large,
                alignment = TextAlignment.CENTER,
                isBold = true,
                compact = true,
                onClick = {
                    resetToDefaults()
                },
            ),
        )
        // Hands observers a copy, so the local builder list is never shared.
        itemsState.update { newItems.toList() }
    }

    /**
     * The stored type index is used directly as an index into the preset names and must be below
     * the preset count, otherwise the lookup throws.
     */
    private fun buildFluidTypeItems(): List<GridItem> {
        val fluidTypeNames = Preset.getPresets().map(Preset::name)
        // Holds the shown name; the spinner callback updates it alongside the stored index.
        val fluidTypeState = FlowUtils.createStateFlow(
            fluidTypeNames[AppSettings.getInstance().getFluidTypeIndex()],
        )
        return listOf(
            ListTitleItem(StringRes.fluidTypeHeader),
            ListSpinnerItem(
                prompt = StringRes.fluidTypeTitle,
                state = fluidTypeState,
                items = fluidTypeNames,
                selectedIndex = AppSettings.getInstance().getFluidTypeIndex(),
                onItemSelected = { newPosition, _ ->
                    Logger.log(newPosition)
                    fluidTypeState.value = fluidTypeNames[newPosition]
                    Settings.Current.FluidType = newPosition
                    context?.also {
                        // Persists the new type into the current session settings under the name
                        // "Settings"; this save is skipped when no context is available.
                        SettingsStorage.saveSessionSettings(
                            it,
                            Settings.Current,
                            "Settings",
                        )
                    }
                    AppSettings.getInstance().setFluidTypeIndex(newPosition)
                    PlaybackState.setBackgroundChanged(true)
                },
            ),
        )
    }

    /**
     * The initial state comes from AppThemeSettings, not AppSettings, and defaults to off when
     * those settings are null.
     */
    private fun buildToggleItem() = ListSwitchItem(
        text = StringRes.animationsTitle,
        checked = settings?.getAnimationsEnabled() ?: false,
        onToggle = { isChecked ->
            settings?.setListAnimations(isChecked)
        },
    )

    /**
     * Each slider starts at the stored value, writes every change back, then recreates the engine
     * UI so the physics change takes effect; the ranges bound what can be stored, e.g. density
     * between 0.1 and 0.7, with 0.3 as the reset value.
     */
    private fun buildSliders() = listOf(
        ListTitleItem(StringRes.advancedHeader),
        SliderModel(
            titleRes = StringRes.densityTitle,
            valueState = FlowUtils.createStateFlow(
                AppSettings.getInstance().getFluidDensity(),
            ),
            range = 0.1f..0.7f,
            onValueChange = { newValue ->
                AppSettings.getInstance().setFluidDensity(newValue)
                refreshEngine()
            },
        ),
        SliderModel(
            titleRes = StringRes.viscosityTitle,
            valueState = FlowUtils.createStateFlow(
                AppSettings.getInstance().getFluidViscosity(),
            ),
            range = 2f..20f,
            onValueChange = { newValue ->
                AppSettings.getInstance().setFluidViscosity(newValue)
                refreshEngine()
            },
        ),
        SliderModel(
            titleRes = StringRes.tensionTitle,
            valueState = FlowUtils.createStateFlow(
                AppSettings.getInstance().getFluidTension(),
            ),
            range = 2f..20f,
            onValueChange = { newValue ->
                AppSettings.getInstance().setFluidTension(newValue)
                refreshEngine()
            },
        ),
        SliderModel(
            titleRes = StringRes.maxTitle,
            valueState = FlowUtils.createStateFlow(
                AppSettings.getInstance().getFluidFriction(),
            ),
            range = 0.001f..0.1f,
            onValueChange = { newValue ->
                AppSettings.getInstance().setFluidFriction(newValue)
                refreshEngine()
            },
        ),
        SliderModel(
            titleRes = StringRes.gravityTitle,
            valueState = FlowUtils.createStateFlow(
                AppSettings.getInstance().getFluidGravity(),
            ),
            range = 0.0f..0.1f,
            onValueChange = { newValue ->
                AppSettings.getInstance().setFluidGravity(newValue)
                refreshEngine()
            },
        ),
    )

    /**
     * These sliders only store the value; unlike the advanced sliders they do not refresh the
     * engine.
     */
    private fun buildLimitSliders() = listOf(
        ListTitleItem(StringRes.limitsHeader),
        SliderModel(
            titleRes = StringRes.sizeMinTitle,
            valueState = FlowUtils.createStateFlow(
                AppSettings.getInstance().getSizeMin(),
            ),
            range = 1f..10f,
            onValueChange = { newValue ->
                AppSettings.getInstance().setSizeMin(newValue)
            },
        ),
        SliderModel(
            titleRes = StringRes.maxTitle,
            valueState = FlowUtils.createStateFlow(
                AppSettings.getInstance().getSizeMax(),
            ),
            range = 1f..10f,
            onValueChange = { newValue ->
                AppSettings.getInstance().setSizeMax(newValue)
            },
        ),
    )

    /**
     * Title row whose trailing icon opens the player through the engine, and does nothing while no
     * engine is available.
     */
    fun buildButton() = ListTitleData(
        titleRes = StringRes.playerTitle,
        trailingIcon = Drawables.playerIcon,
        trailingAction = { engine?.uiOpenPlayer(true) },
    )

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setOnVisualizationChange(onVisualizationChange: () -> Unit) {
        visualizationChangeListener = onVisualizationChange
    }

    /**
     * Names are resolved from resources on each build, so the spinner shows empty entries if no
     * context was available at that moment.
     */
    private fun buildEffectSection(): ListCardItem {
        val VISUALIZATION_TYPE_NAMES = listOf(
            StringRes.visualization1,
            StringRes.visualization2,
            StringRes.visualization3,
            StringRes.visualization4,
            StringRes.visualization5,
            StringRes.visualization6,
            StringRes.visualization7,
            StringRes.visualization8,
            StringRes.visualization9,
            StringRes.visualization10,
            StringRes.visualization11,
            StringRes.visualization12,
            StringRes.visualization13,
            StringRes.visualization14,
            StringRes.visualization15,
            StringRes.visualization16,
            StringRes.visualization17,
            StringRes.visualization18,
            StringRes.visualization19,
            StringRes.visualization20,
            StringRes.visualization21,
            StringRes.visualization22,
        ).map { context?.getString(it) ?: "" }

        // visualization types are stored 1-based
        val initialIndex = (settings?.getVisualizationType() ?: 1) - 1
        // E.g. a stored type of 13 gives initialIndex 12; null settings give type 1 and index 0.
        val visualizationTypeState = FlowUtils.createStateFlow(
            VISUALIZATION_TYPE_NAMES[initialIndex],
        )
        // The speed slider shows getSpeedSteps() times 10, and a change stores the value times 0.1
        // as the speed factor, so 5 stores 0.5 and 10 stores 1.0, the reset default. The spinner
        // writes position + 1 to keep types 1-based, then notifies the visualization listener.
        return ListCardItem(
            header = ListSwitchItem(
                text = StringRes.spectrumSwitchTitle,
                checked = AppSettings.getInstance().getSpectrumEnabled(),
                onToggle = { isChecked ->
                    AppSettings.getInstance().setSpectrumEnabled(isChecked)
                    engine?.uiSetLoading(isChecked)
                },
            ),
            groupedItems = listOf(
                ListTitleItem(StringRes.spectrumHeader),
                SliderModel(
                    titleRes = StringRes.speedTitle,
                    valueState = FlowUtils.createStateFlow(
                        AppSettings.getInstance().getSpeedSteps() * 10,
                    ),
                    range = 0f..10f,
                    steps = 8,
                    suffixRes = StringRes.speedLabel,
                    onValueChange = { speed ->
                        val speedF = speed * 0.1
                        AppSettings.getInstance().setSpeedFactor(speedF.toFloat())
                        engine?.getUiState()?.updateLayout(
                            uiOnly = true,
                        )
                    },
                ),
                ListSpinnerItem(
                    prompt = StringRes.visualizationTypeTitle,
                    state = visualizationTypeState,
                    items = VISUALIZATION_TYPE_NAMES,
                    selectedIndex = initialIndex,
                    onItemSelected = { position, name ->
                        visualizationTypeState.value = name
                        settings?.setVisualizationType(position + 1)
                        visualizationChangeListener?.invoke()
                    },
                ),
            ),
        )
    }

    /**
     * Order matters: fluid and physics defaults are written before refreshEngine so the recreated
     * UI sees them, the visualization listener runs only after the new type is stored, and
     * resetListener runs last. The item list itself is not rebuilt here.
     */
    private fun resetToDefaults() {
        AppSettings.getInstance().setFluidEnabled(false)
        AppSettings.getInstance().setFluidTypeIndex(0)
        AppSettings.getInstance().setBackgroundEnabled(false)
        AppSettings.getInstance().setSizeMin(5f)
        AppSettings.getInstance().setSizeMax(5f)
        AppSettings.getInstance().setAdvancedEnabled(false)
        AppSettings.getInstance().setFluidDensity(0.3f)
        AppSettings.getInstance().setFluidViscosity(4f)
        AppSettings.getInstance().setFluidTension(6f)
        AppSettings.getInstance().setFluidFriction(0.05f)
        AppSettings.getInstance().setFluidGravity(0.06f)
        refreshEngine()
        AppSettings.getInstance().setSpectrumEnabled(false)
        // Stored 1-based as 13, which the spinner shows as index 12.
        settings?.setVisualizationType(12 + 1)
        AppSettings.getInstance().setSpeedFactor(1f)
        visualizationChangeListener?.invoke()
        settings?.setListAnimations(true)
        resetListener?.invoke()
    }

    /**
     * Shared by the advanced switch, the physics sliders and the reset; it does nothing without an
     * engine or UI state.
     */
    fun refreshEngine() {
        engine?.getUiState()?.recreate()
    }

    /**
     * Lets outside callers trigger the same counter bump the background switch uses.
     */
    fun incrementRefresh() {
        refreshCounter.value += 1
    }
}
