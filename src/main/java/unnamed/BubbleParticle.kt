/*
 * Animates one falling particle on a canvas. update moves it down by a random speed on each call
 * while swaying it along a sine curve. draw paints it, as a scaled bitmap or else a white circle,
 * only while its y lies inside the parent's height. When it falls past the bottom, reset starts it
 * just above the top with newly drawn speed, sway and size. If oneShot is set, reset marks it
 * finished instead, and update and draw then do nothing.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import kotlin.math.sin
import kotlin.random.Random

class BubbleParticle(private val params: Params) {

    var bitmap: Bitmap? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    /**
     * Starts a random distance above the top, so particles enter one after another; Random.nextInt
     * needs parentHeight above 1 here.
     */
    private var y = -Random.nextInt(1, params.parentHeight).toFloat()
    private var x = params.parentWidth / 2f
    private var frame = 0

    private var speed = Random.nextInt(params.minSpeed, params.maxSpeed)
    private var amplitude = Random.nextInt(params.minAmplitude, params.maxAmplitude)
    private var swayPercent = Random.nextInt(45, 65)
    private var phase = Random.nextFloat()
    private var wavelength = params.parentWidth * amplitude / 100
    private var waveCount = Random.nextInt(4, 7)
    private var size = Random.nextInt(params.minSize, params.maxSize)

    var finished = false
    var oneShot = false
    var onFinished: (() -> Unit)? = null

    init {
        if (params.bitmap != null) {
            bitmap = Bitmap.createScaledBitmap(params.bitmap, size, size, false)
        }
    }

    fun draw(canvas: Canvas) {
        if (!finished && isOnScreen()) {
            if (bitmap != null) {
                canvas.drawBitmap(bitmap!!, x, y, paint)
            } else {
                canvas.drawCircle(x, y, size.toFloat(), paint)
            }
        }
    }

    fun isOnScreen(): Boolean {
        return y > 0 && y < params.parentHeight
    }

    fun reset() {
        if (oneShot) {
            finished = true
            onFinished?.invoke()
        }
        y = -size.toFloat()
        speed = Random.nextInt(params.minSpeed, params.maxSpeed)
        swayPercent = Random.nextInt(45, 65)
        phase = Random.nextFloat()
        wavelength = params.parentWidth * amplitude / 100
        waveCount = Random.nextInt(4, 7)
        size = Random.nextInt(params.minSize, params.maxSize)
        if (params.bitmap != null) {
            bitmap = Bitmap.createScaledBitmap(params.bitmap, size, size, false)
        }
    }

    /**
     * Example of the sway: parentWidth 1000, waveCount 5, swayPercent 50 and phase 0.3 give x
     * between 200 and 400 around 300, and a wavelength of 200 makes one full swing take 400 calls.
     */
    fun update() {
        if (finished) return

        // Sways sideways along a sine wave around the particle's horizontal phase position
        x = (sin(Math.PI / wavelength * frame++) * params.parentWidth / waveCount * swayPercent / 100 + params.parentWidth * phase).toFloat()
        y += speed

        // Resets only after the particle's whole size has passed below the bottom edge.
        if (y - size > params.parentHeight) {
            reset()
        }
    }

    data class Params(
        val parentWidth: Int,
        val parentHeight: Int,
        val bitmap: Bitmap?,
        val minAmplitude: Int,
        val maxAmplitude: Int,
        val minSpeed: Int,
        val maxSpeed: Int,
        val minSize: Int,
        val maxSize: Int,
    )
}
