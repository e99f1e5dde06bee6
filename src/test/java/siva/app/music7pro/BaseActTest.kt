/*
 * Starts BaseAct under Robolectric and checks that the AppCompat colorPrimary attribute resolves
 * in its theme. It then sends a back press through the dispatcher and expects the activity to stay
 * open.
 */
package siva.app.music7pro

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import siva.app.music7pro.controls.base.BaseAct

@RunWith(RobolectricTestRunner::class)
class BaseActTest {
    @Test
    fun backIsRoutedToHandleBackPressUnderTheAppCompatTheme() {
        val activity = Robolectric.buildActivity(BaseAct::class.java).setup().get()
        val attrs = activity.obtainStyledAttributes(intArrayOf(androidx.appcompat.R.attr.colorPrimary))
        assertTrue(attrs.hasValue(0))
        attrs.recycle()
        activity.onBackPressedDispatcher.onBackPressed()
        // The back press is handled without finishing the activity.
        assertFalse(activity.isFinishing)
    }
}
