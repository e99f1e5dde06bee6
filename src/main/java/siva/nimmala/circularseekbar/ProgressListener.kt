/*
 * Handles circular seek bar events, doing nothing on touch start and stop and logging each
 * progress value along with whether the user caused it.
 */
package siva.nimmala.circularseekbar

import unnamed.Logger

class ProgressListener : CircularSeekBar.OnSeekBarChangeListener {
    override fun onStartTrackingTouch(bar: CircularSeekBar?) {
    }

    override fun onStopTrackingTouch(bar: CircularSeekBar?) {
    }

    override fun onProgressChanged(bar: CircularSeekBar, progress: Float, fromUser: Boolean) {
        // The progress is reported to the app log.
        Logger.log(">>> - $progress $fromUser")
    }
}
