/*
 * Shows an audio visualizer chosen by the style number from ThemeManager and fed by the audio
 * session id in DebugFlags. onCreateView inflates the layout for the style, and onViewCreated
 * binds it. Styles 1 to 6 store a view in visualizer, 7 to 12 store one in playerVisualizer, and
 * 13 to 22 draw on a SurfaceView through a VisualizerEngine that is given one renderer set from
 * createRenderers. onResume and onStop affect only that engine, while onDestroy releases all three
 * fields. show sets the color and error callback before it commits the fragment.
 */
package unnamed

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import siva.nimmala.audiovisualizer.base.BaseVisualizer

class VisualizerFragment : Fragment() {

    /**
     * Set for styles 1 to 6 and for any style outside 1 to 22, and released through
     * VisualizerUtils in onDestroy.
     */
    private var visualizer: BaseVisualizer? = null
    /**
     * These views take the session id through setPlayer, not setAudioSessionId.
     */
    private var playerVisualizer: com.chibde.BaseVisualizer? = null
    /**
     * Created by recreateEngine only when this is null, and reused after that. Only surface styles
     * 13 to 22 give it a value.
     */
    private var visualizerEngine: VisualizerEngine? = null
    /**
     * Built from the fragment's context on the first getInflater call and cached. onCreateView
     * uses it in place of the inflater it is passed.
     */
    private val inflaterLazy = lazy {
        LayoutInflater.from(context)
    }
    /**
     * Runs when binding in onViewCreated throws, and show sets it before the commit.
     */
    private var errorCallback: (() -> Unit)? = null
    /**
     * Starts with the theme color. It is read when views are bound and when createRenderers builds
     * its paints, so a setColor2 call changes only what is created after it.
     */
    private var color = ThemeManager.get().getColor()

    /**
     * Styles 1 to 12 each have their own layout, 13 to 22 share the surface layout, and any other
     * value inflates layout 3.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = when (getStyle()) {
        1 -> Visualizer1Binding.inflate(getInflater(), container, false).root
        2 -> Visualizer2Binding.inflate(getInflater(), container, false).root
        3 -> Visualizer3Binding.inflate(getInflater(), container, false).root
        4 -> Visualizer4Binding.inflate(getInflater(), container, false).root
        5 -> Visualizer5Binding.inflate(getInflater(), container, false).root
        6 -> Visualizer6Binding.inflate(getInflater(), container, false).root
        7 -> Visualizer7Binding.inflate(getInflater(), container, false).root
        8 -> Visualizer8Binding.inflate(getInflater(), container, false).root
        9 -> Visualizer9Binding.inflate(getInflater(), container, false).root
        10 -> Visualizer10Binding.inflate(getInflater(), container, false).root
        11 -> Visualizer11Binding.inflate(getInflater(), container, false).root
        12 -> Visualizer12Binding.inflate(getInflater(), container, false).root
        13, 14, 15, 16, 17, 18, 19, 20, 21, 22 -> SurfaceVisualizerBinding
            .inflate(getInflater(), container, false).root

        else -> Visualizer3Binding.inflate(getInflater(), container, false).root
    }

    /**
     * Releases whatever the style created and clears each field. The engine is released and then
     * detached, the same order recreateEngine uses.
     */
    override fun onDestroy() {
        visualizer?.let { VisualizerUtils.release(it) }
        playerVisualizer?.release()
        playerVisualizer = null
        visualizerEngine?.release()
        visualizerEngine?.detach()
        visualizer = null
        visualizerEngine = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Only surface styles have an engine, so view-based visualizers are not touched here.
        if (isSurfaceStyle()) visualizerEngine?.resume()
    }

    override fun onStop() {
        super.onStop()
        // Paired with the resume in onResume, so a fragment that is paused but not stopped keeps
        // rendering.
        if (isSurfaceStyle()) visualizerEngine?.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        run {
            Logger.log(getStyle())
            Logger.log("Audio session: ${DebugFlags.audioSessionId}")
            // A negative id means no session is available. The view stays inflated but unbound,
            // and errorCallback is not called.
            if (DebugFlags.audioSessionId < 0) return@run
            // Any exception from binding or attaching is logged and reported through errorCallback
            // instead of ending the call.
            try {
                when (getStyle()) {
                    1 -> Visualizer1Binding.bind(view).apply {
                        // The binding's visualizer property hides the fragment field inside apply,
                        // so the label is needed to store it.
                        this@VisualizerFragment.visualizer = visualizer
                        visualizer.setColor(color)
                        visualizer.setAudioSessionId(DebugFlags.audioSessionId)
                    }
                    2 -> Visualizer2Binding.bind(view).apply {
                        this@VisualizerFragment.visualizer = visualizer
                        visualizer.setColor(color)
                        visualizer.setAudioSessionId(DebugFlags.audioSessionId)
                    }
                    3 -> Visualizer3Binding.bind(view).apply {
                        this@VisualizerFragment.visualizer = visualizer
                        visualizer.setColor(color)
                        visualizer.setAudioSessionId(DebugFlags.audioSessionId)
                    }
                    4 -> Visualizer4Binding.bind(view).apply {
                        this@VisualizerFragment.visualizer = visualizer
                        visualizer.setColor(color)
                        visualizer.setAudioSessionId(DebugFlags.audioSessionId)
                    }
                    5 -> Visualizer5Binding.bind(view).apply {
                        this@VisualizerFragment.visualizer = visualizer
                        visualizer.setColor(color)
                        visualizer.setAudioSessionId(DebugFlags.audioSessionId)
                    }
                    6 -> Visualizer6Binding.bind(view).apply {
                        this@VisualizerFragment.visualizer = visualizer
                        visualizer.setColor(color)
                        visualizer.setAudioSessionId(DebugFlags.audioSessionId)
                    }
                    // Styles 7 to 12 are kept in playerVisualizer, which onDestroy releases.
                    7 -> Visualizer7Binding.bind(view).apply {
                        this@VisualizerFragment.playerVisualizer = visualizer
                        visualizer.setColor(color)
                        visualizer.setDensity(70f)
                        visualizer.setPlayer(DebugFlags.audioSessionId)
                    }
                    8 -> Visualizer8Binding.bind(view).apply {
                        this@VisualizerFragment.playerVisualizer = visualizer
                        visualizer.setColor(color)
                        visualizer.setPlayer(DebugFlags.audioSessionId)
                    }
                    9 -> Visualizer9Binding.bind(view).apply {
                        this@VisualizerFragment.playerVisualizer = visualizer
                        visualizer.setColor(color)
                        visualizer.setRadiusMultiplier(2.0f)
                        visualizer.setStrokeWidth(1)
                        visualizer.setPlayer(DebugFlags.audioSessionId)
                    }
                    10 -> Visualizer10Binding.bind(view).apply {
                        this@VisualizerFragment.playerVisualizer = visualizer
                        visualizer.setColor(color)
                        visualizer.setDensity(90f)
                        visualizer.setPlayer(DebugFlags.audioSessionId)
                    }
                    11 -> Visualizer11Binding.bind(view).apply {
                        this@VisualizerFragment.playerVisualizer = visualizer
                        visualizer.setColor(color)
                        visualizer.setStrokeWidth(1)
                        visualizer.setPlayer(DebugFlags.audioSessionId)
                    }
                    12 -> Visualizer12Binding.bind(view).apply {
                        this@VisualizerFragment.playerVisualizer = visualizer
                        visualizer.setColor(color)
                        visualizer.setDensity(65f)
                        visualizer.setGap(2)
                        visualizer.setPlayer(DebugFlags.audioSessionId)
                    }
                    13, 14, 15, 16, 17, 18, 19, 20, 21, 22 -> SurfaceVisualizerBinding.bind(view).apply {
                        // Puts the surface above the window and lets unpainted pixels stay
                        // transparent.
                        svVisualizer.setZOrderOnTop(true)
                        svVisualizer.holder.setFormat(PixelFormat.TRANSLUCENT)
                        // The engine has to exist and be configured before startRendering, because
                        // attach is called through ?. and is skipped while the field is null.
                        recreateEngine()
                        startRendering(svVisualizer)
                    }
                    else -> Visualizer1Binding.bind(view).apply {
                        this@VisualizerFragment.visualizer = visualizer
                        visualizer.setColor(color)
                        visualizer.setAudioSessionId(DebugFlags.audioSessionId)
                    }
                }
            } catch (e: Exception) {
                Logger.logException(e)
                errorCallback?.invoke()
            }
        }
    }

    /**
     * Releases and detaches any current engine, but keeps the same instance. A new engine is
     * created only when the field is null, and it is then configured with 0. Failures are logged
     * but not passed to errorCallback.
     */
    fun recreateEngine() {
        Logger.reset()
        try {
            visualizerEngine?.release()
            visualizerEngine?.detach()
            if (visualizerEngine == null) visualizerEngine = VisualizerEngine()
            visualizerEngine?.configure(0)
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    private fun getInflater(): LayoutInflater = inflaterLazy.value

    /**
     * Builds ten renderer sets, one for each surface style. Set i serves style 13 + i, so style 13
     * draws the single wave and style 22 draws the eight-layer set at index 9. Each call makes
     * fresh paints from the current color, and noFillPaint and mirrorNoFill are shared across
     * several sets.
     */
    fun createRenderers(): Array<Array<Visualizer>> {
        val noFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = this@VisualizerFragment.color
        }

        val mirrorNoFill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = 5f
            color = this@VisualizerFragment.color
        }

        // Filled with empty arrays to fix the element type. Every slot is replaced below.
        val sets = Array<Array<Visualizer>>(10) {
            arrayOf()
        }

// 1. Wave
        sets[0] = arrayOf(
            WaveVisualizer(noFillPaint)
        )

// 2. Bars
        sets[1] = arrayOf(
            BarVisualizer(noFillPaint)
        )

// 3. Dots
        sets[2] = arrayOf(
            DotVisualizer(noFillPaint)
        )

// 4. Rings
        sets[3] = arrayOf(
            RingVisualizer(noFillPaint)
        )

// 5. Mirror
        sets[4] = arrayOf(
            MirrorVisualizer(noFillPaint, mirrorNoFill, true)
        )

// 6. Pulse TYPE_A
        val pulseA = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = 8f
            color = this@VisualizerFragment.color
        }

        sets[5] = arrayOf(
            PulseVisualizer(pulseA, 5, PulseVisualizer.Type.TYPE_A, 0.8f, 2f)
        )

// 7. Spikes
        val spikes = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = 10f
            color = this@VisualizerFragment.color
        }

        sets[6] = arrayOf(
            SpikeVisualizer(spikes, true)
        )

// 8. Spikes + pulse + rings
        val hybridSpike = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = 10f
            color = this@VisualizerFragment.color
        }

        val hybridPulse = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = 8f
            color = this@VisualizerFragment.color
        }

        sets[7] = arrayOf(
            SpikeVisualizer(hybridSpike, true),
            PulseVisualizer(hybridPulse),
            RingVisualizer(noFillPaint)
        )

// 9. Spikes + pulse + mirror
        val spikes2 = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = 10f
            color = this@VisualizerFragment.color
        }

        val pulseB = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = 8f
            color = this@VisualizerFragment.color
        }

        sets[8] = arrayOf(
            SpikeVisualizer(spikes2, true),
            PulseVisualizer(pulseB),
            MirrorVisualizer(noFillPaint, mirrorNoFill, true)
        )

// 10. FFT, circle, pulse and block layers
        val f1 = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = this@VisualizerFragment.color
        }

        val f2 = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = this@VisualizerFragment.color
        }

        val f3 = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = this@VisualizerFragment.color
        }

        val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = this@VisualizerFragment.color
        }

        val pA = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = 4f
            color = this@VisualizerFragment.color
        }

        val pB = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = 5f
            color = this@VisualizerFragment.color
        }

        // The only paint here that ignores the theme color.
        val bWhite = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = 6f
            color = Color.WHITE
        }

        val bOrbit = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = 6f
            color = this@VisualizerFragment.color
        }

        // Two separate animator objects with the same settings, so the two block layers do not
        // share one instance.
        val canvasRotation =
            StepAnimator(LinearInterpolator(), 20000, floatArrayOf(0f, -360f))

        val blockOrbit =
            StepAnimator(LinearInterpolator(), 20000, floatArrayOf(0f, -360f))

        sets[9] = arrayOf(

            FftVisualizer(f1),

            FftVisualizer(
                f2,
                0.83f,
                startAngle = -90f,
                sweepAngle = 225f
            ),

            FftVisualizer(
                f3,
                0.93f,
                0.8f,
                -45f,
                135f
            ),

            CircleVisualizer(circlePaint, 0.45f),

            PulseVisualizer(
                pA,
                8,
                PulseVisualizer.Type.TYPE_A_AND_TYPE_B,
                1f,
                1f
            ),

            PulseVisualizer(pB, 8, minScale = 0.1f, maxScale = 1.2f),

            BlockVisualizer(
                bWhite,
                type = BlockVisualizer.Type.TYPE_B,
                opacity = 0.2f,
                scale = 1f,
                angleAnimator = blockOrbit
            ),

            BlockVisualizer(
                bOrbit,
                8,
                BlockVisualizer.Type.TYPE_B,
                0.2f,
                1f,
                canvasRotation
            )
        )

        return sets
    }

    /**
     * Read from ThemeManager on every call and not cached, so each lifecycle method sees the value
     * current at that moment.
     */
    fun getStyle() = ThemeManager.get().getStyle()

    fun isSurfaceStyle() = when (getStyle()) {
        13, 14, 15, 16, 17, 18, 19, 20, 21, 22 -> true
        else -> false
    }

    /**
     * Updates only the field, so views and renderers already built keep their old color.
     */
    fun setColor2(newColor: Int) { color = newColor }

    /**
     * Subtracts 13 from the style to pick a set: style 15 gives sets[2], the dots. A style outside
     * 13 to 22 gives an index outside 0 to 9, and the exception is caught and logged here.
     */
    fun startRendering(svVisualizer: android.view.SurfaceView) {
        val rendererSets = createRenderers()
        val rendererIndex = getStyle() - 13
        try {
            visualizerEngine?.attach(svVisualizer, rendererSets[rendererIndex])
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    companion object launcher {
        /**
         * Entry point. The callback and color are set on the new fragment before the commit, so
         * they are in place when onViewCreated runs. replace removes any fragment already in the
         * container. commitAllowingStateLoss also commits after state has been saved, and such a
         * transaction can be lost on restore.
         */
        fun show(
            @IdRes containerId: Int,
            fragmentManager: FragmentManager,
            color: Int = ThemeManager.get().getColor(),
            callback: (() -> Unit)? = null,
        ) {
            val fragment = VisualizerFragment()
            fragment.errorCallback = callback
            fragment.setColor2(color)
            try {
                fragmentManager.beginTransaction()
                        .replace(containerId, fragment, getFragmentTag()).commitAllowingStateLoss()
            } catch (e: Exception) {
                Logger.logException(e)
            }
        }

        /**
         * The class name is used as the tag, so all instances share one tag.
         */
        fun getFragmentTag() = VisualizerFragment::class.java.name
    }
}
