/*
 * Supplies a square size from the longer screen side after passing it through newBuilder, and
 * treats providers with the same Context as equal.
 */
package unnamed

import coil.size.Size
import android.content.Context
import kotlin.math.max

class ScreenSizeProvider constructor(private val context: Context) : Executable {

    override suspend fun execute(): Size {
        val displayMetrics = context.resources.displayMetrics
        // Taking the larger dimension ignores orientation: a 1080 by 2400 screen gives 2400 in
        // portrait or landscape.
        val width = max(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val longestSide = newBuilder(size = width)
        return Size(longestSide, longestSide)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenSizeProvider) return false

        if (context != other.context) return false

        return true
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
