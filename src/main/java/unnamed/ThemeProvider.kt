/*
 * Holds one file requested for playback in songFile, which is volatile so other threads see the
 * latest request. playFile either leaves the file for the player's restore to pick up or, when a
 * player exists, looks up the matching library song in the background and plays it.
 */
package unnamed

import android.graphics.drawable.Drawable
import java.io.File

/** Holds an audio file another app asked to play until the player is ready to play it. */
object ThemeProvider {
    @Volatile
    var songFile: File? = null
        private set

    /**
     * The player's restore plays the file; when the player is already up, the library song at the file's path
     * plays now and the file is let go, so a later restore resumes the session instead.
     */
    fun playFile(file: File) {
        songFile = file
        // With no player yet, the file stays held for the restore.
        if (PlayerManager.currentPlayer() == null) return
        CoroutineRunner.runInBackground({
            AppContainer.songRepository?.getSongs()?.firstOrNull { it.relativePath.equals(file.absolutePath, ignoreCase = true) }
        }, { song ->
            if (song != null && songFile == file) {
                songFile = null
                PlayerManager.play(song, null)
            }
        })
    }

    /** The backdrop behind the visualizer when its background is on: the theme's background. */
    fun getVisualizationBackground(): Drawable = ThemeManager.backgroundDrawable()

    /** The theme's background for full-screen dialogs. */
    fun background(): Drawable = ThemeManager.backgroundDrawable()

    fun createBackground(): Drawable = background()
}
