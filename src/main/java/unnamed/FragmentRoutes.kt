package unnamed

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.viewbinding.ViewBinding

/**
 * The audio effects screen (ScreenEffectsContent) inside the main activity's content container;
 * screens opened from it (the font list) name it as their parent by its tag.
 */
class FragmentRoutes : BaseFragment<ViewBinding>() {

    override fun createBinding(container: ViewGroup?): ViewBinding {
        val view = ComposeView(ctx).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ScreenEffectsContent() }
        }
        return ViewBinding { view }
    }

    companion object {
        val tag: String
            get() = FragmentRoutes::class.java.name

        val fragmentName: String
            get() = FragmentRoutes::class.java.simpleName

        fun create() = FragmentRoutes().apply { fragmentTag = tag }
    }
}
