package unnamed

import android.view.View
import coil.request.ViewTargetRequestDelegate

/** Disposes the current request delegate when the view is detached from the window and restarts it on re-attach. */
internal class ViewTargetAttachListener(private val view: View) : View.OnAttachStateChangeListener {

    /**
     * Delegate is kept after detach so a re-attach can restart it.
     */
    private var requestDelegate: ViewTargetRequestDelegate? = null
    private var target: ViewTarget<*>? = null
    private var job: Job? = null
    private var attached = false

    @Synchronized
    fun cancelRequest() {
        // Drops any earlier pending clear; the new one runs on the main thread.
        job?.cancel()
        // Clear the request delegate on the main thread.
        job = GlobalScope.launch(Dispatchers.Main.immediate) {
            setRequestDelegate(null)
        }
        target = null
    }

    @Synchronized
    fun getOrCreateTarget(request: ImageRequest): ViewTarget<*> {
        // Re-use the existing target ref if available and it's from an attached view hierarchy.
        val target = this.target
        // The attached flag is consumed here, so each re-attach allows one reuse of the target.
        if (target != null && Util.canReuseTarget() && attached) {
            attached = false
            target.restart(request)
            return target
        }

        // Cancel the pending job.
        job?.cancel()
        // Cancelling keeps a scheduled clear from disposing the delegate the new target will use.
        job = null

        // Create a new target.
        return ViewTarget(view, request).also { this.target = it }
    }

    fun setRequestDelegate(requestDelegate: ViewTargetRequestDelegate?) {
        this.requestDelegate?.dispose()
        this.requestDelegate = requestDelegate
    }

    override fun onViewAttachedToWindow(view: View) {
        // Attach without a delegate does nothing and leaves attached false.
        val delegate = requestDelegate ?: return
        attached = true
        delegate.restart()
    }

    override fun onViewDetachedFromWindow(view: View) {
        requestDelegate?.dispose()
    }
}
