/*
 * Holds a view and its layout params so the window manager can add it as a floating window, update
 * it and remove it. When animated, a ComposeViewHost attached to the view is driven through
 * lifecycle calls: the composition is created on the first add, started and resumed on every add,
 * and paused, stopped and destroyed on remove. add and update swallow any exception the window
 * manager throws.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

abstract class FloatingWindowBase(
    context: Context,
    view: View?,
    private val animated: Boolean = false
) {
    private var windowManager: WindowManager?
    private var layoutParams: WindowManager.LayoutParams?
    private var view: View?
    private var started = false

    private var animator: ComposeViewHost? = null

    init {
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        layoutParams = WindowManager.LayoutParams()
        this.view = view
        if (animated) {
            animator = ComposeViewHost()
            animator!!.attachToView(view)
        }
    }

    fun getLayoutParams(): WindowManager.LayoutParams {
        return layoutParams!!
    }

    fun getView(): View {
        return view!!
    }

    fun getViewGroup(): ViewGroup {
        return getView() as ViewGroup
    }

    fun getWindowManager(): WindowManager {
        return windowManager!!
    }

    open fun remove() {
        // A view with no window token is not attached, so remove returns without touching the
        // window manager or the animator.
        if (getView().windowToken == null) return

        getWindowManager().removeView(getView())
        if (animated) {
            animator!!.onPause()
            animator!!.onStop()
            animator!!.onDestroy()
        }
    }

    fun setLayoutParams(value: WindowManager.LayoutParams) {
        layoutParams = value
    }

    fun setView(value: View) {
        view = value
    }

    open fun add() {
        try {
            if (animated) {
                // The started flag makes createComposition run only once across repeated add
                // calls.
                if (!started) {
                    animator!!.createComposition()
                    started = true
                }
                animator!!.onStart()
                animator!!.onResume()
            }
            getWindowManager().addView(getView(), layoutParams)
        } catch (e: Exception) {
        }
    }

    fun update() {
        try {
            getWindowManager().updateViewLayout(getView(), layoutParams)
        } catch (e: Exception) {
        }
    }
}
