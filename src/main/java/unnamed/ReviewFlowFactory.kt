/*
 * Wraps the Play Core ReviewManager behind the ReviewFlow interface. Callers first request the
 * review info and then launch the flow with it.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

/** The store's in-app review. */
object ReviewFlowFactory {
    fun create(context: Context): ReviewFlow = PlayReviewFlow(ReviewManagerFactory.create(context))
}

/**
 * The manager is passed into the constructor and the class is open, so any ReviewManager can stand
 * in; both calls forward unchanged and return the library's Task.
 */
open class PlayReviewFlow(private val manager: ReviewManager) : ReviewFlow {
    override fun requestReviewFlow(): Task<ReviewInfo> = manager.requestReviewFlow()

    override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> =
        manager.launchReviewFlow(activity, reviewInfo)
}
