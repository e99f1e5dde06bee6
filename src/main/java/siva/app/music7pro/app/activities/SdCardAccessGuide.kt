/*
 * Shows a guide screen for SD card access, built from a lazily inflated view binding, with a
 * themed animated background. The confirm button returns RESULT_OK to the caller and closes the
 * screen. Back only finishes, so the caller gets the default cancelled result.
 */
package siva.app.music7pro.app.activities

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import androidx.core.view.WindowCompat
import siva.app.music7pro.controls.base.BaseAct
import unnamed.AppSettings
import unnamed.SdCardAccessGuideBinding
import unnamed.StringRes
import unnamed.ThemeManager
import unnamed.WindowInsetsHelper

class SdCardAccessGuide :
    BaseAct() {

    /**
     * The binding is lazy so layoutInflater is first used inside onCreate, after super.onCreate,
     * when setContentView needs the root.
     */
    private val binding: SdCardAccessGuideBinding by lazy {
        SdCardAccessGuideBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(
            window, false
        )
        if (AppSettings.getInstance().isFullScreen()) {
            WindowInsetsHelper.hideSystemBars(window)
        }
        //Content
        setContentView(
            binding.root
        )
        // WindowInsets
        binding.clContent
            .let {
                // Insets are applied to the content container because the decor no longer fits the
                // system windows.
                WindowInsetsHelper.applyInsets(
                    it
                )
            }
        // TextView
        binding.header.tvTitle.text =
            getString(
                StringRes.sdCardGuideTitle
            )
        binding.header.btnBack.setOnClickListener {
            handleBackPress()
        }
        // Background Anim
        val drawable: AnimationDrawable = ThemeManager.getInstance().getBackgroundAnimation()
        binding.root.background = drawable
        // The animation starts only after the drawable is set as the background.
        drawable.start()
        binding.btnConfirm
            .setOnClickListener {
                setResult(RESULT_OK)
                this@SdCardAccessGuide.finish()
            }
    }

    override fun handleBackPress() {
        finish()
    }

    companion object
}
