/*
 * Lists the theme modes; ThemeMode names this very same enum.
 */
package unnamed

enum class AppMode {
    Auto, Night, Day, Wallpaper
}

typealias ThemeMode = AppMode
