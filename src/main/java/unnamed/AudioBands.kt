/*
 * Turns the byte frames of the platform audio visualizer into levels from 0 to 1. fill maps an FFT
 * frame to a loudness per band for the bar and block visualizers. sample and level read the
 * unsigned waveform frame. The object keeps no state besides one constant, so its calls need no
 * order.
 */
package unnamed

import kotlin.math.hypot
import kotlin.math.log10
import kotlin.math.sqrt

/** Reads the byte frames of android.media.audiofx.Visualizer as levels between 0 and 1. */
internal object AudioBands {

    /**
     * This is the log of the largest magnitude a bin can reach (both bytes at -128, about 181), so
     * a full-scale bin maps to 1.
     */
    private val fullScale = log10(1f + hypot(128f, 128f))

    /**
     * Splits the FFT bins (pairs of real and imaginary bytes after the first two) into [out].size
     * bands, narrow at the low end, each holding the loudest bin it covers on a log scale.
     */
    fun fill(fft: ByteArray, out: FloatArray): FloatArray {
        val bins = fft.size / 2 - 1
        // Fewer than four bytes hold no bins, and an empty out has nothing to fill; both cases
        // leave out zeroed.
        if (bins <= 0 || out.isEmpty()) {
            out.fill(0f)
            return out
        }
        for (band in out.indices) {
            // Band edges grow with the square of the band's share of out, so low bands are narrow.
            // With 32 bands and 511 bins, band 0 is bin 1 alone and band 16 covers bins 128 to
            // 143.
            val from = 1 + ((bins - 1) * sq(band.toFloat() / out.size)).toInt()
            // Every band covers at least one bin, even where the squared edges round to the same
            // bin.
            val to = maxOf(from + 1, 1 + ((bins - 1) * sq((band + 1f) / out.size)).toInt())
            var loudest = 0f
            for (bin in from until minOf(to, bins + 1)) {
                val magnitude = hypot(fft[2 * bin].toFloat(), fft[2 * bin + 1].toFloat())
                if (magnitude > loudest) loudest = magnitude
            }
            // log10(1 + x) keeps silence at 0 and compresses loud bins; dividing by fullScale
            // brings them into 0 to 1.
            out[band] = (log10(1f + loudest) / fullScale).coerceIn(0f, 1f)
        }
        return out
    }

    /** A waveform sample (unsigned, 128 is silence) as -1 to 1. */
    fun sample(wave: ByteArray, index: Int): Float = ((wave[index].toInt() and 0xff) - 128) / 128f

    /** Root mean square of the waveform, 0 for silence. */
    fun level(wave: ByteArray): Float {
        // Empty input returns 0 instead of computing 0 divided by 0.
        if (wave.isEmpty()) return 0f
        var sum = 0f
        for (i in wave.indices) {
            val s = sample(wave, i)
            sum += s * s
        }
        return sqrt(sum / wave.size).coerceIn(0f, 1f)
    }

    private fun sq(value: Float) = value * value
}
