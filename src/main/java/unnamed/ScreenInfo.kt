package unnamed

import android.util.Size

/** What a window provider reports about the screen: its largest window and the insets of a window. */
interface ScreenInfo {
    fun getWindowInsets(): Insets2

    fun getEmptyInsets(): Insets2

    fun getMaxWindowSize(): Size
}
