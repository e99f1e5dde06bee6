/*
 * Builds the data for a slide-out main menu and a library category grid, and turns taps on that
 * menu into calls to callbacks supplied by the host. The host must call setCallbacks first: until
 * then every action lambda and item click checks its callback with a safe call and does nothing.
 * Each menu item is built through one of two private factories, which share the same icon size,
 * item size and alignment and differ only in which callback their default click invokes. The menu
 * is handed out as a Flow of sections built on the first collection and kept in a list that lives
 * as long as the ViewModel.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MainMenuViewModel : ViewModel() {

    /**
     * Filled by the first collection of createMenuFlow and never cleared, so later collections
     * emit this same list instance.
     */
    private val menuSections = mutableListOf<MenuSection>()

    // callbacks passed in through setCallbacks
    private var onSlideMenuItemClick: ((MenuAction) -> Unit)? = null
    private var onCategoryClick: ((LibraryType) -> Unit)? = null
    /**
     * Held as a supplier rather than a NavController so the controller is looked up at click time,
     * and a null result makes the library click a no-op.
     */
    private var navController: (() -> NavController?)? = null

    /**
     * Replaces any earlier callbacks; item lambdas already built read these fields when clicked,
     * so they use whatever was set last.
     */
    fun setCallbacks(
        onSlideMenuItemClick: (MenuAction) -> Unit,
        onCategoryClick: (LibraryType) -> Unit,
        navController: () -> NavController?
    ) {
        this.onSlideMenuItemClick = onSlideMenuItemClick
        this.onCategoryClick = onCategoryClick
        this.navController = navController
    }

    /**
     * Each call returns a new lambda; each run of it flips the stored home mode (true to false or
     * false to true) before reporting HOME, so the callback sees the new value.
     */
    fun getHomeAction(): () -> Unit = {
        AppSettings.getInstance().setHomeMode(!AppSettings.getInstance().isHomeMode())
        onSlideMenuItemClick?.invoke(MenuAction.HOME)

    }

    fun getMusicProAction(): () -> Unit = {
        onSlideMenuItemClick?.invoke(MenuAction.MUSIC_7_PRO)
    }

    fun getBubbleAction(): () -> Unit = {
        onSlideMenuItemClick?.invoke(MenuAction.BUBBLE)
    }


    /**
     * These three values are read from ThemeManager once, when the ViewModel is constructed, and
     * are not recomputed afterwards.
     */
    val modeIcon = modeIconRes(ThemeManager.getInstance().getCurrentMode())
    val modeLabel = modeLabelRes(ThemeManager.getInstance().getCurrentMode())
    val themeStyle = ThemeManager.getInstance().getStyleRes()

    /**
     * Uses the applied mode rather than the current mode; only Day gets its own title drawable,
     * and every other mode falls back to the auto-mode drawable.
     */
    private fun getModeTitle(): Int {
        return when (ThemeManager.getInstance().getAppliedMode()) {
            ThemeMode.Day -> DrawableRes.DAY_MODE_TITLE
            else -> DrawableRes.AUTO_MODE_RES
        }
    }

    /**
     * Day, Night, Auto and Wallpaper have their own icons; any other mode is shown with the night
     * icon.
     */
    private fun modeIconRes(mode: ThemeMode): Int {
        return when (mode) {
            ThemeMode.Day -> DrawableRes.DAY_MODE_RES
            ThemeMode.Night -> DrawableRes.NIGHT_MODE_RES
            ThemeMode.Auto -> DrawableRes.AUTO_MODE_RES
            ThemeMode.Wallpaper -> DrawableRes.WALLPAPER_MODE_RES
            else -> DrawableRes.NIGHT_MODE_RES
        }
    }

     /**
      * Any mode outside the four named ones gets the default label instead of one of the mode
      * labels.
      */
     private fun modeLabelRes(mode: ThemeMode): Int {
        return when (mode) {
            ThemeMode.Day -> StringRes.DAY_MODE_LABEL
            ThemeMode.Night -> StringRes.NIGHT_MODE_LABEL
            ThemeMode.Auto -> StringRes.AUTO_MODE_LABEL
            ThemeMode.Wallpaper -> StringRes.WALLPAPER_MODE_LABEL
            else -> StringRes.DEFAULT_MODE_LABEL
        }
    }



    /**
     * Only reports the request; the mode itself is not changed here.
     */
    fun onChangeMode() {
        onSlideMenuItemClick?.invoke(MenuAction.CHANGE_MODE)
    }

    /**
     * The header's leading icon is the current mode's title drawable, and tapping it reports
     * MUSIC_7_PRO rather than a mode change.
     */
    fun createHeader(): ListTitleData {
        return ListTitleData(
            titleRes = StringRes.HEADER,
            leadingIcon = getModeTitle(),
            leadingAction = getMusicProAction()
        )
    }

    /**
     * The back callback is passed in by the caller and is not routed through onSlideMenuItemClick.
     */
    fun createToolbar(onBack: () -> Unit): ListTitleData {
        return ListTitleData(
            titleRes = StringRes.LIBRARY, trailingIcon = DrawableRes.BACK_ICON, trailingAction = onBack
        )
    }


    fun createMenuFlow(): Flow<List<MenuSection>> = flow {
        // the sections are built once and reused on later collections
        if (menuSections.isNotEmpty()) {
            // Returning here skips the appends below, which would otherwise add all five sections
            // a second time and double the menu.
            emit(menuSections)
            return@flow
        }

        // Five sections are appended in a fixed order, so the order of these add calls is the
        // order shown on screen; each one becomes a single grid through toSection.
        menuSections.add(
            listOf(
                createScreenItem(icon = DrawableRes.EQUALIZER_ICON, label = StringRes.EQUALIZER, action = MenuAction.EQUALIZER),
                createScreenItem(icon = DrawableRes.VISUALIZATIONS_ICON, label = StringRes.VISUALIZATIONS, action = MenuAction.VISUALIZATIONS),
                createScreenItem(icon = DrawableRes.FIND_DUPLICATES_ICON, label = StringRes.FIND_DUPLICATES, action = MenuAction.FIND_DUPLICATES)
            ).toSection()
        )

        menuSections.add(
            listOf(
                createScreenItem(icon = DrawableRes.FLUID_ICON, label = StringRes.FLUID, action = MenuAction.FLUID),
                createScreenItem(icon = DrawableRes.THEMES_ICON, label = StringRes.THEMES, action = MenuAction.THEMES),
                createScreenItem(
                    icon = DrawableRes.EFFECTS_ICON,
                    label = StringRes.EFFECTS,
                    action = MenuAction.EFFECTS
                )
            ).toSection()
        )


        // The library item replaces the default click: it navigates to the route named by
        // Screen.Library.name and does not report MenuAction.LIBRARY to the callback.
        menuSections.add(
            listOf(
                createScreenItem(
                    icon = DrawableRes.WEB_PLAYER_ICON,
                    label = StringRes.WEB_PLAYER,
                    action = MenuAction.WEB_PLAYER
                ),
                createScreenItem(icon = DrawableRes.QUEUE_ICON, label = StringRes.QUEUE, action = MenuAction.QUEUE),

                createScreenItem(
                    icon = DrawableRes.LIBRARY_ICON,
                    label = StringRes.LIBRARY,
                    action = MenuAction.LIBRARY,
                    onClick = {
                        navController?.invoke()?.navigate(Screen.Library.name)
                    })
            ).toSection()
        )


        //settings
        menuSections.add(
            listOf(
                createScreenItem(icon = DrawableRes.SETTINGS_ICON, label = StringRes.SETTINGS, action = MenuAction.SETTINGS),
                createScreenItem(icon = DrawableRes.SLEEP_ICON, label = StringRes.SLEEP, action = MenuAction.SLEEP),
                createScreenItem(
                    icon = DrawableRes.PLAY_AT_ICON,
                    label = StringRes.PLAY_AT,
                    action = MenuAction.PLAY_AT
                )
            ).toSection()
        )


        menuSections.add(
            listOf(
                createScreenItem(
                    icon = DrawableRes.INVITE_A_FRIEND_ICON,
                    label = StringRes.INVITE_A_FRIEND,
                    action = MenuAction.INVITE_A_FRIEND
                ),
                createScreenItem(icon = DrawableRes.RATE_ICON, label = StringRes.RATE, action = MenuAction.RATE),
                createScreenItem(icon = DrawableRes.DONATE_ICON, label = StringRes.DONATE, action = MenuAction.DONATE),
                createScreenItem(icon = DrawableRes.REPORT_ICON, label = StringRes.REPORT, action = MenuAction.REPORT),
                createScreenItem(icon = DrawableRes.ABOUT_ICON, label = StringRes.ABOUT, action = MenuAction.ABOUT),
                createScreenItem(
                    icon = DrawableRes.FOLLOW_ICON,
                    label = StringRes.FOLLOW,
                    action = MenuAction.FOLLOW
                )
            ).toSection()
        )

        // The first collection emits once, after all five sections are in place, so a collector
        // never receives a partly built menu.
        emit(menuSections)
    }

    fun onBack() {
        onSlideMenuItemClick?.invoke(MenuAction.BACK)

    }

    fun onQuit() {
        onSlideMenuItemClick?.invoke(MenuAction.QUIT)
    }

    /**
     * A new grid is built on every call, with nine categories; each item reports its LibraryType
     * to onCategoryClick.
     */
    fun createCategorySection(): GridData {
        return GridData(
            items = listOf(
                createCategoryMenuItem(icon = DrawableRes.ALL_SONGS_ICON, label = StringRes.ALL_SONGS, type = LibraryType.ALL_SONGS),
                createCategoryMenuItem(icon = DrawableRes.ALBUMS_ICON, label = StringRes.ALBUMS, type = LibraryType.ALBUMS),
                createCategoryMenuItem(icon = DrawableRes.ARTISTS_ICON, label = StringRes.ARTISTS, type = LibraryType.ARTISTS),
                createCategoryMenuItem(icon = DrawableRes.FAVORITES_ICON, label = StringRes.FAVORITES, type = LibraryType.FAVORITES),
                createCategoryMenuItem(icon = DrawableRes.PLAYLISTS_ICON, label = StringRes.PLAYLISTS, type = LibraryType.PLAYLISTS),
                createCategoryMenuItem(icon = DrawableRes.NEW_SONGS_ICON, label = StringRes.NEW_SONGS, type = LibraryType.NEW_SONGS),
                createCategoryMenuItem(icon = DrawableRes.GENRES_ICON, label = StringRes.GENRES, type = LibraryType.GENRES),
                createCategoryMenuItem(icon = DrawableRes.RECENT_ICON, label = StringRes.RECENT, type = LibraryType.RECENT),
                createCategoryMenuItem(icon = DrawableRes.FOLDERS_ICON, label = StringRes.FOLDERS, type = LibraryType.FOLDERS)
            ),
            isGrid = true
        )
    }


    /**
     * The default click captures the given type, so each item reports its own category, for
     * example FOLDERS for the last item in the grid.
     */
    private fun createCategoryMenuItem(
        icon: Int,
        label: Int,
        type: LibraryType,
        onClick: () -> Unit = { onCategoryClick?.invoke(type) }
    ): MenuItemData {
        return MenuItemData(
            icon = icon,
            title = label,
            iconSize = 30,
            size = ItemSize.Small,
            alignment = ItemAlignment.CENTER,
            onClick = onClick
        )
    }

    /**
     * The default click captures the given action, so each item reports only its own MenuAction.
     * Passing onClick replaces this behaviour entirely.
     */
    private fun createScreenItem(
        icon: Int,
        label: Int,
        action: MenuAction,
        onClick: () -> Unit = { onSlideMenuItemClick?.invoke(action) }
    ): MenuItemData {
        return MenuItemData(
            icon = icon,
            title = label,
            iconSize = 30,
            size = ItemSize.Small,
            alignment = ItemAlignment.CENTER,
            onClick = onClick

        )
    }


    // wraps the items into a single grid inside one section
    private fun List<MenuItemData>.toSection(): MenuSection {
        // The section holds exactly one GridData, which owns all of the given items; for example,
        // the fifth section's six items end up in a single grid.
        val list = MenuSection(items = listOf(GridData(items = this, isGrid = true)))
        return list
    }


}
