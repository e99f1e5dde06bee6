/*
 * Hosts the Compose SleepScreen and gives SleepViewModel a close callback that finishes this
 * activity.
 */
package siva.app.music7pro.app.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import siva.app.music7pro.controls.base.BaseAct
import unnamed.SleepScreen
import unnamed.SleepViewModel

class ActivitySleep : BaseAct() {

    private val viewModel by viewModels<SleepViewModel>()

    override fun handleBackPress() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before setContent, so the callback exists before the screen is first
        // composed.
        viewModel.setOnClose { handleBackPress() }
        setContent {
            SleepScreen()
        }
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ActivitySleep::class.java))
        }
    }
}
