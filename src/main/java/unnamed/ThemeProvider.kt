package unnamed

import java.io.File

/** Holds an audio file another app asked to play until the player is ready to play it. */
object ThemeProvider {
    @Volatile
    var songFile: File? = null
        private set

    fun playFile(file: File) {
        songFile = file
    }
}
