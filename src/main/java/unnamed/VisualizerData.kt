/*
 * Smooths visualizer frames by blending from the last shown values toward the newest frame. Each
 * push copies the new frame in as the destination and the currently computed array in as the
 * previous values, then restarts that stream's animator. interpolate() writes the blend into the
 * computed arrays using each animator's fraction. allocate() must be called before any push or
 * interpolate, since the arrays are lateinit.
 */
package unnamed

import android.view.animation.DecelerateInterpolator

class VisualizerData {
    lateinit var computedWaveData: ByteArray
    private lateinit var destFftData: ByteArray
    lateinit var computedFftData: ByteArray
    /**
     * Each stream has its own 300 ms decelerating animator, so wave and FFT frames can arrive at
     * different rates.
     */
    val waveAnimator = StepAnimator(DecelerateInterpolator(), 300, floatArrayOf(0.0f, 1.0f), false)
    val fftAnimator = StepAnimator(DecelerateInterpolator(), 300, floatArrayOf(0.0f, 1.0f), false)

    private lateinit var destWaveData: ByteArray

    private lateinit var prevFftData: ByteArray
    private lateinit var prevWaveData: ByteArray

    fun interpolate() {
        // For the wave data, prev unsigned 128 and dest unsigned 200 at fraction 0.25 give 128 +
        // 0.25 × 72 = 146, which is stored as byte -110.
        val waveFraction = waveAnimator.value
        val fftFraction = fftAnimator.value
        if (waveAnimator.isFinished) {
            // wave samples are unsigned
            transform(computedWaveData) { i, _ ->
                ((prevWaveData[i].toInt() and 0xff) + waveFraction * ((destWaveData[i].toInt() and 0xff) - (prevWaveData[i].toInt() and 0xff))).toInt().toByte()
            }
        }
        if (fftAnimator.isFinished) {
            transform(computedFftData) { i, _ ->
                (prevFftData[i] + fftFraction * (destFftData[i] - prevFftData[i])).toInt().toByte()
            }
        }
    }

    fun transform(bytes: ByteArray, function: (Int, Byte) -> Byte) {
        for (i in bytes.indices) {
            bytes[i] = function(i, bytes[i])
        }
    }

    fun allocate(captureSize: Int) {
        waveAnimator.startAnimation()
        fftAnimator.startAnimation()
        // The value -128 reads as 128 under the unsigned masking in interpolate, which is the
        // middle of 0..255. The FFT arrays start at zero.
        destWaveData = ByteArray(captureSize) { -128 }
        prevWaveData = ByteArray(captureSize) { -128 }
        computedWaveData = ByteArray(captureSize) { -128 }
        destFftData = ByteArray(captureSize)
        prevFftData = ByteArray(captureSize)
        computedFftData = ByteArray(captureSize)
    }

    fun pushFftFrame(fftFrame: ByteArray) {
        // Exactly captureSize bytes are copied. A shorter frame throws, and a longer one is cut
        // off.
        System.arraycopy(fftFrame, 0, destFftData, 0, destFftData.size)
        // The snapshot comes from computedFftData, not the old destination, so the new animation
        // starts from what is currently displayed.
        System.arraycopy(computedFftData, 0, prevFftData, 0, prevFftData.size)
        fftAnimator.start()
    }

    fun pushWaveFrame(waveFrame: ByteArray) {
        System.arraycopy(waveFrame, 0, destWaveData, 0, destWaveData.size)
        System.arraycopy(computedWaveData, 0, prevWaveData, 0, prevWaveData.size)
        waveAnimator.start()
    }
}
