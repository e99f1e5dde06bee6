package unnamed

import android.app.Activity
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import java.io.File
import java.lang.ref.WeakReference

/**
 * Keeps the library caches in step with the device: a rescan asks the media scanner to read the
 * music folders again, and a rescan or a change of the excluded folders makes every cache read
 * MediaStore anew.
 */
object LibraryManager {

    private val caches = ArrayList<WeakReference<LibraryCache>>()

    /** The library category picked on the last library screen, -1 for none. */
    var selectedCategory: Int = -1

    fun register(cache: LibraryCache) = synchronized(caches) {
        caches.removeAll { it.get() == null }
        caches.add(WeakReference(cache))
    }

    /** Makes every cache drop its songs; the next read sees the current MediaStore and exclusions. */
    fun refresh() {
        val live = synchronized(caches) { caches.mapNotNull { it.get() } }
        live.forEach { it.invalidate() }
    }

    /**
     * Folders are stored by name: a song is excluded when its path runs through a folder of that name.
     * Until the user picks one, SongQuery's default names are the excluded set, so the first change starts from them.
     */
    fun setFolderExcluded(name: String, excluded: Boolean) {
        val folders = LinkedHashSet(excludedFolders())
        if (excluded) folders.add(name) else folders.remove(name)
        AppSettings.preferences.setDisabledFolders(folders)
        refresh()
    }

    fun excludedFolders(): Set<String> = Preferences2.getInstance().getExcludedFolders()

    fun rescan(activity: Activity) = rescan(activity as Context)

    /** Scans the audio files under the music folders and the folders the library already knows. */
    fun rescan(context: Context) {
        val appContext = context.applicationContext
        CoroutineRunner.launch({ audioFiles() }) { paths ->
            Logger.info("Rescan ${paths.size} files")
            if (paths.isEmpty()) {
                refresh()
                return@launch
            }
            val left = java.util.concurrent.atomic.AtomicInteger(paths.size)
            MediaScannerConnection.scanFile(appContext, paths.toTypedArray(), null) { _, _ ->
                if (left.decrementAndGet() == 0) refresh()
            }
        }
    }

    private fun audioFiles(): List<String> {
        val roots = LinkedHashSet<File>()
        roots.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC))
        roots.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS))
        synchronized(caches) { caches.mapNotNull { it.get() } }.forEach { cache ->
            cache.songs().mapNotNullTo(roots) { File(it.relativePath).parentFile }
        }
        return roots.filter { it.isDirectory }
            .flatMap { root -> root.walkTopDown().filter { it.isFile && it.extension.lowercase() in AUDIO_TYPES }.toList() }
            .map { it.absolutePath }
            .distinct()
    }

    private val AUDIO_TYPES = setOf("mp3", "m4a", "aac", "ogg", "oga", "opus", "flac", "wav", "wma", "amr", "mid", "3gp")
}
