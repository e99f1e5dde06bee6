/*
 * Robolectric tests that build sample activities through their lifecycle and check what each one
 * shows or reports: a carousel reports its selected position, a circular seek bar turns touch
 * angles into progress, the suggestions screen changes the open count and keeps its date picker
 * across a recreation, and the dots screen draws different frames. The helpers bring an activity
 * up to resumed and advance the main looper in 16 ms steps. Checks that read Logger output flush
 * it first, so buffered lines are included.
 */
package siva.nimmala.sample

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import siva.app.music7pro.Tmp
import siva.app.music7pro.app.activities.TestSuggestions
import siva.nimmala.carousel.sample.CarouselSampleActivity
import siva.nimmala.circularseekbar.CircularSeekBar
import siva.nimmala.circularseekbar.CircularSeekBarSample
import siva.nimmala.dots.DotsAndLinesActivity
import unnamed.AppSettings
import unnamed.Logger

@RunWith(RobolectricTestRunner::class)
class SamplesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * visible() attaches the window so views are measured and laid out; with visible = false only
     * the lifecycle runs.
     */
    private fun <T : Activity> open(type: Class<T>, visible: Boolean = true) =
        Robolectric.buildActivity(type, Intent(app, type)).create().start().resume().apply { if (visible) visible() }.get()

    /**
     * Each step is about one frame, and the division truncates: 100 ms gives 6 steps (96 ms), and
     * anything under 16 gives none.
     */
    private fun idle(millis: Long) = repeat((millis / 16).toInt()) { ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS) }

    @Test
    fun eachOpensFromAnExplicitIntent() {
        AppSettings.init(app)
        for (type in listOf(Tmp::class.java, CarouselSampleActivity::class.java, CircularSeekBarSample::class.java,
                DotsAndLinesActivity::class.java, TestSuggestions::class.java, SampleStopWatchTest::class.java,
                siva.app.music7pro.app.activities.Test::class.java)) {
            // isFinishing stays false only if the activity did not close itself while it was
            // created, started and resumed; the simple name labels a failing type.
            assertFalse(type.simpleName, open(type, visible = false).isFinishing)
        }
    }

    @Test
    fun carouselShowsItsItemsAndReportsTheSelectedOne() {
        val carousel = open(CarouselSampleActivity::class.java).findViewById<RecyclerView>(unnamed.R.id.carousel)!!
        idle(100)
        assertEquals(3, carousel.adapter!!.itemCount)
        // At least three laid-out children shows the rows were really laid out, not just counted
        // by the adapter.
        assertTrue(carousel.childCount >= 3)
        carousel.smoothScrollToPosition(2)
        // 2000 ms is 125 steps, enough time for the smooth scroll to settle on position 2.
        idle(2000)
        Logger.flush()
        assertTrue(Logger.getLogs().any { it.contains("onItemSelected") && it.endsWith(": 2") })
    }

    @Test
    fun circularSeekBarReportsProgressAsItMoves() {
        val bar = open(CircularSeekBarSample::class.java).findViewById<CircularSeekBar>(unnamed.R.id.firstSeekBar)!!
        assertTrue(bar.isShown)
        fun touch(action: Int, degrees: Double) {
            // The touch radius is half the width less 8 dp, so every touch lands just inside the
            // edge of the bar.
            val r = bar.width / 2f - 8 * bar.resources.displayMetrics.density
            // Subtracting 90 puts 0° at the top, and because screen y grows downward the angles
            // run clockwise: 90° gives a = 0, a point to the right of the centre.
            val a = Math.toRadians(degrees - 90)
            bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
                bar.width / 2f + (r * Math.cos(a)).toFloat(), bar.height / 2f + (r * Math.sin(a)).toFloat(), 0))
        }
        touch(MotionEvent.ACTION_DOWN, 1.0)
        touch(MotionEvent.ACTION_MOVE, 90.0)
        // A quarter turn from the top reads as 25 within 1, and half a turn as 50, so a full turn
        // stands for 100.
        assertEquals(25f, bar.progress, 1f)
        touch(MotionEvent.ACTION_MOVE, 180.0)
        touch(MotionEvent.ACTION_UP, 180.0)
        assertEquals(50f, bar.progress, 1f)
        Logger.flush()
        // The line logged for the final position ends with the value 50.0 followed by true.
        assertTrue(Logger.getLogs().any { it.contains("onProgressChanged") && it.endsWith(">>> - 50.0 true") })
    }

    @Test
    fun testSuggestionsListsTheTenAndPlusMinusChangeTheOpenCount() {
        AppSettings.init(app)
        val activity = open(TestSuggestions::class.java)
        idle(100)
        val list = activity.findViewById<RecyclerView>(unnamed.R.id.suggestionsList)!!
        assertEquals(10, list.adapter!!.itemCount)
        val count = AppSettings.getInstance().appOpenCount
        activity.findViewById<View>(unnamed.R.id.incrementButton)!!.performClick()
        activity.findViewById<View>(unnamed.R.id.incrementButton)!!.performClick()
        activity.findViewById<View>(unnamed.R.id.decrementButton)!!.performClick()
        // Two increments and one decrement leave the count one above where it started, and the
        // text view shows that same number.
        assertEquals(count + 1, AppSettings.getInstance().appOpenCount)
        assertEquals("${count + 1}", activity.findViewById<TextView>(unnamed.R.id.openCountText)!!.text.toString())

        // The date picker outlives a rotation, and the date picked then reaches the screen.
        val screen = Robolectric.buildActivity(TestSuggestions::class.java, Intent(app, TestSuggestions::class.java)).setup()
        screen.get().findViewById<View>(unnamed.R.id.dateText)!!.performClick()
        idle(100)
        // recreate destroys and rebuilds the activity; the dialog fragment survives through the
        // fragment manager, so it is looked up on the new activity.
        screen.recreate()
        idle(100)
        // The picker is found by the simple name of the activity class. In updateDate the month is
        // zero-based, so 0 means January.
        val picker = screen.get().supportFragmentManager.findFragmentByTag(TestSuggestions::class.java.simpleName) as DialogFragment
        (picker.dialog as DatePickerDialog).apply { updateDate(2030, 0, 15); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        idle(100)
        assertTrue(screen.get().findViewById<TextView>(unnamed.R.id.dateText)!!.text.contains("2030"))
    }

    /**
     * NATIVE graphics makes draw() produce real pixels for the comparison.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "night") // the white dots show on the dark window
    fun theDotsMoveFromFrameToFrame() {
        // Frames come only as the clock is moved on, else the endless dots animation never lets the looper idle.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        val root = open(DotsAndLinesActivity::class.java).window.decorView
        fun frame(): List<Int> {
            // 200 ms is 12 steps (192 ms), moving the paused clock on so new frames are produced
            // between captures.
            idle(200)
            val bitmap = android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)
            root.draw(android.graphics.Canvas(bitmap))
            // The pixels are copied row by row with a stride of the width; the list compares by
            // value, unlike the array.
            return IntArray(root.width * root.height).also { bitmap.getPixels(it, 0, root.width, 0, 0, root.width, root.height) }.toList()
        }
        val first = frame()
        val second = frame()
        assertTrue(first.contains(android.graphics.Color.WHITE))
        assertNotEquals(first, second)
    }
}
