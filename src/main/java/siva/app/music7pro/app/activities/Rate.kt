/*
 * Shows a Compose rating screen whose callbacks open feedback, donation or the player screen, or
 * start an in-app review request. A review request runs through four steps: requestReview, then
 * the request task's listener onReviewRequestComplete, then launchReviewFlow, then
 * onReviewFlowComplete, which marks the app as rated. When Toaster.isDebug reports true, a
 * DebugReviewFlow replaces the factory-made flow. If the request throws or its task fails, the
 * app's store page is opened instead.
 */
package siva.app.music7pro.app.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import siva.app.music7pro.controls.base.BaseAct
import unnamed.AppSettings
import unnamed.AppUtils
import unnamed.DebugReviewFlow
import unnamed.ReviewFlow
import unnamed.ReviewFlowFactory
import unnamed.Logger
import unnamed.RateScreen
import unnamed.Toaster
import unnamed.WindowInsetsHelper

class Rate : BaseAct() {

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {

        super.onCreate(savedInstanceState)
        // The content draws edge to edge behind the system bars, and the bars are hidden only when
        // the full-screen setting is on.
        WindowCompat.setDecorFitsSystemWindows(
            window, false
        )
        if (AppSettings.getInstance().isFullScreen()) {
            WindowInsetsHelper.hideSystemBars(window)
        }
        // The feedback action finishes this screen after starting Feedback, and donate leaves Rate
        // on the back stack.
        this.setContent {
            RateScreen(
                this,
                feedback = {
                    Feedback.start(this)
                    finish()
                },
                back = { handleBackPress() },
                donate = {
                    Donate.start(this)
                },
                reviewRequest = {
                    startReviewRequest(
                        this
                    )
                }
            )
        }
    }

    /**
     * The catch only covers exceptions thrown while building the manager or issuing the request. A
     * failure reported later through the task is handled in onReviewRequestComplete.
     */
    private fun requestReview() {

        Logger.trace()
        try {
            // manager
            val manager: ReviewFlow =
                if (Toaster.isDebug(this)) DebugReviewFlow(this) else ReviewFlowFactory.create(
                    this
                )
            // request
            val task: Task<ReviewInfo> = manager.requestReviewFlow()
            // The same manager is passed on so the launch uses the flow that produced the
            // ReviewInfo.
            task.addOnCompleteListener {
                onReviewRequestComplete(
                    manager, this, it
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            // If the in-app review cannot start, the store listing is the fallback.
            AppUtils.openAppInStore(
                this
            )
        }
    }

    /**
     * Back opens the player screen rather than returning to whatever launched Rate.
     */
    override fun handleBackPress() {
        M7Player.start(
            this
        )
        this.finish()
    }

    companion object {
        fun start(
            activity: Activity
        ) {
            activity.startActivity(
                Intent(activity, Rate::class.java)
            )
        }

        /**
         * The companion can reach the private requestReview, which lets the Compose callback
         * trigger it.
         */
        fun startReviewRequest(rate: Rate) {
            rate.requestReview()
        }

        fun onReviewRequestComplete(
            manager: ReviewFlow,
            rate: Rate,
            task: Task<ReviewInfo>
        ) {
            // The result is read only after success, because a failed task has no ReviewInfo.
            if (task.isSuccessful) {
                val reviewInfo: ReviewInfo = task.result
                val f = manager.launchReviewFlow(rate, reviewInfo)
                f.addOnCompleteListener {
                    onReviewFlowComplete(it)
                }
            } else {
                Logger.log(
                    "Error.."
                )
                AppUtils.openAppInStore(
                    rate
                )
            }
        }

        fun onReviewFlowComplete(
            it: Task<Void?>
        ) {
            Logger.log(
                (it.isSuccessful.toString() + ", " + it.isComplete)
            )
            // The rated flag is set whenever the flow completes, even if isSuccessful was false.
            // That value is only logged.
            AppSettings.getInstance().setRated(true)
        }
    }
}
