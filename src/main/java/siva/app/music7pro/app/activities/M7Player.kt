/*
 * Hosts the main player screen. It sends the user to the introduction until that is completed.
 * Otherwise it sets up the window, task description, language, fluid surface and particle view,
 * then constructs MainPlayerPresenter with itself. The presenter it calls later arrives only
 * through setPresenter. It also acts as the ActivityHolder the presenter talks to, handling
 * permission and overlay requests, settings, visualizer display and recreation. contentReady stays
 * false until onReady, and pause, resume and isVisible skip presenter work before then. Choosing a
 * background image runs in order: permission request, picker, path resolution, decode, scale,
 * cache, preference write, cover update.
 */
package siva.app.music7pro.app.activities

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.core.view.WindowCompat
import java.io.ByteArrayOutputStream
import java.io.File
import siva.app.music7pro.controls.base.BaseAct
import unnamed.ActivityM7PlayerBinding
import unnamed.ComposableSingletons
import unnamed.FluidController
import unnamed.InsetsConfig
import unnamed.InsetsUtils
import unnamed.MainPlayerPresenter
import unnamed.ApiCompat
import unnamed.VisualizerFragment
import unnamed.DotsConfigStore
import unnamed.AppContainer
import unnamed.ThemeManager
import unnamed.AppMode
import unnamed.UiController
import unnamed.ActivityHolder
import unnamed.ArtLoader
import unnamed.registerResultLauncher
import unnamed.CoroutineRunner
import unnamed.AppUtils
import unnamed.Logger
import unnamed.Preferences2
import unnamed.StringRes
import unnamed.Drawables
import unnamed.MusicUtils
import unnamed.Toaster
import unnamed.WindowInsetsHelper

class M7Player : BaseAct(), ActivityHolder {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, M7Player::class.java))
        }

        /** After a song's file changed: the lists read the library anew and the player comes back. */
        fun refresh(activity: Activity) {
            unnamed.LibraryManager.refresh()
            start(activity)
        }
    }

    /**
     * Inflated lazily on first access in onCreate, because layoutInflater needs the activity's
     * window. An instance that finishes for the introduction never inflates it.
     */
    private val binding = lazy { ActivityM7PlayerBinding.inflate(layoutInflater) }

    /**
     * Null until setPresenter is called. Every use goes through ?., so calls made before then, or
     * after null is passed in, do nothing.
     */
    private var presenter: UiController? = null
    /**
     * Set true only in onReady and never reset here. onPause, onResume, isVisible and
     * isContentReady all depend on it.
     */
    private var contentReady = false

    /**
     * The launchers are created as field initializers because AndroidX allows result registration
     * only before the activity is started. The overlay settings result is passed unchanged to the
     * presenter's layout state.
     */
    private val overlayPermissionLauncher =
        registerResultLauncher { resultCode, data ->
            presenter?.getLayoutState()?.onActivityResult(resultCode, data)
        }

    private val photoPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri -> onPhotoPicked(uri) }

    /**
     * The granted map goes to onPermissionsResult, which opens the image-only photo picker.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onPermissionsResult(result)
        }

    override fun getBinding(): ActivityM7PlayerBinding = binding.value

    override fun asContext() = this

    override fun isContentReady() = contentReady

    override fun openSettings() {
        Logger.trace()
        AppContainer.showSettings(this)
    }

    // Handle photo picking results
    private fun onPhotoPicked(uri: Uri?) {
        if (uri != null) {
            Logger.log("PhotoPicker Selected URI: $uri")
            val fileLocation = resolveFilePath(uri)
            val file = File(fileLocation)
            if (file.exists()) {
                var bitmap = BitmapFactory.decodeFile(file.absolutePath)
                val dimens = AppUtils.getScreenSize(activity())
                bitmap = AppUtils.scaleToFit(bitmap, dimens[0], dimens[1])
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    bitmap?.compress(Bitmap.CompressFormat.WEBP_LOSSLESS, 50, ByteArrayOutputStream())
                } else {
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, 50, ByteArrayOutputStream())
                }
                val prefs = Preferences2.prefs()
                prefs.setBackgroundImagePath(AppUtils.saveBitmapToCache(activityContext(), bitmap)?.absolutePath ?: "")
                presenter?.uiSetCover(bitmap)
            } else {
                Toaster.show(activityContext(), StringRes.fileNotFound)
            }
        } else {
            Logger.log("No media selected")
        }
    }

    // Handle permission results
    private fun onPermissionsResult(result: Map<String, Boolean>) {
        // Any granted entry of the result map opens the picker. On API 34, partial access through
        // READ_MEDIA_VISUAL_USER_SELECTED is enough even when READ_MEDIA_IMAGES is denied.
        if (result.values.any { it }) {
            photoPickerLauncher.launch(
                PickVisualMediaRequest(
                    ActivityResultContracts.PickVisualMedia.ImageOnly
                )
            )
        }
    }

    override fun handleBackPress() {
        presenter?.uiBack(false)
    }

    /**
     * With transparent true, both bars become fully transparent and the dots colour is left
     * unchanged. Otherwise the dots first take the theme's primary colour. Example: theme 19 in
     * AppMode.Day gets black status and navigation bars.
     */
    override fun applySystemBarColors(transparent: Boolean) {
        if (transparent) {
            setBarColors()
            return
        }
        DotsConfigStore.INSTANCE.getDotsState().intValue = ThemeManager.current().primaryColor()
        // Themes 7 and 19 tint the system bars, all others keep them transparent
        when (ThemeManager.current().currentTheme()) {
            7 -> setBarColors(ThemeManager.current().primaryColor(), ThemeManager.current().primaryColor())
            19 -> when (ThemeManager.current().appMode()) {
                AppMode.Night -> setBarColors(-1, -1)
                AppMode.Day -> setBarColors(Color.BLACK, Color.BLACK)
                else -> setBarColors(ThemeManager.current().statusBarColor(), ThemeManager.current().navigationBarColor())
            }
            else -> setBarColors()
        }
    }

    /**
     * Colour ints are ARGB, so the default 0 makes a bar fully transparent.
     */
    private fun setBarColors(status: Int = 0, nav: Int = 0) {
        window.statusBarColor = status
        window.navigationBarColor = nav
    }

    // Resolve file path from URI
    private fun resolveFilePath(uri: Uri): String {
        var fileLocation = AppUtils.getRealPathFromUri(this, uri)
        if (fileLocation.isEmpty()) {
            fileLocation = try {
                MusicUtils.getImagePathFromDocument(activityContext(), uri)
            } catch (e: Exception) {
                MusicUtils.getPathFromUri(activityContext(), uri)
            }
        }
        Logger.log("File Path: $fileLocation")
        return fileLocation
    }

    /**
     * Finds the visualizer by its launcher tag and removes it; nothing happens when no such
     * fragment exists. commitAllowingStateLoss lets this run after the state is saved, where
     * commit would throw.
     */
    private fun removeVisualizationFragment() {
        Logger.trace()
        supportFragmentManager
            .findFragmentByTag(VisualizerFragment.launcher.getFragmentTag())
            ?.let { fragment ->
                supportFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss()
            }
    }

    private fun updateParticleView() {
        binding.value.particleView.visibility =
            if (Preferences2.prefs().isParticlesEnabled()) View.VISIBLE else View.GONE
        if (Preferences2.prefs().isParticlesEnabled()) binding.value.particleView.setContent(ComposableSingletons.content)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        Logger.trace()
        // Content draws behind the system bars; onReady later pads contentLayout by the status and
        // navigation bar insets.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false)

        // The language is applied before any string is read or the layout is inflated below.
        AppUtils.setLanguage(baseContext, Preferences2.prefs().languageCode())

        // Returns before setContentView, so this instance shows no content and contentReady stays
        // false.
        if (!Preferences2.prefs().isIntroCompleted()) {
            IntroductionScreens.start(this)
            finish()
            return
        }

        requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        if (Preferences2.prefs().isEdgeToEdgeEnabled()) {
            WindowInsetsHelper.setTransparentStatusAndNav(window)
        }
        ArtLoader.initialize(this)

        // TaskDescription.Builder exists from API 33. The constructor that takes a resource icon
        // is used from API 28, and older versions get only the label.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                setTaskDescription(
                    ActivityManager.TaskDescription.Builder()
                        .setIcon(Drawables.appIcon)
                        .setLabel(getString(StringRes.appName))
                        .setPrimaryColor(Color.BLACK)
                        .build()
                )
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                ApiCompat.ensure()
                setTaskDescription(
                    ActivityManager.TaskDescription(
                        getString(StringRes.appName),
                        Drawables.appIcon,
                        Color.BLACK
                    )
                )
            }
            else -> {
                setTaskDescription(
                    ActivityManager.TaskDescription(
                        getString(StringRes.appName)
                    )
                )
            }
        }

        setContentView(binding.value.root)
        AppContainer.initViewModels(this)

        // An exception from the presenter constructor is only printed, so the activity still shows
        // its layout.
        try {
            MainPlayerPresenter(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        FluidController.initPresets(assets)

        binding.value.clickableSurfaceView.visibility =
            if (!Preferences2.prefs().isFluidEnabled()) View.GONE else View.VISIBLE

        // When fluid is disabled, the controller is destroyed rather than just left hidden.
        if (Preferences2.prefs().isFluidEnabled()) {
            FluidController.start(binding.value.clickableSurfaceView, this)
        } else {
            binding.value.clickableSurfaceView.visibility = View.GONE
            FluidController.destroy()
        }

        updateParticleView()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.uiNavigateHome()
    }

    override fun onPause() {
        // The surface and controller are paused before super.onPause. Any exception from them is
        // swallowed so pausing continues.
        if (Preferences2.prefs().isFluidEnabled()) {
            try {
                binding.value.clickableSurfaceView.onPause()
                FluidController.pause(this, binding.value.clickableSurfaceView)
            } catch (ignored: Exception) {
            }
        }
        // The presenter is minimized only after onReady has run.
        if (contentReady) presenter?.uiMinimize()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        try {
            if (Preferences2.prefs().isFluidEnabled()) {
                binding.value.clickableSurfaceView.onResume()
                FluidController.resume(binding.value.clickableSurfaceView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!contentReady) return
        presenter?.uiClearSearch()
    }

    /**
     * The package: URI opens the overlay permission page for this app; the outcome returns through
     * overlayPermissionLauncher.
     */
    override fun requestOverlayPermission() {
        overlayPermissionLauncher.launch(Intent(
            ACTION_MANAGE_OVERLAY_PERMISSION,
            "package:${packageName}".toUri()
        ))
    }

    override fun finishAllActivities() {
        finishAffinity()
    }

    // Request media permissions
    override fun requestMediaPermission() {
        // From API 34, READ_MEDIA_VISUAL_USER_SELECTED is requested as well, so partial photo
        // access can count. API 33 asks for READ_MEDIA_IMAGES, and older versions ask for
        // READ_EXTERNAL_STORAGE.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                    )
                )
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                permissionLauncher.launch(arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
            }
            else -> {
                permissionLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
            }
        }
    }

    override fun updateVisualization(show: Boolean, isTemporary: Boolean, initPos: Boolean) {
        Logger.log("Show: $show, IsTemporary: $isTemporary, IsPrefsEnabled: ${Preferences2.prefs().isVisualizationEnabled()}")
        // When isTemporary is true, show must also be true. Otherwise show is ignored and only the
        // preference and the permission decide. Example: isTemporary false, show false, preference
        // on and permission granted gives a visible visualizer.
        val shouldShowVisualization = if (isTemporary) show && Preferences2.prefs().isVisualizationEnabled() && PermissionManager.isPermissionGranted() else Preferences2.prefs().isVisualizationEnabled() && PermissionManager.isPermissionGranted()
        // An existing fragment is always removed first, so repeated calls never stack two
        // visualizers in the container.
        removeVisualizationFragment()
        binding.value.flVisualization.visibility = if (shouldShowVisualization) View.VISIBLE else View.GONE

        if (shouldShowVisualization) {
            val id = binding.value.flVisualization.id
            val fm = supportFragmentManager
            VisualizerFragment.launcher.show(id, fm) {
                VisualizerFragment.launcher.show(binding.value.flVisualization.id, supportFragmentManager)
            }
        }
        if (initPos) {
            val layoutParams = binding.value.flVisualization.layoutParams as ConstraintLayout.LayoutParams
            // Vertical bias places the container between the top (0) and bottom (1) of its
            // ConstraintLayout, using the stored position.
            layoutParams.verticalBias = Preferences2.prefs().visualizationPosition()
            binding.value.flVisualization.layoutParams = layoutParams
        }
    }

    override fun setPresenter(iOps: UiController?) {
        presenter = iOps
    }

    override fun recreateScreen() {
        recreate()
    }

    override fun activity() = this

    override fun fragmentManager() = supportFragmentManager

    override fun isVisible(): Boolean {
        // True only when the activity is alive and not finishing, onReady has run, and the root
        // view is VISIBLE.
        return !isDestroyed && !isFinishing && contentReady && binding.value.root.visibility == View.VISIBLE
    }

    override fun finishScreen() {
        finish()
    }

    override fun startLoading() {
        // Posted to the main thread because it changes views.
        CoroutineRunner.runOnMain {
            updateParticleView()
            DotsConfigStore.INSTANCE.refreshConfig()
        }
    }

    override fun onReady() {
        Logger.trace()
        // Marks content ready, then pads contentLayout by both navigation and status bar insets.
        // This padding is needed because onCreate lets content draw behind the bars.
        contentReady = true

        val insetsConfig = object : (InsetsConfig) -> Unit {
            override fun invoke(applyInsetter: InsetsConfig) {
                applyInsetter.type(navigationBars = true) { padding() }
                applyInsetter.type(statusBars = true) { padding() }
            }
        }

        val insetsToApply = binding.value.contentLayout
        InsetsUtils.applyInsets<ConstraintLayout>(insetsToApply, insetsConfig)
    }
}
