/*
 * Draws audio bytes as up to 40 rounded vertical bars centered on a rectangle's middle line.
 * onStart must run first to create the bars. update then redoes their horizontal layout only when
 * the rectangle changes, and sets each bar's height from the bytes. draw paints the bars offset to
 * the rectangle's left edge and vertical center.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import kotlin.math.min
import unnamed.Visualizer.RenderType

class WaveformRenderer(private val paint: Paint) : Visualizer {
    private val gapRatio = 0.7F
    private val cornerRadius = 10F

    private lateinit var mRenderColumns: Array<RectF>
    private var amplitude: Float = 0F
    private val bounds: Rect = Rect()

    override fun getRenderType(): RenderType {
        return RenderType.WAVE
    }

    override fun onStart(count: Int) {
        // Bars start 10 units tall around the center line until the first update.
        mRenderColumns = Array(min(40, count)) { RectF(0F, -5F, 0F, 5F) }
        bounds.set(0, 0, 0, 0)
    }

    override fun update(rect: Rect, bytes: ByteArray) {
        if (rect != bounds) {
            updateColumnBounds(rect)
            bounds.set(rect)
        }

        updateColumns(bytes)
    }

    override fun onStop() {}

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.translate(bounds.left.toFloat(), (bounds.top + bounds.bottom) / 2F)

        for (column in mRenderColumns) {
            canvas.drawRoundRect(column, cornerRadius, cornerRadius, paint)
        }

        canvas.restore()
    }

    fun updateColumnBounds(bounds: Rect) {
        amplitude = bounds.height() / 3F
        val availableWidth = bounds.width().toFloat()
        val columnCount = mRenderColumns.size.toFloat()

        // Each column is gapRatio units wide and separated from the next by one unit.
        val unit = availableWidth / (columnCount * (gapRatio + 1) + 1)

        for ((index, column) in mRenderColumns.withIndex()) {
            val multiplier = index + 1f
            // E.g. 40 bars in 1380 wide: unit = 1380/(40*1.7+1) = 20, so bar 0 spans 20 to 34.
            column.left = unit * (multiplier * (1f + gapRatio) - gapRatio)
            column.right = column.left + unit * gapRatio
        }
    }

    fun setColumnHeight(byte: Byte, column: RectF) {
        // Treats the byte as unsigned and centers it: 0 gives -128 and 255 gives 127, scaled
        // against amplitude.
        val unsignedByteInt = (byte.toInt() and 255) - 128
        column.bottom = unsignedByteInt / 128F * amplitude

        if (column.bottom == 0F) {
            column.bottom = 5F
        }

        column.top = -column.bottom
    }

    fun updateColumns(bytes: ByteArray) {
        if (mRenderColumns.size >= bytes.size) {
            bytes.forEachIndexed { index, byte ->
                setColumnHeight(byte, mRenderColumns[index])
            }
            return
        }

        // Samples evenly: 100 bytes across 40 bars gives step 2, reading bytes 0, 2, up to 78.
        val step = bytes.size / mRenderColumns.size
        mRenderColumns.forEachIndexed { index, column ->
            setColumnHeight(bytes[index * step], column)
        }
    }
}
