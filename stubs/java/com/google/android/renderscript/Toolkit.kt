// Stand-in for the RenderScript intrinsics replacement toolkit (not served by any registry): a Gaussian blur
// of a bitmap, computed on the JVM, with the toolkit's radius range of 1 to 25.
package com.google.android.renderscript

import android.graphics.Bitmap
import kotlin.math.exp

object Toolkit {
    fun blur(inputBitmap: Bitmap, radius: Int = 5): Bitmap {
        require(radius in 1..25) { "The radius should be between 1 and 25. $radius provided." }
        val width = inputBitmap.width
        val height = inputBitmap.height
        val pixels = IntArray(width * height)
        inputBitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val sigma = radius / 3f + 0.5f
        val kernel = FloatArray(2 * radius + 1) { i -> exp(-((i - radius) * (i - radius)) / (2 * sigma * sigma)) }
        val sum = kernel.sum()
        for (i in kernel.indices) kernel[i] /= sum
        val pass = pass(pixels, width, height, kernel, radius, horizontal = true)
        val out = pass(pass, width, height, kernel, radius, horizontal = false)
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { setPixels(out, 0, width, 0, 0, width, height) }
    }

    private fun pass(src: IntArray, width: Int, height: Int, kernel: FloatArray, radius: Int, horizontal: Boolean): IntArray {
        val out = IntArray(src.size)
        for (y in 0 until height) for (x in 0 until width) {
            var a = 0f; var r = 0f; var g = 0f; var b = 0f
            for (k in -radius..radius) {
                val sx = if (horizontal) (x + k).coerceIn(0, width - 1) else x
                val sy = if (horizontal) y else (y + k).coerceIn(0, height - 1)
                val c = src[sy * width + sx]
                val w = kernel[k + radius]
                a += (c ushr 24) * w; r += (c shr 16 and 0xFF) * w; g += (c shr 8 and 0xFF) * w; b += (c and 0xFF) * w
            }
            out[y * width + x] = (a.toInt() shl 24) or (r.toInt() shl 16) or (g.toInt() shl 8) or b.toInt()
        }
        return out
    }
}
