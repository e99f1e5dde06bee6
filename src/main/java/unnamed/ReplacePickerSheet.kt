/*
 * Lists five background choices as plain text rows and applies the one tapped. Album art, day and
 * night apply their mode at once, while the system wallpaper choice first overwrites the stored
 * photo path. The photo choice opens the system picker and changes nothing until a picked image
 * has been copied. Every path ends in applyMode, which turns off the theme background before
 * setting the mode and flagging the change.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.io.File

/**
 * The image tab: what the main screen shows behind everything: the blurred album art, the system
 * wallpaper, a photo the user picks, or the plain day or night colour. Choosing one ends the
 * animated colour theme.
 */
class ReplacePickerSheet : Fragment() {

    /**
     * Registered while the fragment is being constructed, since the Activity Result API requires
     * registration before the fragment starts.
     */
    private val photoPicker = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        onPhotoPicked(uri)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val choices = listOf(
            R.string.themes_album_art to { applyMode(AppMode.Auto) },
            R.string.mode_wallpaper to {
                AppSettings.preferences.setBgWallpaper("")
                applyMode(AppMode.Wallpaper)
            },
            R.string.themes_photo to {
                photoPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            },
            R.string.mode_light to { applyMode(AppMode.Day) },
            R.string.mode_dark to { applyMode(AppMode.Night) },
        )
        // 16dp in pixels: at density 2.0, each side gets 32px.
        val padding = (context.resources.displayMetrics.density * 16).toInt()
        choices.forEach { (label, action) ->
            list.addView(TextView(context).apply {
                setText(label)
                textSize = 18f
                gravity = Gravity.CENTER_VERTICAL
                setTextColor(ThemeManager.getInstance().getTextColor())
                setPadding(padding, padding, padding, padding)
                setOnClickListener { action() }
            })
        }
        return list
    }

    private fun applyMode(mode: AppMode) {
        AppThemeSettings.getOrCreate(requireContext()).setThemeBackground(false)
        ThemeManager.getInstance().setBackgroundMode(mode)
        PlaybackState.setBackgroundChanged(true)
    }

    /**
     * The photo is copied into the app's files, since the picker's grant ends with this screen.
     */
    private fun onPhotoPicked(uri: Uri?) {
        // A null uri means the picker was closed without a choice; settings stay as they were.
        if (uri == null) return
        val context = context ?: return
        // A fixed name, so each new photo replaces the previous copy.
        val file = File(context.filesDir, "background_photo")
        try {
            // A null stream, or any error while copying, returns before the setting changes, so
            // the old background stays.
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            } ?: return
        } catch (e: Exception) {
            e.report()
            return
        }
        AppSettings.preferences.setBgWallpaper(file.absolutePath)
        applyMode(AppMode.Wallpaper)
    }

    companion object {
        val tag: String
            get() = ReplacePickerSheet::class.java.name

        fun show(containerId: Int, fragmentManager: FragmentManager) {
            // commitAllowingStateLoss won't throw after the activity has saved its state, though
            // the replacement may then be lost on restore.
            fragmentManager.beginTransaction()
                .replace(containerId, ReplacePickerSheet(), tag)
                .commitAllowingStateLoss()
        }
    }
}
