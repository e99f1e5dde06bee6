/*
 * Tries a plain File.delete first and falls back to a system-mediated deletion only when the file
 * still exists and could not be removed. Requests that arrive while one is pending collect in
 * pendingUris or pendingPaths. Only the first request of a batch posts the launch to the main
 * thread, so later ones join that batch. handleAccessResult and handleDeleteResult drain those
 * lists, and each outcome notifies the audio MediaStore URI so its observers reload.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.documentfile.provider.DocumentFile
import java.io.File

/**
 * Deletes audio files the app may not delete directly. On API 30+ the files go into one
 * MediaStore delete request (result code 98); on older versions a file on a volume the app
 * cannot write is deleted through a document tree the user grants (result code 43).
 */
object FileRemover {
    const val REQUEST_TREE_ACCESS = 43
    const val REQUEST_DELETE = 98

    private val pendingPaths = mutableListOf<String>()
    private val pendingUris = mutableListOf<Uri>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun delete(activity: Activity, path: String, uri: Uri?) {
        val file = File(path)
        // A file that is already gone, or that File.delete removes, needs no request, but
        // observers of the audio collection are still told to refresh.
        if (!file.exists() || file.delete()) {
            activity.contentResolver.notifyChange(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null)
            return
        }
        if (StorageState.isApi30OrAbove()) {
            // Without a content URI there is nothing to put in the delete request, so the call
            // returns with the file left in place.
            if (uri == null) return
            // The add and the size check share one lock, so only the caller that makes the list
            // size 1 posts the launch.
            val first = synchronized(pendingUris) {
                pendingUris.add(uri)
                pendingUris.size == 1
            }
            // Files deleted in one loop share a single system dialog.
            if (first) mainHandler.post { launchDeleteRequest(activity) }
        } else {
            // A tree grant kept from earlier may already cover this path, and then no picker is
            // needed.
            if (deleteWithTree(activity, path)) return
            val first = synchronized(pendingPaths) {
                pendingPaths.add(path)
                pendingPaths.size == 1
            }
            // The picker opens only for the first path of a batch; paths added later wait for the
            // same grant.
            if (first) mainHandler.post {
                try {
                    activity.startActivityForResult(
                        Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), REQUEST_TREE_ACCESS
                    )
                } catch (e: Exception) {
                    Logger.logException(e)
                    // On failure the batch is dropped, so the next delete can start a new one.
                    synchronized(pendingPaths) { pendingPaths.clear() }
                }
            }
        }
    }

    private fun launchDeleteRequest(activity: Activity) {
        // Copied under the lock but not cleared, so calls made in the meantime see a non-empty
        // list and do not post another request until handleDeleteResult clears it.
        val uris = synchronized(pendingUris) { pendingUris.toList() }
        // The list can be empty here if it was cleared between posting and running.
        if (uris.isEmpty()) return
        try {
            val request = MediaStore.createDeleteRequest(activity.contentResolver, uris)
            activity.startIntentSenderForResult(request.intentSender, REQUEST_DELETE, null, 0, 0, 0)
        } catch (e: Exception) {
            Logger.logException(e)
            synchronized(pendingUris) { pendingUris.clear() }
        }
    }

    /** The user picked a document tree: keep the grant and delete the files that waited on it. */
    fun handleAccessResult(activity: Activity, intent: Intent) {
        val treeUri = intent.data ?: return
        try {
            // Asks to keep read and write access across restarts; if that throws, the error is
            // logged and deletion still goes ahead with whatever grants exist.
            activity.contentResolver.takePersistableUriPermission(
                treeUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        } catch (e: SecurityException) {
            Logger.logException(e)
        }
        // Copying and clearing in one lock means any path added later starts a new batch.
        val paths = synchronized(pendingPaths) { pendingPaths.toList().also { pendingPaths.clear() } }
        var deleted = 0
        for (path in paths) {
            if (deleteWithTree(activity, path)) deleted++
        }
        activity.contentResolver.notifyChange(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null)
        // The toast appears only when at least one file was deleted.
        if (deleted > 0) Toaster.show(activity, StringRes.songs_deleted)
    }

    /** The system delete dialog closed; MediaStore already removed the granted files and rows. */
    fun handleDeleteResult(activity: Activity) {
        synchronized(pendingUris) { pendingUris.clear() }
        activity.contentResolver.notifyChange(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null)
    }

    private fun deleteWithTree(activity: Activity, path: String): Boolean {
        // For /storage/SD01/Music/a.mp3 the segments are storage, SD01, Music and a.mp3, so the
        // volume is SD01 and the walk looks up Music and then a.mp3 under the tree root.
        val segments = path.trim('/').split('/')
        // A volume path reads /storage/<volume>/<dir>/.../<file>; a granted tree is the volume root.
        if (segments.size < 3 || segments[0] != "storage") return false
        val volume = segments[1]
        for (permission in activity.contentResolver.persistedUriPermissions) {
            // Only write grants can delete.
            if (!permission.isWritePermission) continue
            val root = DocumentFile.fromTreeUri(activity, permission.uri) ?: continue
            // A tree URI's last segment reads volume:path, and the part before the colon must
            // equal the path's volume.
            if (permission.uri.lastPathSegment?.substringBefore(':') != volume) continue
            var doc: DocumentFile? = root
            // Each remaining segment is looked up one level down. A name that is not found makes
            // doc null, and it stays null for the rest of the walk.
            for (name in segments.drop(2)) {
                doc = doc?.findFile(name)
            }
            // Only a regular file is deleted; a directory match or a failed delete moves on to the
            // next grant.
            if (doc != null && doc.isFile && doc.delete()) return true
        }
        return false
    }
}
