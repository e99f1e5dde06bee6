/*
 * Builds a plain View backed by the theme's background drawable and starts that drawable when it
 * is an AnimationDrawable.
 */
package siva.app.music7pro.app.activities

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.View
import unnamed.ThemeManager

object AnimatedBackgroundView : Function1<Context, View> {

    fun createBackgroundView(context: Context): View {
        val view = View(context)
        view.background = ThemeManager.instance().backgroundDrawable()
        (view.background as? AnimationDrawable)?.start()
        return view
    }

    /**
     * Lets the object itself serve as a (Context) -> View factory.
     */
    override fun invoke(context: Context): View {
        return createBackgroundView(context)
    }
}
