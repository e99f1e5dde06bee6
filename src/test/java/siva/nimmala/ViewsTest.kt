/*
 * Drives two custom views with synthetic input and checks what their listeners report. The
 * circular seek bar gets a touch down, a move and an up; the carousel gets two horizontal scrolls.
 * Each view is first sized and laid out through the size helper, because the touch geometry and
 * the child layout both depend on bounds that are only known after layout. Listeners are attached
 * before any input, so every callback lands in the lists the asserts read.
 */
package siva.nimmala

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import siva.nimmala.carousel.CarouselLayoutManager
import siva.nimmala.carousel.CarouselRecyclerview
import siva.nimmala.circularseekbar.CircularSeekBar

@RunWith(RobolectricTestRunner::class)
class ViewsTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Measures with EXACTLY specs so the view takes exactly w by h whatever it would prefer, then
     * lays it out at the origin. Width and height stay zero until the layout pass runs.
     */
    private fun View.size(w: Int, h: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        layout(0, 0, w, h)
    }

    @Test
    fun circularSeekBarReportsProgressAsTheTouchMovesRoundTheRing() {
        val bar = CircularSeekBar(context)
        bar.size(200, 200)
        bar.setMax(100f)
        val reported = mutableListOf<Float>()
        var stopped = 0
        bar.setOnSeekBarChangeListener(object : CircularSeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: CircularSeekBar, progress: Float, fromUser: Boolean) {
                // Only user-driven changes are collected, so progress set from code never adds to
                // the count the asserts check.
                if (fromUser) reported += progress
            }
            override fun onStartTrackingTouch(bar: CircularSeekBar) {}
            override fun onStopTrackingTouch(bar: CircularSeekBar) { stopped++ }
        })
        // Centre (100, 100), ring radius 92: right of centre is a quarter turn, below it a half.
        val touch = { action: Int, x: Float, y: Float -> bar.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0)) }
        // With max 100, the quarter turn at the down gives 25 and the half turn at the move gives
        // 50. The up repeats the last point, and the test expects no third report from it, only
        // the single stop-tracking call.
        touch(MotionEvent.ACTION_DOWN, 192f, 100f)
        touch(MotionEvent.ACTION_MOVE, 100f, 192f)
        touch(MotionEvent.ACTION_UP, 100f, 192f)
        assertEquals(2, reported.size)
        assertEquals(25f, reported[0], 0.5f)
        assertEquals(50f, reported[1], 0.5f)
        assertEquals(50f, bar.progress, 0.5f)
        assertEquals(1, stopped)
    }

    @Test
    fun carouselReportsTheCentredItemAsItScrolls() {
        val carousel = CarouselRecyclerview(context)
        val selected = mutableListOf<Int>()
        carousel.setItemSelectListener(object : CarouselLayoutManager.OnSelected {
            override fun onItemSelected(position: Int) { selected += position }
        })
        carousel.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(200, 200) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 5
        }
        // Infinite mode is switched on before size() runs the first layout.
        carousel.setInfinite(true)
        carousel.size(1000, 300)
        // Items sit half an item width (100 px) apart.
        carousel.scrollBy(200, 0)
        // -300 px is three steps back from 2, past 0 to -1, which wraps to 4 in infinite mode.
        // With five 200 px items in a 1000 px width, all five are expected to be attached.
        carousel.scrollBy(-300, 0)
        assertEquals(listOf(0, 2, 4), selected)
        assertEquals(5, carousel.childCount)
    }
}
