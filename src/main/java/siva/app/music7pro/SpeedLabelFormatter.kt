/*
 * Makes a speed slider label by rounding the float to the nearest integer, e.g. 7.2 gives "7".
 */
package siva.app.music7pro

import kotlin.math.roundToInt

class SpeedLabelFormatter private constructor() : Function1<Float, String> {
    companion object {
        val instance = SpeedLabelFormatter()
    }

    override fun invoke(value: Float): String {
        return value.roundToInt().toString()
    }
}
