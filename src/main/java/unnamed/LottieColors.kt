/*
 * Tints a Lottie animation view in one colour by attaching a colour filter to all of its layers.
 */
package unnamed

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback

/** Paints every layer of the animation in one colour. */
fun applyLottieColor(view: LottieAnimationView, color: Int) {
    // The "**" key path matches every layer at any depth. SRC_ATOP keeps each layer's shape and
    // alpha while replacing its colour.
    view.addValueCallback(
        KeyPath("**"),
        LottieProperty.COLOR_FILTER,
        LottieValueCallback(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP))
    )
}
