/*
 * Runs code on the main thread through one Handler bound to the main looper.
 */
package unnamed

import android.os.Handler
import android.os.Looper

object MainThread {
    private val handler = Handler(Looper.getMainLooper())

    /** Runs the block on the main thread: at once when already there, else posted. */
    fun execute(block: () -> Unit) {
        // A block run inline executes before the caller continues. A posted block runs after the
        // work already queued.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post(block)
    }
}
