/*
 * Checks and requests the app's runtime permissions. Checks are plain self-permission lookups
 * against ContextHolder's context, so they work anywhere once that context is set. Requests need
 * an Activity and come back through REQUEST_CODE in that activity's result callback. The overlay
 * permission has no runtime dialog, so it is sent to the system settings screen under the
 * DRAW_OVER_OTHER_APPS key instead.
 */
package siva.app.music7pro.app.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import unnamed.ContextHolder
import unnamed.Logger

/**
 * Runtime permissions: reading the device's audio (without it the library lists nothing), recording
 * audio for the visualizer and voice search, and notifications on 33+.
 */
object PermissionManager {

    /**
     * Passed with every request below, so the activity's onRequestPermissionsResult can tell these
     * results apart.
     */
    const val REQUEST_CODE = 7001
    /**
     * A key of this object, not an Android permission name; requestPermission matches it before
     * any permission check.
     */
    const val DRAW_OVER_OTHER_APPS = "DRAW_OVER_OTHER_APPS"

    /** The audio-read permission of the running SDK. */
    val readAudioPermission: String
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_AUDIO
        else Manifest.permission.READ_EXTERNAL_STORAGE

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(ContextHolder.context, permission) == PackageManager.PERMISSION_GRANTED

    fun hasRequiredPermissions(): Boolean = isGranted(readAudioPermission)

    fun hasRecordAudio(): Boolean = isGranted(Manifest.permission.RECORD_AUDIO)

    /**
     * This and isPermissionGranted give the same answer as hasRecordAudio.
     */
    fun hasRecordAudioPermission(): Boolean = hasRecordAudio()

    fun isPermissionGranted(): Boolean = hasRecordAudio()

    /** Asks for every runtime permission the app uses that is not granted yet. */
    fun requestPermissions(activity: Activity) {
        // RECORD_AUDIO is asked for together with the library permission, so one request covers
        // both.
        val wanted = mutableListOf(readAudioPermission, Manifest.permission.RECORD_AUDIO)
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) wanted += Manifest.permission.POST_NOTIFICATIONS
        val missing = wanted.filterNot { isGranted(it) }
        Logger.log("Requesting permissions: $missing")
        // With nothing missing no request is made, so the activity gets no result callback.
        if (missing.isNotEmpty()) ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
    }

    /**
     * In the player, asks for what is missing; from another screen the player starts, which asks for the library's
     * permission itself or reads the library again.
     */
    fun launch(activity: Activity) = if (activity is M7Player) requestPermissions(activity) else M7Player.start(activity)

    /** Asks for one permission; drawing over other apps is granted in the system settings instead. */
    fun requestPermission(activity: Activity, permission: String) {
        // Example: requestPermission(a, DRAW_OVER_OTHER_APPS) opens the overlay settings page for
        // this package through a package: URI, and no result arrives through REQUEST_CODE.
        if (permission == DRAW_OVER_OTHER_APPS) {
            activity.startActivity(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, "package:${activity.packageName}".toUri())
            )
        } else if (!isGranted(permission)) {
            ActivityCompat.requestPermissions(activity, arrayOf(permission), REQUEST_CODE)
        }
    }
}
