/*
 * Shows the introduction screens in Compose over an animated theme background. When the intro
 * signals completion, it marks the intro as completed, opens the player and closes itself.
 */
package siva.app.music7pro.app.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import siva.app.music7pro.controls.base.BaseAct
import unnamed.AppSettings
import unnamed.AppUtils
import unnamed.CoroutineRunner
import unnamed.Logger
import unnamed.IntroScreens

class IntroductionScreens : BaseAct() {

    companion object {
        /**
         * Finishes the calling activity, so pressing back from the intro does not return to it.
         */
        fun start(activity: ComponentActivity) {
            Logger.logIntroStart()
            activity.startActivity(Intent(activity, IntroductionScreens::class.java))
            activity.finish()
        }
    }

    @Composable
    fun Background() {
        // The object is a (Context) -> View function, so it serves as the factory directly.
        AndroidView(factory = AnimatedBackgroundView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        AppUtils.setLanguage(baseContext, AppSettings.instance().language)

        setContent {
            // Children stack in order, so the background is drawn underneath the intro screens.
            Box(contentAlignment = Alignment.TopStart) {
                Background()
                IntroScreens {
                    Logger.logIntroStart()
                    // Mark the intro as seen, then open the player
                    CoroutineRunner.runAsync {
                        AppSettings.instance().isIntroCompleted = true
                        M7Player.start(this@IntroductionScreens)
                        this@IntroductionScreens.finish()
                    }
                }
            }
        }
    }
}
