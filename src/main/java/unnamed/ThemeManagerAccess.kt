/*
 * Top-level shortcuts to the ThemeManager singleton and its stored player layout id.
 */
package unnamed

fun themeManager(): ThemeManager = ThemeManager.getInstance()

/** The id of the chosen player layout, as the layout grid and the player screens compare it. */
fun ThemeManager.selectedPlayer(): Int = getPlayerTheme()
