/*
 * Shows a fluid simulation on a GL surface. onCreate sets the window insets, loads the presets,
 * creates the native interface, attaches a GLES 2.0 renderer and pushes the merged settings to the
 * native side. The lateinit ntv is shared by the setup methods and the lifecycle callbacks, so
 * initNativeInterface must run first. Settings are read under the key "Settings" at creation and
 * saved back on each pause.
 */
package siva.app.music7pro.app.activities

import android.app.Activity
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Bundle
import com.magicfluids.GLES20Renderer
import com.magicfluids.MultisampleConfigChooser
import com.magicfluids.NativeInterface
import com.magicfluids.OrientationSensor
import com.magicfluids.Preset
import com.magicfluids.QualitySetting
import com.magicfluids.Settings
import com.magicfluids.SettingsStorage
import siva.app.music7pro.controls.base.BaseAct
import unnamed.AppSettings
import unnamed.FluidBinding
import unnamed.Logger
import unnamed.WindowInsetsHelper

class Fluid : BaseAct() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, Fluid::class.java))
        }
    }

    val binding by lazy { FluidBinding.inflate(layoutInflater) }
    lateinit var ntv: NativeInterface

    @Suppress("unused")
    override fun handleBackPress() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (AppSettings.instance().isEdgeToEdge) {
            WindowInsetsHelper.setFullscreenFlag(window)
        } else {
            WindowInsetsHelper.setTransparentStatusAndNav(window)
            WindowInsetsHelper.makeNavBarTransparent(window)
            WindowInsetsHelper.applyInsets(binding.root)
        }

        setContentView(binding.root)

        // Presets must be loaded here, before loadSettings indexes Preset.presets by the saved
        // preset index.
        Preset.init(assets)

        // Must come before setupRenderer and loadSettings, which both read the lateinit ntv.
        initNativeInterface()

        setupRenderer()

        loadSettings()
    }

    fun loadSettings() {
        QualitySetting.init()

        SettingsStorage.loadSessionSettings(this, Settings.Current, "Settings")

        // The selected preset is applied on top of the saved session settings
        Settings.Current.setFromInternalPreset(Preset.presets[AppSettings.instance().presetIndex()].settings)
        // Quality is derived with ntv after the preset is applied, and process() runs on the
        // combined result before ntv.updateSettings receives it.
        QualitySetting.setQualitySettingsFromPerf(Settings.Current, ntv)
        Settings.Current.process()

        ntv.updateSettings(Settings.Current)
    }

    fun initNativeInterface() {
        ntv = NativeInterface()
        if (NativeInterface.loadingFailed) {
            Logger.warn("Magic Fluids loading failed.")
            return
        }

        ntv.setAssetManager(assets)
        ntv.onCreate(300, 200, false)
    }

    fun setupRenderer() {
        binding.glSurface.setEGLContextClientVersion(2)
        binding.glSurface.setEGLConfigChooser(MultisampleConfigChooser())
        // Translucent surface drawn above the window content
        binding.glSurface.setZOrderOnTop(true)
        // Arguments are 8-bit red, green, blue and alpha sizes, a 16-bit depth buffer and no
        // stencil buffer.
        binding.glSurface.setEGLConfigChooser(8, 8, 8, 8, 16, 0)
        binding.glSurface.holder.setFormat(PixelFormat.RGBA_8888)

        val renderer = GLES20Renderer(
            this,
            ntv,
            OrientationSensor(this, application),
            Settings.Current
        )
        // GLSurfaceView accepts the context version and config chooser calls only before
        // setRenderer, so this line must stay after them.
        binding.glSurface.setRenderer(renderer)
        renderer.setInitialScreenSize(300, 200)
    }

    override fun onDestroy() {
        ntv.onDestroy()
        super.onDestroy()
    }

    /**
     * Pauses the GL thread before the native side, then saves the session settings that the next
     * loadSettings reads back.
     */
    override fun onPause() {
        super.onPause()
        binding.glSurface.onPause()
        ntv.onPause()
        SettingsStorage.saveSessionSettings(this, Settings.Current, "Settings")
    }

    override fun onResume() {
        super.onResume()
        binding.glSurface.onResume()
        ntv.onResume()
    }

}
