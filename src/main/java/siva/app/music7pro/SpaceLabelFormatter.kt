/*
 * Turns a slider's float into its label by rounding to the nearest whole number, e.g. 3.6 gives
 * "4".
 */
package siva.app.music7pro

import kotlin.math.roundToInt

class SpaceLabelFormatter private constructor() : Function1<Float, String> {
    companion object { val instance = SpaceLabelFormatter() }
    override fun invoke(value: Float): String {
        return value.roundToInt().toString()
    }
}
