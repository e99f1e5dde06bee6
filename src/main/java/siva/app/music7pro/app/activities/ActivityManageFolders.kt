/*
 * Shows a folder-management screen: a themed header with a title and a back button sits above a
 * Compose area that renders FoldersScreen from a ManageFoldersViewModel. Both the header button
 * and the system back path go through handleBackPress.
 */
package siva.app.music7pro.app.activities

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import androidx.activity.viewModels
import siva.app.music7pro.controls.base.BaseAct
import unnamed.ComposeViewBinding
import unnamed.FoldersScreen
import unnamed.ManageFoldersViewModel
import unnamed.StringRes
import unnamed.ThemeManager

class ActivityManageFolders : BaseAct() {

    /**
     * Inflated unattached and only when first used in onCreate; setContentView is what attaches
     * its root.
     */
    private val binding by lazy { ComposeViewBinding.inflateUnattached(layoutInflater) }

    private val viewModel by viewModels<ManageFoldersViewModel>()

    /**
     * Starts M7Player before finishing, where the other screens here only finish.
     */
    override fun handleBackPress() {
        M7Player.Companion.start(this)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The theme background is set after setContentView. It is started only when it is an
        // AnimationDrawable; otherwise the cast yields null and nothing runs.
        binding.root.background = ThemeManager.get().backgroundDrawable()
        (binding.root.background as? AnimationDrawable)?.start()

        binding.contentBinding.title.setTheme(4)
        binding.contentBinding.backButton.setTheme(4)
        binding.contentBinding.title.text = getStringRes(StringRes.title_manage_folders)
        binding.contentBinding.backButton.setOnClickListener { handleBackPress() }
        binding.composeView.setContent {
            FoldersScreen(viewModel)
        }
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ActivityManageFolders::class.java))
        }
    }
}
