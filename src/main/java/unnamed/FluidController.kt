/*
 * Drives a native fluid simulation drawn into a GLSurfaceView through one NativeInterface that
 * this object holds and shares. start runs three steps in order: it creates the native interface,
 * builds the renderer around it, then loads settings into it, so each step uses the interface made
 * by the one before. If native loading failed or no view is given, start returns and sets nothing
 * up. pause, resume and destroy pass lifecycle events to the view and the native side, and pause
 * also saves the session settings.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.AssetManager
import android.graphics.PixelFormat
import android.opengl.GLSurfaceView
import com.magicfluids.GLES20Renderer
import com.magicfluids.MultisampleConfigChooser
import com.magicfluids.NativeInterface
import com.magicfluids.OrientationSensor
import com.magicfluids.Preset
import com.magicfluids.QualitySetting
import com.magicfluids.Settings
import com.magicfluids.SettingsStorage

internal object FluidController {
    var nativeInterface: NativeInterface? = null

    fun start(surfaceView: GLSurfaceView?, activity: Activity) {
        if (NativeInterface.loadingFailed || surfaceView == null) {
            Logger.log("Fluid Loading Fail...!!")
            return
        }

        createNativeInterface(activity)
        configureRenderer(surfaceView, activity)
        loadSettings(activity)
    }

    fun initPresets(assets: AssetManager) {
        Preset.init(assets)
    }

    fun configureRenderer(view: GLSurfaceView, activity: Activity) {
        view.setEGLContextClientVersion(2)
        view.setEGLConfigChooser(MultisampleConfigChooser())
        view.setZOrderOnTop(true)
        view.setEGLConfigChooser(8, 8, 8, 8, 16, 0)
        view.holder.setFormat(PixelFormat.RGBA_8888)

        val renderer = GLES20Renderer(
            activity,
            nativeInterface,
            OrientationSensor(activity, activity.application),
            Settings.Current
        )
        view.setRenderer(renderer)
        // These 300 by 200 figures match the size given to onCreate in createNativeInterface.
        renderer.setInitialScreenSize(300, 200)
    }

    fun createNativeInterface(activity: Activity) {
        nativeInterface = NativeInterface().also {
            it.setAssetManager(activity.assets)
        }

        nativeInterface?.onCreate(300, 200, false)
    }

    fun loadSettings(context: Activity) {
        QualitySetting.init()


        SettingsStorage.loadSessionSettings(context, Settings.Current, "Settings")
        // The preset picked by the AppSettings preset index overrides the session settings just
        // loaded, and an index out of range throws.
        Settings.Current.setFromInternalPreset(Preset.presets[AppSettings.getInstance().getPresetIndex()].settings)
        // Quality is applied before process(), and the native side is updated only after that, so
        // it receives the processed settings.
        QualitySetting.setQualitySettingsFromPerf(Settings.Current, nativeInterface)
        Settings.Current.process()
        nativeInterface?.updateSettings(Settings.Current)
    }

    fun pause(context: Context, surfaceView: GLSurfaceView) {
        surfaceView.onPause()
        nativeInterface?.onPause()
        SettingsStorage.saveSessionSettings(context, Settings.Current, "Settings")
    }

    fun resume(surfaceView: GLSurfaceView) {
        surfaceView.onResume()
        nativeInterface?.onResume()
    }

    fun destroy() {
        nativeInterface?.onDestroy()
    }
}
