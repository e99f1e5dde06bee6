/*
 * Collects one spoken phrase through VoiceInputManager and, if it is not empty, forwards it to the
 * M7Player activity. The transparent window makes the screen look like an overlay. Both the
 * success and the error callbacks end the activity.
 */
package siva.nimmala.voiceinput

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import siva.app.music7pro.app.activities.M7Player
import unnamed.Logger
import unnamed.VoiceInputManager
import unnamed.startActivityForResultSafely

class VoiceInputActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A transparent background keeps this short-lived activity from showing a blank window
        // over the app beneath.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        // An empty transcript skips the player launch and only finishes. A non-empty one starts
        // M7Player and then also calls finish right away.
        VoiceInputManager.requestVoiceInput(
            activity = this@VoiceInputActivity,
            onSuccess = { voiceInput ->
                // Handle the voice input result
                Logger.log(voiceInput)


                if (voiceInput.isNotEmpty()) {
                    // Pass the recognized text on to the player
                    this.startActivityForResultSafely(
                        Intent(this, M7Player::class.java).apply {
                            // The player tells voice requests apart by this action string and
                            // reads the text from the VoiceData extra, so both must match what
                            // M7Player reads.
                            action = "Voice Input"
                            putExtra("VoiceData", voiceInput)
                        }
                    ) { _, _ ->
                        finish()
                    }
                }

                finish()
            },
            onError = { _, _ ->
                // Handle any errors and finish the activity
                finish()
            }
        )
    }

}
