package unnamed

import android.animation.TimeInterpolator
import android.os.SystemClock
import android.view.animation.LinearInterpolator

class StepAnimator(
    var interpolator: TimeInterpolator = LinearInterpolator(),
    var duration: Int = 2000,
    var values: FloatArray = floatArrayOf(1f),
    val loop: Boolean = true
) {
    private var startTime: Long = 0
    private var running = false
    private var stepLength = 0f

    // Interpolates between the two values of the step the elapsed time falls into.
    var value = 0f
        get() {
            if (!running) {
                finished = false
                return field
            } else
                finished = true
            val elapsed = SystemClock.elapsedRealtime() - startTime
            // A non-looping run ends by pinning the last value and stopping.
            if (!loop && elapsed >= duration) {
                field = values.last()
                running = false
                return field
            }
            val intervalTime = (elapsed % duration).toFloat()
            // Example: duration 2000 with 5 values gives stepLength 500; elapsed 1250 falls in
            // step 2 at fraction 0.5.
            val step = (intervalTime / stepLength).toInt()
            val elapsedTimeThisStep = (elapsed % stepLength) / stepLength
            val interpolation = interpolator.getInterpolation(elapsedTimeThisStep)
            // A single value has no next one and stays as it is.
            field = values[step] + interpolation * (values[minOf(step + 1, values.lastIndex)] - values[step])
            return field
        }
        private set

    private var finished = false

    val isFinished: Boolean get() = finished

    /**
     * Restarts the clock; the segment size follows the current duration and values, as in
     * startAnimation, so a fresh animator can be started this way too.
     */
    fun start() {
        startTime = SystemClock.elapsedRealtime()
        running = true
        stepLength = duration.toFloat() / (values.size - 1)
    }

    fun startAnimation() {
        startTime = SystemClock.elapsedRealtime()
        running = true
        // Splits duration evenly into values.size - 1 segments.
        stepLength = duration.toFloat() / (values.size - 1)
    }

    fun reset() {
        value = 0f
        running = false
    }

}
