/*
 * Shows a confirmation dialog for one track and, on Delete, hands the track and its content URI to
 * MusicUtils.deleteSongsBatch. The callback given there refreshes the library, then removes the
 * track through the listener, then calls onDeleted. Every constructor parameter has a default,
 * which provides the no-argument constructor that fragment recreation uses.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Asks before deleting a track. On yes the file and its MediaStore row are deleted (through the
 * system's delete request where the app may not delete the file itself), the track leaves the
 * list and onDeleted runs.
 */
class DeleteTrackDialog(
    private val track: MusicTrack? = null,
    private val listener: UiController? = null,
    private val onDeleted: () -> Unit = {},
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system recreates has lost its track, so it is not shown again.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    // With a null track the dialog has no title or message, and Delete does nothing.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).apply {
            track?.let {
                setTitle(it.title)
                setMessage(getString(R.string.songopts_delete_confirm, it.title))
            }
            setPositiveButton(StringRes.delete) { _, _ -> track?.let { delete(it) } }
            setNegativeButton(StringRes.cancel, null)
        }.create()

    private fun delete(track: MusicTrack) {
        // A detached fragment has no activity, so nothing is deleted then and no callback runs.
        val activity = activity ?: return
        MusicUtils.deleteSongsBatch(activity, listOf(track), listOf(MusicUtils.getSongUri(track.trackId))) {
            LibraryManager.refresh()
            listener?.uiRemoveListener(track)
            onDeleted()
        }
    }

    companion object {
        fun show(track: MusicTrack, listener: UiController?, fragmentManager: FragmentManager, onDeleted: () -> Unit) {
            // The class name serves as the fragment tag.
            DeleteTrackDialog(track, listener, onDeleted).show(fragmentManager, DeleteTrackDialog::class.java.name)
        }
    }
}
