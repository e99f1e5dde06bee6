/*
 * Builds ImageViews that show a drawable resource, optionally with a fixed size given in dp.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

object ViewFactory {

    @JvmStatic
    fun createDrawableView(context: Context, @DrawableRes drawableRes: Int): View {
        val image = ImageView(context)
        // ContextCompat.getDrawable resolves the resource against this context, including its
        // theme.
        image.setImageDrawable(ContextCompat.getDrawable(context, drawableRes))
        return image
    }

    @JvmStatic
    fun createSizedDrawableView(
        context: Context,
        @DrawableRes drawableRes: Int,
        width: Int,
        height: Int
    ): View {
        val image = createDrawableView(context, drawableRes)
        // Width and height are converted from dp to pixels, so for example 24 gives 24 times the
        // screen density scale.
        image.layoutParams = ViewGroup.LayoutParams(
            ScreenUtils.dpToPx(width),
            ScreenUtils.dpToPx(height)
        )
        return image
    }

}
