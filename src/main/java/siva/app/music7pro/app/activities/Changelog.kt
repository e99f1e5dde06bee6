/*
 * Fetches a remote changelog text and shows it over an animated theme background. onCreate builds
 * the layout, wires the back and retry buttons, then calls loadChangelog. Each retry shows the
 * loading indicator and fetches again. A null or empty body leaves the indicator as it was and
 * reveals the retry button.
 */
package siva.app.music7pro.app.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import siva.app.music7pro.controls.base.BaseAct
import unnamed.AppSettings
import unnamed.ConnectivityUtil
import unnamed.CoroutineRunner
import unnamed.HttpFetcher
import unnamed.LoadingScreenBinding
import unnamed.StringRes
import unnamed.ThemeManager
import unnamed.WindowInsetsHelper

class Changelog : BaseAct() {

    private val binding by lazy { LoadingScreenBinding.inflate(layoutInflater) }

    override fun handleBackPress() {
        finish()
    }

    private fun loadChangelog() {
        // When offline, it returns without fetching, so the views keep their current state.
        if (ConnectivityUtil.instance.isOffline(appContext, true)) return
        // The first block performs the fetch, and the second receives its body, which may be null.
        CoroutineRunner.run({
            HttpFetcher.fetchBody("https://updates.example/releases/changelog.txt")
        }) { body ->
            val hasContent = !body.isNullOrEmpty()
            // The retry button stays visible until some changelog text arrives
            binding.retryButton.visibility = if (hasContent) View.GONE else View.VISIBLE
            // The indicator is hidden and the text replaced only on non-empty text.
            if (hasContent) {
                binding.loadingIndicator.visibility = View.GONE
                binding.messageText.text = body.orEmpty()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars, and transparent bars are set only when
        // edge-to-edge is enabled in settings.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        if (AppSettings.instance.isEdgeToEdgeEnabled) {
            WindowInsetsHelper.setTransparentStatusAndNav(window)
        }
        setContentView(binding.root)
        WindowInsetsHelper.applyInsets(binding.content)

        binding.errorState.titleText.text = getString(StringRes.title_changelog)
        binding.errorState.backButton.setOnClickListener { handleBackPress() }
        binding.errorState.titleText.setTheme(4)
        binding.errorState.backButton.setTheme(4)
        binding.retryButton.setOnClickListener {
            binding.loadingIndicator.visibility = View.VISIBLE
            loadChangelog()
        }

        val drawable = ThemeManager.get().backgroundDrawable()
        binding.root.background = drawable
        // The declared type of backgroundDrawable has start, so no cast is needed here.
        drawable.start()

        // The first fetch runs on create, and later ones come only from the retry button.
        loadChangelog()
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, Changelog::class.java))
        }
    }
}
