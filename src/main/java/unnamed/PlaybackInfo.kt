/*
 * Pairs a bitrate with a lookup of this app's own PackageInfo, which asks the package manager with
 * no flags on every call.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageInfo

/**
 * A track's bitrate in kbps, with the installed app's package info that isVersionCompatible checks
 * it against.
 */
class PlaybackInfo(private val context: Context, val bitrate: Int) {

    fun getInstance(): PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
}
