/*
 * Starts and stops a web player service and shows its state. Tapping the icon, or the title text,
 * which passes its tap on to the icon, stops the service if PlayerServiceConnection reports it
 * alive. Otherwise it shows a toast when offline, or shows a loading dialog and starts
 * ServiceWebPlayer. The service reports back through PlayerServiceConnection.setupCallback with
 * start or stop action strings; the callback moves to the main thread and calls updatePlayerUi,
 * which dismisses the dialog and switches the address, share button, icon and labels. onCreate
 * registers these listeners, copies a fixed set of bundled web assets into the texturesweb folder
 * under internal storage, and then draws the current state.
 */
package siva.app.music7pro.app.activities

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import java.io.File
import siva.app.music7pro.controls.base.BaseAct
import siva.nimmala.service.ServiceWebPlayer
import unnamed.ConnectivityUtil
import unnamed.CoroutineRunner
import unnamed.DrawableRes
import unnamed.DurationFormatter
import unnamed.ExtraInfoItemBinding
import unnamed.LoadingDialogController
import unnamed.Logger
import unnamed.PlayerServiceConnection
import unnamed.StringRes
import unnamed.ThemeManager
import unnamed.Toaster
import unnamed.WindowInsetsHelper

/**
 * Activity for the web player screen; open it with start() in the companion.
 */
class WebPlayer : BaseAct() {
    /** The binding.  */
    private val binding by lazy {
        ExtraInfoItemBinding.inflate(layoutInflater)
    }
    /**
     * Stays null until the first toggle tap creates it, and that instance is reused afterwards;
     * until then the ?. calls to show and dismiss do nothing.
     */
    private var dialog: LoadingDialogController? = null

    /** The location of the textures in the internal storage.  */
    private val texturesDir: String by lazy {
        // Built under filesDir and resolved lazily, on first use in prepareTextures, once the
        // activity has a context.
        filesDir.absolutePath + "/" + "texturesweb"
    }

    companion object WebPlayerLauncher {

        /**
         * Opens this screen with a plain explicit intent and no extras.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, WebPlayer::class.java))
        }
    }

    override fun handleBackPress() = finish()

    private fun handleShareClick(view: View) {
        // Shares PlayerServiceConnection.title as the message body; updatePlayerUi shows that same
        // value as the address, so the shared text matches what is on screen.
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"

            val address: String? = PlayerServiceConnection.title
            val subText = "Web Player - URL"

            putExtra(Intent.EXTRA_SUBJECT, subText)
            putExtra(Intent.EXTRA_TEXT, address)
        }

        // Always opens the system chooser, so the user picks the target app each time.
        startActivity(Intent.createChooser(
            shareIntent, "Share Via"
        ))
    }

    private fun handleBackClick(view: View) {
        handleBackPress()
    }

    /**
     * Passes the tap to the icon, so the title text and the icon both end up in handleToggleClick.
     */
    private fun handlePlayClick(view: View) {
        binding.icon.callOnClick()
    }

    private fun handleToggleClick(view: View) {
        if (dialog == null) {
            dialog = LoadingDialogController(
                baseContext,
                supportFragmentManager
            )
        }

        // attempt to update state
        try {
            // Keep-alive is checked first, so a running server can be stopped even without
            // connectivity; the connectivity check only guards starting.
            when {
                // the server is running, stop it
                PlayerServiceConnection.isKeepAlive -> ServiceWebPlayer.stopFromContext(this)
                // otherwise check if connected
                !ConnectivityUtil.isConnected(
                    baseContext
                ) -> Toaster.show(
                    appContext, getStringRes(StringRes.no_internet_connection)
                )

                else -> {
                    // The dialog is shown before the start request and stays up until the service
                    // callback runs updatePlayerUi, which dismisses it.
                    dialog?.show()
                    ServiceWebPlayer.startFromContext(this)
                }
            }
        } catch (e: Exception) {
            // A failure while starting or stopping is only logged; the UI keeps its previous state
            // and the dialog is not dismissed here.
            Logger.error(e)
        }
    }

    private fun handleAddressClick(view: View) {
        val openURL = Intent(Intent.ACTION_VIEW).apply {
            // Opens the displayed address with ACTION_VIEW, for example in a browser, using the
            // view's input text as the URI.
            data = Uri.parse(binding.tvWebPlayerAddress.inputText)
        }
        startActivity(openURL)
    }

    /**
     * Sets up the header, the click listeners and the web player state callback.
     */
    private fun setupListeners() {
        binding.includedItem.tvTitle.text = getStringRes(StringRes.web_player)
        binding.includedItem.tvTitle.setTextColor(Color.WHITE)
        binding.includedItem.ivBack.setTheme(4)

        binding.ivShare.setOnClickListener(View.OnClickListener { handleShareClick(it) })

        binding.includedItem.ivBack.setOnClickListener(View.OnClickListener {
            handleBackClick(it)
        })

        // The service can call back off the main thread, so view updates are posted through
        // runOnMain; any action other than the start or stop strings is ignored.
        PlayerServiceConnection.setupCallback = { action, title ->
            Logger.debug(action)
            CoroutineRunner.runOnMain {
                when (action) {
                    "siva.app.music7pro.WebPlayer.Start" -> {
                        updatePlayerUi(true, title)
                    }
                    "siva.app.music7pro.WebPlayer.Stop" -> {
                        updatePlayerUi(false, title)
                    }
                }
            }
        }

        // The title text forwards to the icon click so both share one toggle path.
        binding.titleText.setOnClickListener(View.OnClickListener { handlePlayClick(it) })

        // set the icon button click listener
        binding.icon.setOnClickListener(View.OnClickListener { handleToggleClick(it) })
    }

    private fun prepareTextures() {
        // This local shadows the lazy property of the same name, so the copies below go into the
        // resolved directory.
        val texturesDir = File(texturesDir)
        val cssDir = File(filesDir.absolutePath + "/" + "texturesweb/css")
        val imgDir = File(filesDir.absolutePath + "/" + "texturesweb/img")
        val jsDir = File(filesDir.absolutePath + "/" + "texturesweb/js")

        // mkdir creates one level only, so the parent folder has to be created before css, img and
        // js; the return values are not checked.
        if (!texturesDir.exists()) {
            texturesDir.mkdir()
        }
        if (!cssDir.exists()) {
            cssDir.mkdir()
        }
        if (!imgDir.exists()) {
            imgDir.mkdir()
        }
        if (!jsDir.exists()) {
            jsDir.mkdir()
        }

        // Each call copies one asset to the same relative path under texturesweb, so the folder on
        // disk mirrors the bundled asset folder.
        DurationFormatter.copyAsset(
            applicationContext,
            "texturesweb/index.html",
            File(texturesDir, "/index.html")
        )
        DurationFormatter.copyAsset(
            applicationContext,
            "texturesweb/favicon.ico",
            File(texturesDir, "/favicon.ico")
        )
        DurationFormatter.copyAsset(
            applicationContext,
            "texturesweb/css/app.css",
            File(cssDir, "/app.css")
        )
        DurationFormatter.copyAsset(
            applicationContext,
            "texturesweb/img/bandcamp.svg",
            File(imgDir, "/bandcamp.svg")
        )
        DurationFormatter.copyAsset(
            applicationContext,
            "texturesweb/img/list-play-hover.png",
            File(imgDir, "/list-play-hover.png")
        )
        DurationFormatter.copyAsset(
            applicationContext,
            "texturesweb/img/list-play-light.png",
            File(imgDir, "/list-play-light.png")
        )
        DurationFormatter.copyAsset(
            applicationContext,
            "texturesweb/img/logo.svg",
            File(imgDir, "/logo.svg")
        )
        DurationFormatter.copyAsset(
            applicationContext,
            "texturesweb/img/mute.svg",
            File(imgDir, "/mute.svg")
        )
        DurationFormatter.copyAsset(
            applicationContext,
            "texturesweb/img/next.svg",
            File(imgDir, "/next.svg")
        )
        DurationFormatter.copyAsset(
            applicationContext,
            "texturesweb/img/now-playing.svg",
            File(imgDir, "/now-playing.svg")
        )
        DurationFormatter.copyAsset(
            applicationContext,
            "texturesweb/img/pause.svg",
            File(imgDir, "/pause.svg")
        )
        DurationFormatter.copyAsset(
            applicationContext,
            "texturesweb/img/play.svg",
            File(imgDir, "/play.svg")
        )
        DurationFormatter.copyAsset(
            applicationContext,
            "texturesweb/img/prev.svg",
            File(imgDir, "/prev.svg")
        )
        DurationFormatter.copyAsset(
            applicationContext,
            "texturesweb/img/repeat-off.svg",
            File(imgDir, "/repeat-off.svg")
        )
        DurationFormatter.copyAsset(
            applicationContext,
            "texturesweb/img/repeat-on.svg",
            File(imgDir, "/repeat-on.svg")
        )
        DurationFormatter.copyAsset(
            applicationContext,
            "texturesweb/img/shuffle-off.svg",
            File(imgDir, "/shuffle-off.svg")
        )
        DurationFormatter.copyAsset(
            applicationContext,
            "texturesweb/img/shuffle-on.svg",
            File(imgDir, "/shuffle-on.svg")
        )
        DurationFormatter.copyAsset(
            applicationContext,
            "texturesweb/img/volume.svg",
            File(imgDir, "/volume.svg")
        )
        DurationFormatter.copyAsset(
            applicationContext,
            "texturesweb/js/amplitude.min.js",
            File(jsDir, "/amplitude.min.js")
        )
        DurationFormatter.copyAsset(
            applicationContext,
            "texturesweb/js/functions.js",
            File(jsDir, "/functions.js")
        )
    }

    /**
     * Update UI in response to state or URL change
     *
     * @param playing Whether to set the state to playing or stopped
     * @param url The web interface URL
     */
    private fun updatePlayerUi(playing: Boolean, url: String?) {
        // dismiss once we finish
        dialog?.dismiss()

        // update the footer text
        val footerStr = getStringRes(
            if (playing) StringRes.web_player_running else StringRes.web_player_stopped
        )
        // Footer switches between the running and stopped strings.
        binding.footerText.text = footerStr

        // we use the ip address of the server for this, hide if required
        val webPlayerAddress = binding.tvWebPlayerAddress
        // The address is only visible while running; when stopped it is GONE, so it takes no
        // space.
        webPlayerAddress.visibility = if (playing) View.VISIBLE else View.GONE

        // show the share button if playing
        val share = binding.ivShare
        // Sharing is offered only while the server is running.
        share.visibility = if (playing) View.VISIBLE else View.GONE
        // A null address becomes an empty string, so no stale text is left behind.
        binding.tvWebPlayerAddress.text = url ?: ""

        // change the drawable on the button
        binding.icon.setImageResource(
            if (playing) DrawableRes.ic_stop else DrawableRes.ic_play
        )

        // change button title
        binding.titleText.text = getStringRes(
            if (playing) StringRes.stop_server else StringRes.start_server
        )
    }

    /**
     * Order matters: the content view must be set before the insets and background, the callback
     * must be registered before the initial draw, and the assets are copied on every creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // for edge to edge
        WindowCompat.setDecorFitsSystemWindows(this.window, false)
        // allow rotation
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        // set up binding
        this.setContentView(binding.root)

        // insets
        WindowInsetsHelper.applyInsets(binding.clContent)
        // background
        binding.root.background = ThemeManager.getInstance().getBackgroundDrawable()

        // An animated background does not play until start() is called, so the drawable type is
        // checked first.
        val background: Any? = binding.root.background
        if (background is AnimationDrawable) {
            background.start()
        }

        // click listener for the address
        binding.tvWebPlayerAddress.setOnClickListener(View.OnClickListener { handleAddressClick(it) })

        setupListeners()
        prepareTextures()

        // get the current connection state and pass it through
        val currentActive = PlayerServiceConnection.isKeepAlive
        // Reads the state the service already holds, so reopening the screen shows a server that
        // is already running without waiting for a callback.
        val currentAddress = PlayerServiceConnection.title
        this.updatePlayerUi(currentActive, currentAddress)
    }
}
