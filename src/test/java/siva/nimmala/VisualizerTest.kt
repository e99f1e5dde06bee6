/*
 * Checks the visualizer's drawing with Robolectric's native graphics, so pixels really land in
 * bitmaps. One test renders a bar visualizer straight from a silent and a loud spectrum and
 * compares how many pixels each paints. The other opens the visualization screen and feeds each of
 * its 22 styles a fake audio session at two loudness levels through the shadowed Visualizer. It
 * draws each style into a bitmap, then steps to the next style with the next button, and at the
 * end picks a colour swatch and checks the dominant drawn colour. Plain styles draw through their
 * view tree; surface styles are drawn by calling the engine's frame method against a substituted
 * surface.
 */
package siva.nimmala

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowVisualizer
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.shadows.ShadowSystemClock
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import siva.app.music7pro.app.activities.Visualization
import unnamed.BarVisualizer
import unnamed.ColorPickerDialog
import unnamed.DebugFlags
import unnamed.R
import unnamed.ThemeManager
import unnamed.VisualizerFragment

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VisualizerTest {

    /**
     * Runs one onStart, update and draw cycle on a fresh 320×160 bitmap and counts pixels exactly
     * equal to the paint's red. onStart gets the spectrum length before any update, and the count
     * stands for how much bar area was drawn.
     */
    private fun paintedPixels(fft: ByteArray): Int {
        val bitmap = Bitmap.createBitmap(320, 160, Bitmap.Config.ARGB_8888)
        val bars = BarVisualizer(Paint().apply { color = Color.RED })
        bars.onStart(fft.size)
        bars.update(Rect(0, 0, bitmap.width, bitmap.height), fft)
        bars.draw(Canvas(bitmap))
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return pixels.count { it == Color.RED }
    }

    @Test
    fun loudSpectrumDrawsTallerBarsThanSilence() {
        val silence = ByteArray(512)
        // Bins 2 to 40 hold magnitude 90 and every other bin is zero, so only the low end of the
        // spectrum is loud.
        val music = ByteArray(512) { i -> if (i in 2..40) 90 else 0 }

        val silent = paintedPixels(silence)
        val loud = paintedPixels(music)

        assertTrue("silence still shows its floor", silent > 0)
        // Even silence must paint something, and loud input must cover more than three times that
        // floor's area.
        assertTrue("loud $loud vs silent $silent", loud > silent * 3)
    }

    /**
     * Five rounds of draining the main looper, each followed by a short real sleep, so work posted
     * from other threads has time to arrive and then run.
     */
    private fun idle() = repeat(5) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }

    /** A frame of the session: a sine of the given loudness, as waveform and as spectrum. */
    private class Session(val loudness: Int) : ShadowVisualizer.VisualizerSource {
        override fun getWaveForm(waveform: ByteArray): Int {
            // A sine centred on 128 with amplitude loudness. For loudness 110 the values run from
            // 18 to 238, kept in an unsigned 0..255 range around the midpoint before toByte.
            for (i in waveform.indices) waveform[i] = (128 + loudness * Math.sin(i * 0.2)).toInt().toByte()
            return android.media.audiofx.Visualizer.SUCCESS
        }
        override fun getFft(fft: ByteArray): Int {
            // Bins 2 to 60 get half the loudness plus a ripple of i mod 7, and all other bins are
            // zero. Loudness 20 gives 10..16 and loudness 110 gives 55..61, so the two frames
            // always differ.
            for (i in fft.indices) fft[i] = if (i in 2..60) (loudness / 2 + i % 7).toByte() else 0
            return android.media.audiofx.Visualizer.SUCCESS
        }
    }

    /**
     * Collects every Visualizer held in any field of any view in the tree. It walks each leaf
     * view's class and all its superclasses by reflection, so the test reaches the capture objects
     * the styles created without knowing their field names. Null fields are dropped.
     */
    private fun captures(view: View): List<android.media.audiofx.Visualizer> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { captures(view.getChildAt(it)) }
        else generateSequence<Class<*>>(view.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
            .filter { it.type == android.media.audiofx.Visualizer::class.java }
            .mapNotNull { it.isAccessible = true; it.get(view) as android.media.audiofx.Visualizer? }.toList()

    /** Draws the current style of the screen's visualizer with the session playing at [loudness]. */
    private fun draw(screen: Visualization, loudness: Int): List<Int> {
        val fragment = screen.supportFragmentManager.findFragmentByTag(VisualizerFragment.getFragmentTag()) as VisualizerFragment
        val bitmap = Bitmap.createBitmap(320, 160, Bitmap.Config.ARGB_8888)
        val session = Session(loudness)
        // A plain style takes the capture data first: every Visualizer found in its views gets the
        // session and a triggered capture. Only then is the view measured, laid out and drawn into
        // the bitmap.
        if (!fragment.isSurfaceStyle()) {
            val view = fragment.requireView()
            captures(view).forEach { Shadow.extract<ShadowVisualizer>(it).apply { setSource(session); triggerDataCapture() } }
            view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 320, 160)
            view.draw(Canvas(bitmap))
        } else {
            // The screen's engine takes the session's frames and draws a frame; Robolectric's surface
            // gives no canvas, so the engine's surface hands it the bitmap's.
            fun field(owner: Any, name: String) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }
            // The engine and its fields are reached by their private names, so renaming any of
            // them breaks this test.
            val engine = field(fragment, "visualizerEngine").get(fragment)!!
            Shadow.extract<ShadowVisualizer>(field(engine, "audioVisualizer").get(engine)).apply { setSource(session); triggerDataCapture() }
            ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(400))
            // A Surface that always reports itself valid, built over a throwaway SurfaceTexture.
            val surface = object : Surface(SurfaceTexture(0)) { override fun isValid() = true }
            val drawing = Thread.currentThread()
            val holder = object : SurfaceHolder by ShadowSurfaceView.FakeSurfaceHolder() {
                override fun getSurface() = surface
                // Only the thread that calls drawFrame below gets the bitmap's canvas; a lock from
                // any other thread gets null.
                override fun lockCanvas() = if (Thread.currentThread() == drawing) Canvas(bitmap) else null
            }
            field(engine, "surfaceView").set(engine, object : SurfaceView(screen) { override fun getHolder() = holder })
            // drawFrame is invoked once, on the current thread, so its lockCanvas receives the
            // bitmap canvas.
            engine.javaClass.getDeclaredMethod("drawFrame").apply { isAccessible = true }.invoke(engine)
        }
        // The pixels are returned as a List so that drawings compare by value in assertEquals and
        // in a Set.
        return IntArray(320 * 160).also { bitmap.getPixels(it, 0, 320, 0, 0, 320, 160) }.toList()
    }

    @Test
    fun eachOfThe22StylesDrawsTheSessionDataAndThePickedColour() {
        // Session id 7, style index 1 and a white colour are all set before the screen is built,
        // so the screen starts on style 1.
        DebugFlags.audioSessionId = 7
        ThemeManager.getInstance().setVisualizationIndex(1)
        ThemeManager.getInstance().setVisualizationColor(Color.WHITE)
        val screen = Robolectric.buildActivity(Visualization::class.java).create().start().resume().get()
        idle()
        // Each style must draw differently at loudness 20 and 110 before the next button advances
        // the index. The loud drawing is kept so that all 22 pictures can be checked as distinct.
        val drawings = (1..22).map { style ->
            assertEquals(style, ThemeManager.getInstance().getVisualizationIndex())
            val quiet = draw(screen, 20)
            val loud = draw(screen, 110)
            assertNotEquals("style $style follows the data", quiet, loud)
            screen.requireViewById<View>(R.id.ivNext).performClick()
            idle()
            loud
        }
        assertEquals("every style draws its own picture", 22, drawings.toSet().size)
        // After 22 presses the index wraps from 22 back to 1.
        assertEquals(1, ThemeManager.getInstance().getVisualizationIndex())

        screen.requireViewById<View>(R.id.ivColor).performClick()
        idle()
        val picker = screen.supportFragmentManager.findFragmentByTag(ColorPickerDialog.PickerFragment::class.java.name) as ColorPickerDialog.PickerFragment
        // Swatches are the first child of the dialog's custom panel when it has one. Otherwise the
        // dialog window's tree is walked level by level, breadth first, to the first GridLayout.
        val swatches = picker.dialog!!.findViewById<ViewGroup>(android.R.id.custom)?.let { it.getChildAt(0) as ViewGroup }
            ?: (picker.dialog!!.window!!.decorView as ViewGroup).let { root -> generateSequence(listOf<View>(root)) { level -> level.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map { g.getChildAt(it) } }.ifEmpty { null } }.flatten().first { it is android.widget.GridLayout } as ViewGroup }
        // The test expects the second swatch to set the colour to #F44336.
        swatches.getChildAt(1).performClick()
        idle()
        val red = Color.parseColor("#F44336")
        assertEquals(red, ThemeManager.getInstance().getVisualizationColor())
        // Pixel value 0, fully transparent, is untouched background and is left out. The most
        // frequent remaining colour must be the picked red.
        val painted = draw(screen, 110).groupingBy { it }.eachCount().filterKeys { it != 0 }.maxByOrNull { it.value }!!.key
        assertEquals(red, painted)
    }
}
