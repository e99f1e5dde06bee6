/*
 * Palette extraction runs in the background. Its callback picks three colours by swatch fallback
 * chains, stores them in ThemeManager's shared instance and then calls onReady. onError is called
 * instead when no swatch was found.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import androidx.palette.graphics.Palette

/**
 * Takes the theme colours from a background picture: a light colour for text and controls, a
 * dark one for cards and bars, and a third for accents.
 */
class PaletteGenerator {

    fun generate(bitmap: Bitmap, onReady: () -> Unit, onError: () -> Unit) {
        Palette.from(bitmap).generate { palette ->
            if (palette == null || palette.swatches.isEmpty()) {
                onError()
                return@generate
            }
            // This is the last fallback for secondary and tertiary, and it is black only when
            // there is no dominant swatch.
            val dominant = palette.dominantSwatch?.rgb ?: Color.BLACK
            val primary = palette.lightVibrantSwatch?.rgb
                ?: palette.vibrantSwatch?.rgb
                ?: palette.lightMutedSwatch?.rgb
                ?: Color.WHITE
            // For example, a picture with no dark muted swatch but a dark vibrant one gets the
            // dark vibrant colour as secondary; with neither, secondary is the dominant colour.
            val secondary = palette.darkMutedSwatch?.rgb
                ?: palette.darkVibrantSwatch?.rgb
                ?: dominant
            val tertiary = palette.mutedSwatch?.rgb ?: dominant
            // All three colours are stored before onReady runs, so the callback sees the whole new
            // theme.
            ThemeManager.getInstance().setPrimaryColor(primary)
            ThemeManager.getInstance().setSecondaryColor(secondary)
            ThemeManager.getInstance().setTertiaryColor(tertiary)
            onReady()
        }
    }
}
