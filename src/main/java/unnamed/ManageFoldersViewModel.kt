/*
 * Builds a list of every folder that directly holds songs, with its song count and whether its
 * name is excluded, and publishes it through a StateFlow. Changing a folder writes the exclusion
 * through LibraryManager, which also refreshes the library caches, and then this list is read
 * again.
 */
package unnamed

import android.app.Application
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.io.File

/**
 * The folders that hold music, each with whether its songs are in the library. Excluding a folder
 * stores its name among the disabled folders, which SongQuery leaves out of every song query.
 */
class ManageFoldersViewModel(application: Application) : AndroidViewModel(application) {

    data class FolderState(val folder: FolderItem, val included: Boolean)

    /**
     * Starts empty, so the screen shows no folders until the first read completes.
     */
    private val state = MutableStateFlow<List<FolderState>>(emptyList())
    val folders: StateFlow<List<FolderState>> = state

    init {
        load()
    }

    /** Reads the music folders with the base selection, so excluded folders are listed too. */
    fun load() {
        // Reads through CoroutineRunner and replaces the whole list with the result.
        CoroutineRunner.launch({ readFolders() }) { state.value = it }
    }

    private fun readFolders(): List<FolderState> {
        val repository = MediaRepository(getApplication())
        val counts = LinkedHashMap<String, Int>()
        try {
            getApplication<Application>().contentResolver.query(
                repository.getSongsUri(), arrayOf(MediaStore.Audio.Media.DATA), SongQuery.getBaseSelection(), null, null
            )?.use { cursor ->
                val data = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
                while (cursor.moveToNext()) {
                    // Rows with no path, or a path with no parent, are skipped. Songs group under
                    // their own folder, so a nested folder is counted apart from the folder that
                    // holds it.
                    val parent = File(cursor.getString(data) ?: continue).parent ?: continue
                    counts[parent] = (counts[parent] ?: 0) + 1
                }
            }
        } catch (e: Exception) {
            // A failed query keeps whatever was counted before the failure, possibly nothing, and
            // the screen still gets a list.
            Logger.logException(e)
        }
        val excluded = LibraryManager.excludedFolders()
        // Rows are sorted by folder name, ignoring case. Two folders with the same name in
        // different places stay separate rows.
        return counts.entries.sortedBy { File(it.key).name.lowercase() }.map { (path, songs) ->
            val folder = FolderItem(File(path).name, path, songs, 0)
            // Any path segment that matches an excluded name excludes the folder. Excluding Music
            // therefore also marks a/Music/Rock as excluded.
            FolderState(folder, path.split('/').none { it in excluded })
        }
    }

    fun setIncluded(folder: FolderItem, included: Boolean) {
        // Exclusion is stored by name, so every folder with this title changes along with it.
        LibraryManager.setFolderExcluded(folder.title, !included)
        load()
    }
}
