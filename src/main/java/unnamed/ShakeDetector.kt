/*
 * Listens to the accelerometer and turns strong movements into shake callbacks. start registers
 * this object as a listener only when both a sensor manager and an accelerometer exist, and stop
 * unregisters it. Between the two calls, every reading goes through onSensorChanged, which filters
 * by force and then by time before it calls onShake.
 */
package unnamed

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/**
 * Calls [onShake] once per shake of the device; the flag tells whether the screen is locked. The
 * "little shake" setting lowers the force needed.
 */
class ShakeDetector(activity: Activity, private val onShake: (Boolean) -> Unit) : SensorEventListener {

    private val context = activity.applicationContext
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    private var lastShake = 0L

    fun start() {
        val sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI)
    }

    fun stop() {
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = event.values
        // Gives the reading's length in units of gravity, so a phone lying still reads about 1. A
        // reading of (0, 0, 29.4) gives about 3.0 and passes either threshold.
        val gForce = sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH
        val threshold = if (AppSettings.preferences.isShakeLittleToChangeMusic) LITTLE_SHAKE_G else SHAKE_G
        if (gForce < threshold) return
        val now = System.currentTimeMillis()
        // Readings within a second of the last accepted shake are dropped without moving
        // lastShake, so one shake produces one call.
        if (now - lastShake < SHAKE_INTERVAL_MS) return
        lastShake = now
        val keyguard = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
        onShake(keyguard?.isKeyguardLocked == true)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    companion object {
        private const val SHAKE_G = 2.7f
        private const val LITTLE_SHAKE_G = 1.8f
        private const val SHAKE_INTERVAL_MS = 1_000L
    }
}
