/*
 * Shows a card offering four ways out when no media is found: close the app's activities, retry
 * the permission flow, send feedback or manage folders. The last three each start their screen and
 * then finish this one, so pressing back does not return here.
 */
package siva.app.music7pro.app.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import siva.app.music7pro.controls.base.BaseAct
import unnamed.ActionCardBinding
import unnamed.WindowInsetsHelper

class NoMediaFound : BaseAct() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, NoMediaFound::class.java))
        }
    }

    private val binding = lazy { ActionCardBinding.inflate(layoutInflater) }

    val viewBinding get() = binding.value

    private fun exitApp(view: View) {
        // finishAffinity closes this activity and every activity below it in the task with the
        // same affinity.
        finishAffinity()
    }

    private fun onRetryClick(view: View) {
        PermissionManager.launch(this)
        finish()
    }

    private fun onFeedbackClick(view: View) {
        Feedback.start(this)
        finish()
    }

    private fun onManageFoldersClick(view: View) {
        ActivityManageFolders.start(this)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false)
        setContentView(viewBinding.root)
        // Content draws edge to edge, so the window insets are applied to the container instead.
        WindowInsetsHelper.applyInsets(viewBinding.container)

        viewBinding.playButton.setOnClickListener { exitApp(it) }

        viewBinding.secondButton.setOnClickListener { onRetryClick(it) }

        viewBinding.thirdButton.setOnClickListener { onFeedbackClick(it) }

        viewBinding.fourthButton.setOnClickListener { onManageFoldersClick(it) }
    }
}
