/*
 * Shows the audio effects screen as Compose content inside a BaseFragment. createBinding wraps a
 * ComposeView as the binding root. setupViews gives the screen's view model providers for the host
 * context and the player engine, which are read only when the model calls them.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding

/**
 * The audio effects screen (ScreenEffectsContent) inside the main activity's content container;
 * screens opened from it (the font list) name it as their parent by its tag.
 */
class FragmentRoutes : BaseFragment<ViewBinding>() {
    private val viewModel: FluidSettingsViewModel by viewModels()

    override fun createBinding(container: ViewGroup?): ViewBinding {
        val view = ComposeView(ctx).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it
            // follows the fragment's view, which can be torn down and rebuilt while the fragment
            // lives.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ScreenEffectsContent() }
        }
        return ViewBinding { view }
    }

    override fun setupViews() {
        // The model ScreenEffectsContent reads reaches the player through these: the Spectrum switch shows or hides
        // the player's visualizer, and the dots' switch and sliders re-create the player.
        viewModel.contextProvider = { hostContext }
        viewModel.engineProvider = { uiController }
    }

    companion object {
        val tag: String
            get() = FragmentRoutes::class.java.name

        val fragmentName: String
            get() = FragmentRoutes::class.java.simpleName

        /**
         * The tag equals the class name, so removeFragment(tag) finds this screen even through its
         * class-name fallback.
         */
        fun create() = FragmentRoutes().apply { fragmentTag = tag }
    }
}
