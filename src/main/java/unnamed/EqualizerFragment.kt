/*
 * Fragment showing the equalizer screen: a header with a back button, an on/off switch and a
 * Compose body. showEqualizer builds it, wires the callback and close listener, then swaps it into
 * a container. The switch starts from the stored setting and forwards toggles to the effects
 * handler. A counter state is bumped by setupViews and refreshTheme; the Compose content reads it,
 * so each bump recomposes the body.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EqualizerFragment : BaseFragment<EqualizerBinding>(), KoinComponent {

    private val equalizerViewModel: EffectsHandler by inject()
    private val settingsStore: SettingsStore by inject()

    var playlistName: String? = null

    companion object {
        fun showEqualizer(
            containerId: Int,
            fragmentManager: FragmentManager,
            callback: DialogCallback?,
            bundle: Bundle? = null,
            onDone: (() -> Unit)? = null
        ) {
            val fragment = EqualizerFragment()
            fragment.uiController = callback
            fragment.setOnCloseListener(onDone)
            fragment.fragmentTag = getClassName()
            // Null when no callback is given or it yields no object.
            fragment.playlistName = callback?.getCallback()?.name
            fragment.arguments = bundle

            // commitAllowingStateLoss does not throw after state is saved, but the replacement may
            // be lost if the activity is recreated.
            fragmentManager
                .beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss()
        }

        fun getClassName(): String = EqualizerFragment::class.java.name
    }

    override fun createBinding(container: ViewGroup?): EqualizerBinding = 
        EqualizerBinding.inflate(inflater, container, false)

    /**
     * Read inside setContent via collectAsState, so each increment triggers recomposition of that
     * content.
     */
    private val counterState: MutableStateFlow<Int> by lazy { MutableStateFlow(0) }

    fun incrementCounter() { counterState.value++ }

    override fun refreshTheme() {
        ThemeManager.getInstance().styleHeader(binding.header.title, binding.header.ivBack)
        incrementCounter()
    }

    override fun setupViews() {
        Logger.logMethod()
        binding.header.ivBack.visibility = View.VISIBLE
        binding.header.ivBack.setOnClickListener { onBackClicked(it) }
        binding.header.title.text = ctx.getString(StringRes.equalizer)
        incrementCounter()
        // Initial position comes from the stored value; later toggles go to the handler with the
        // context.
        binding.switchView.setSwitchOn(settingsStore.equalizerEnabled().value)
        binding.switchView.switchChangeListener = { isOn -> equalizerViewModel.setEqualizerEnabled(ctx, isOn) }
        binding.composeView.setContent {
            // Reading the counter here subscribes this lambda to its changes.
            Logger.log("=== Composing === ${counterState.collectAsState().value}")
            ScreenEqualizer()
        }
    }

    private fun onBackClicked(view: View) { uiController?.uiBack() }
}
