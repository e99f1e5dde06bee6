/*
 * Draws a spectrum as at most 36 rounded bars growing upward from the vertical centre of the
 * bounds. The column array is lateinit, so onStart must run before update or draw. update lays the
 * columns out again only when the rect changes, then sets each bar's top from the byte pairs.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import kotlin.math.log10
import kotlin.math.min

class FftBarRenderer(private

	val paint: Paint
) : Visualizer {
	private lateinit var mRenderColumns: Array<out RectF>
	private val bounds = Rect()
	private val gapRatio = 0.7f
	private val cornerRadius = 10f

	override fun onStop() {}

	override fun getRenderType(): Visualizer.RenderType {
		return Visualizer.RenderType.FFT
	}

	override fun onStart(size: Int) {
		val minSize = min(36, size)
		mRenderColumns = Array(size = minSize, init = { _ -> RectF() }).onEachIndexed { _, element ->
			element.apply {
				top = -5f // fixed low
			}

		}
		// Emptying the bounds makes the next update lay out the columns, even if it passes the
		// same rect as before.
		bounds.set(0, 0, 0, 0)
	}

	override fun update(rect: Rect, bytes: ByteArray) {
		if (rect != bounds) {
			layoutColumns(rect)
			bounds.set(rect)
		}
		updateHeights(bytes)
	}

	override fun draw(canvas: Canvas) {
		canvas.save()
		val centerY = (bounds.top + bounds.bottom) / 2f
		val cx = bounds.left.toFloat()
		// After this translate, y = 0 is the vertical centre, so a negative top with the default
		// bottom of 0 makes a bar rise above the centre.
		canvas.translate(cx, centerY)
		for (column in mRenderColumns) {
			canvas.drawRoundRect(
				column,
				cornerRadius,
				cornerRadius,
				paint
			)
		}
		canvas.restore()
	}

	fun layoutColumns(rect: Rect) {
		val totalWidth = rect.width().toFloat()
		// With 36 columns and a width of 622, the divisor is 36 × 1.7 + 1 = 62.2, which gives a
		// columnWidth of 10.
		val columnWidth = totalWidth / (mRenderColumns.size * (gapRatio + 1) + 1)
		mRenderColumns.forEachIndexed { index, column ->
			val spacing = columnWidth * gapRatio
			// For index 0 this gives left = (1.7 − 0.7) × 10 = 10 and right = 17. Bars are 7 px
			// wide on a 17 px pitch.
			val left = ((index + 1).toFloat() * (gapRatio + 1) - gapRatio) * columnWidth
			column.left = left
			column.right = left + spacing
		}
	}

	fun updateHeights(bytes: ByteArray) {
		val fftSize = bytes.size / 2
		val maxBars = min(fftSize, mRenderColumns.size)
		var i = 0
		while (i < maxBars) {
			val real = bytes[2 * i].toInt()
			val imag = bytes[2 * i + 1].toInt()
			val magnitude = (real * real + imag * imag)
			// A magnitude of 100 gives 150, so the top is −150. A zero magnitude gives negative
			// infinity, which the clamp below turns into −5.
			val db = 75F * log10(magnitude.toFloat())
			mRenderColumns[i].top = -db
			// The clamp keeps every bar at least 5 px tall.
			if (mRenderColumns[i].top > -5f) {
				mRenderColumns[i].top = -5f
			}
			i += 1
		}
	}
}
