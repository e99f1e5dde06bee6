package unnamed

import android.graphics.drawable.Drawable
import java.io.File

/** Holds an audio file another app asked to play until the player is ready to play it. */
object ThemeProvider {
    @Volatile
    var songFile: File? = null
        private set

    fun playFile(file: File) {
        songFile = file
    }

    /** The backdrop behind the visualizer when its background is on: the theme's background. */
    fun getVisualizationBackground(): Drawable = ThemeManager.backgroundDrawable()

    /** The theme's background for full-screen dialogs. */
    fun background(): Drawable = ThemeManager.backgroundDrawable()

    fun createBackground(): Drawable = background()
}
