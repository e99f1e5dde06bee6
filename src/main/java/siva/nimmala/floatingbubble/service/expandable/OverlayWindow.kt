/*
 * Keeps a floating window's on-screen state in shown, so repeated or pointless add and remove
 * calls are ignored. add asks the base to attach the view and reads success back from the view's
 * parent; remove chooses between an immediate removal and the base's own. overlayParams builds the
 * window layout these overlays use.
 */
package siva.nimmala.floatingbubble.service.expandable

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import unnamed.FloatingWindowBase

/**
 * A floating window that knows whether it is on screen, so adding twice or removing a window
 * that is not shown does nothing.
 */
internal open class OverlayWindow(context: Context, view: View, hostsCompose: Boolean) :
    FloatingWindowBase(context, view, hostsCompose) {

    var shown = false
        private set

    override fun add() {
        if (shown) return
        super.add()
        // The base swallows a failed addView; a parent is only assigned when it succeeded.
        shown = getView().parent != null
    }

    override fun remove() {
        if (!shown) return
        // Cleared before removing, so a removal that throws still leaves the window counted as
        // gone.
        shown = false
        // Until its first layout pass the view has no window token, and the base would skip it.
        if (getView().windowToken == null) getWindowManager().removeViewImmediate(getView())
        else super.remove()
    }

    companion object {
        fun overlayParams(width: Int, height: Int, flags: Int): WindowManager.LayoutParams {
            @Suppress("DEPRECATION")
            val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                // TYPE_APPLICATION_OVERLAY is used from Android O on, TYPE_PHONE before it.
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else WindowManager.LayoutParams.TYPE_PHONE
            return WindowManager.LayoutParams(width, height, type, flags, PixelFormat.TRANSLUCENT).apply {
                // Top-left gravity makes the params' x and y offsets from the screen's top-left
                // corner.
                gravity = Gravity.TOP or Gravity.LEFT
            }
        }
    }
}
