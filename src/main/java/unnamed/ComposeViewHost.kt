/*
 * Gives a standalone View its own lifecycle, view-model store and saved-state registry, and runs a
 * Compose Recomposer on the current thread's UI dispatcher. attachToView registers this host as
 * the view tree's owners. createComposition then restores state, moves the lifecycle to CREATED
 * and starts a recomposer loop bound to the root view. The on* methods forward lifecycle events.
 * onDestroy stops recomposition and clears the view models. attachToView must come first, or the
 * recomposer never reaches a view.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.compositionContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ComposeViewHost : SavedStateRegistryOwner, ViewModelStoreOwner {
    private val lifecycleRegistry = LifecycleRegistry(this)
    private val savedStateController = SavedStateRegistryController.create(this)
    private var recomposer: Recomposer? = null
    private var coroutineContext: CoroutineContext = AndroidUiDispatcher.CurrentThread
    private var compositionScope: CoroutineScope? = null
    var rootView: View? = null
        private set

    override val viewModelStore = ViewModelStore()

    fun attachToView(view: View?) {
        if (view == null) {
            return
        }
        rootView = view
        view.setViewTreeLifecycleOwner(this)
        view.setViewTreeViewModelStoreOwner(this)
        view.setViewTreeSavedStateRegistryOwner(this)
    }

    fun createComposition() {
        // Restore is only accepted while the lifecycle is still INITIALIZED, so it must precede
        // the ON_CREATE event below.
        savedStateController.performRestore(null)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        // Any earlier scope is cancelled first, so a previous recompose loop stops before its
        // recomposer is replaced.
        compositionScope?.cancel()
        compositionScope = CoroutineScope(coroutineContext)
        val newRecomposer = Recomposer(coroutineContext)
        recomposer = newRecomposer
        // With no attached view, the recomposer still runs but drives no composition.
        rootView?.compositionContext = newRecomposer
        compositionScope!!.launch {
            recomposer!!.runRecomposeAndApplyChanges()
        }
    }

    fun onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        savedStateController.performSave(Bundle())
        recomposer?.cancel()
        compositionScope?.cancel()
        viewModelStore.clear()
    }

    fun onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    fun onResume() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    fun onStart() {
        // Any exception from the ON_START transition is swallowed, so onStart never throws.
        try {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        } catch (_: Exception) {
        }
    }

    fun onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    override val lifecycle: Lifecycle
        get() = this.lifecycleRegistry

    override val savedStateRegistry: SavedStateRegistry
        get() = this.savedStateController.savedStateRegistry
}
