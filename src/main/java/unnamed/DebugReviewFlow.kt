package unnamed

import android.content.Context
import com.google.android.play.core.review.testing.FakeReviewManager

/** Debug builds run the review flow against the review library's fake manager. */
class DebugReviewFlow(context: Context) : PlayReviewFlow(FakeReviewManager(context))
