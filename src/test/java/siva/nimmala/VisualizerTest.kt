package siva.nimmala

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.BarVisualizer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VisualizerTest {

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
        val music = ByteArray(512) { i -> if (i in 2..40) 90 else 0 }

        val silent = paintedPixels(silence)
        val loud = paintedPixels(music)

        assertTrue("silence still shows its floor", silent > 0)
        assertTrue("loud $loud vs silent $silent", loud > silent * 3)
    }
}
