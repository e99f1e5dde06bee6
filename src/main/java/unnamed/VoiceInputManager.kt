/*
 * Checks that a speech recognizer exists, then stores the success callback in the shared
 * voiceResultCallback and starts the helper activity. The helper later delivers its phrase through
 * that field. Only one request can be pending at a time, because a new call replaces the stored
 * callback.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import siva.nimmala.voiceinput.VoiceInputHelperActivity

/**
 * Runs speech recognition through [VoiceInputHelperActivity], which hands the first recognized
 * phrase (or "" when nothing was recognized) to [voiceResultCallback].
 */
object VoiceInputManager {
    const val ERROR_NO_RECOGNIZER = 1
    const val ERROR_LAUNCH_FAILED = 2

    var voiceResultCallback: ((String) -> Unit)? = null

    fun isAvailable(activity: Activity): Boolean =
        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).resolveActivity(activity.packageManager) != null

    fun requestVoiceInput(
        activity: Activity,
        onSuccess: (String) -> Unit,
        onError: (code: Int, message: String) -> Unit
    ) {
        if (!isAvailable(activity)) {
            onError(ERROR_NO_RECOGNIZER, "No speech recognizer installed")
            return
        }
        // The callback is stored before launching, so the helper can find it as soon as it starts.
        // It is cleared again if the launch throws.
        voiceResultCallback = onSuccess
        try {
            activity.startActivity(Intent(activity, VoiceInputHelperActivity::class.java))
        } catch (e: Exception) {
            Logger.logError(e)
            voiceResultCallback = null
            onError(ERROR_LAUNCH_FAILED, e.message ?: e.toString())
        }
    }

    /** Like [requestVoiceInput]; a failure reports an empty result. */
    fun startVoiceInput(activity: Activity, onResult: (String) -> Unit) {
        // Both error codes end as an empty result, which is the same value the helper sends when
        // nothing was recognized.
        requestVoiceInput(activity, onResult) { _, _ -> onResult("") }
    }

    fun listen(activity: Activity, onResult: (String) -> Unit) = startVoiceInput(activity, onResult)
}
