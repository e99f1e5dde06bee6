/*
 * Decides whether the update check may run, judged only by connectivity.
 */
package unnamed

import android.content.Context

object UpdateChecker {

    /** The remote update check is skipped while the device is offline. */
    fun isUpdateBlocked(context: Context): Boolean = ConnectivityUtil.isOffline(context, false)
}
