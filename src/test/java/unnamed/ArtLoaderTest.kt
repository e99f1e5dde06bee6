package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArtLoaderTest {
    @Test
    fun blurAveragesNeighboursAndLeavesTheSourceAlone() {
        val source = Bitmap.createBitmap(intArrayOf(Color.BLACK, Color.WHITE, Color.BLACK), 3, 1, Bitmap.Config.ARGB_8888)
        val blurred = ArtLoader.blur(source, 1)
        assertEquals(Color.rgb(85, 85, 85), blurred.getPixel(1, 0))
        assertEquals(Color.rgb(127, 127, 127), blurred.getPixel(0, 0))
        assertEquals(Color.WHITE, source.getPixel(1, 0))
    }
}
