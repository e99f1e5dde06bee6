/*
 * Paces rendering toward about 24 frames per second and logs skipped frames and the measured frame
 * rate. throttle resets the wait budget to one frame interval, minus any overrun since the last
 * frame and a small fixed cost. tick spends the time elapsed since the last frame from that
 * budget. Both stamp lastFrameTimeMs, and getAwaitMillis exposes the remaining budget.
 */
package unnamed

import android.os.SystemClock

class FrameTimer {
    private var lastFpsTimeMs: Long = -1
    private var lastFrameTimeMs : Long = -1
    private var awaitMillis = 0
    /**
     * 1000 / 24f is 41.67, which truncates to 41 ms.
     */
    private val frameIntervalMs = (1000 / 24f).toInt()
    private var framesSinceFps = 0
    private var skippedFrames = 0

    fun tick() {
        val now = SystemClock.elapsedRealtime()
        awaitMillis -= (now - lastFrameTimeMs).toInt()
        if (awaitMillis >= 0) {
            skippedFrames = 0
        } else {
            // Example: a budget of -90 gives 90/41+1 = 3 skipped frames, and the budget becomes 33
            // after 123 is added back.
            skippedFrames = -awaitMillis / frameIntervalMs + 1
            awaitMillis += skippedFrames * frameIntervalMs
            Logging.logger(
                "skipped frame: $skippedFrames, await: $awaitMillis")

        }
        lastFrameTimeMs = now
        framesSinceFps++
        val elapsedTime = now - lastFpsTimeMs
        if (elapsedTime > 1000) {
            Logging.logger(
                "current fps: ${(1000.0 / elapsedTime * framesSinceFps).toInt()}")

            framesSinceFps = 0
            lastFpsTimeMs = now
        }
    }

    fun getAwaitMillis(): Long {
        return awaitMillis.toLong()
    }

    fun throttle() {
        val now = SystemClock.elapsedRealtime()
        val elapsedTime = now - lastFrameTimeMs
        val previousAwait = awaitMillis
        awaitMillis = frameIntervalMs
        if (elapsedTime < fpsWindowMs) {
            if (lastFrameTimeMs >= 0) {
                // Example: a previous budget of 41 and 50 ms elapsed leave 41-(50-41) = 32, then
                // 30 after the cost offset.
                awaitMillis -= (elapsedTime.toInt() - previousAwait)
            }
        } else {
            framesSinceFps = 0
            lastFpsTimeMs = now
        }
        awaitMillis -= frameCostOffset
        lastFrameTimeMs = now
        if (lastFpsTimeMs == -1L) {
            lastFpsTimeMs = now
        }
    }

    companion object {
        private var fpsWindowMs: Long = 2000L
            get() = field
            private set(value) {
                field = value
            }
        private var frameCostOffset = 2
            get() = field
            private set(value) {
                field = value
            }
    }
}
