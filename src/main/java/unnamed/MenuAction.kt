/*
 * Menu entries are plain enum constants that handlers switch on. DrawerItem and UiAction are the
 * same enum under other names, so their values compare equal across all three.
 */
package unnamed

/** What a side-menu entry asks the navigator to do. */
enum class MenuAction {
    HOME,
    MUSIC_7_PRO,
    BUBBLE,
    CHANGE_MODE,
    EQUALIZER,
    VISUALIZATIONS,
    FIND_DUPLICATES,
    FLUID,
    THEMES,
    EFFECTS,
    WEB_PLAYER,
    QUEUE,
    LIBRARY,
    SETTINGS,
    SLEEP,
    PLAY_AT,
    INVITE_A_FRIEND,
    RATE,
    DONATE,
    REPORT,
    ABOUT,
    FOLLOW,
    BACK,
    QUIT,
}

typealias DrawerItem = MenuAction

typealias UiAction = MenuAction
