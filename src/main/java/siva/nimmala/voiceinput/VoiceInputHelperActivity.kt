/*
 * Opens the system speech recognizer as soon as the activity is created. It passes the result to
 * the callback held in VoiceInputManager and then closes. The caller must set that callback before
 * this activity starts. A successful result also clears the callback.
 */
package siva.nimmala.voiceinput

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.speech.RecognizerIntent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import unnamed.Logger
import unnamed.VoiceInputManager
import unnamed.startActivityForResultSafely

class VoiceInputHelperActivity: AppCompatActivity() {
    /**
     * The recognizer is launched once, through startActivityForResultSafely.
     */
    fun startVoiceRecognition() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            // The free-form model asks for general dictation rather than web-search style phrases.
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        }
        this.startActivityForResultSafely(intent) { resultCode, data ->
            // Handle the activity result
            var result = "" // Variable to hold the result


            if (resultCode == RESULT_OK) {
                // Get the voice recognition result
                val res = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                // Only the first candidate is used. If the extra is missing, the result falls back
                // to an empty string.
                result = res?.get(0) ?: ""

                VoiceInputManager.voiceResultCallback?.invoke(result)
                // The callback is cleared so it cannot receive a result meant for a later request.
                VoiceInputManager.voiceResultCallback = null
                finish()

            } else {
                result = ""

                // Any other result code, such as the user cancelling, reports an empty string
                // through the same callback.
                VoiceInputManager.voiceResultCallback?.invoke(result)
                finish()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        startVoiceRecognition()
    }
}
