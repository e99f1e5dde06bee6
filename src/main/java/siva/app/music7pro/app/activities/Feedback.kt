/*
 * Collects a name and a message from the user and hands them to an email app. onSubmitClicked
 * checks the two fields in order, stops at the first one that fails and shows its error. It then
 * builds a subject from a string resource plus selectedType and a formatted body, and opens a
 * chooser for a mailto intent. onCreate sets up edge-to-edge drawing, orientation and the toolbar.
 */
package siva.app.music7pro.app.activities

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import siva.app.music7pro.controls.base.BaseAct
import unnamed.FeedbackBinding
import unnamed.StringRes
import unnamed.WindowInsetsHelper
import unnamed.Preferences2

class Feedback : BaseAct() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, Feedback::class.java))
        }
    }

    private val binding by lazy { FeedbackBinding.inflate(layoutInflater) }
    private val options = arrayOf("None", "Issue", "Crash", "Suggestion")

    private var selectedType: String = options.first()

    private fun onCloseClicked(v: View) {
        handleBackPress()
    }

    override fun handleBackPress() {
        finish()
    }

    private fun onSubmitClicked(v: View) {
        // The name is checked by raw length, so spaces alone pass, while the message must be
        // non-blank after trim.
        val nameLen = binding.etName.getInputText().length
        if (nameLen == 0) {
            binding.tilName.error = "Enter Name"
            return
        }
        // Each error is cleared once its field passes, so an old error disappears on the next
        // submit.
        binding.tilName.error = null
        if (binding.etMessage.getInputText().trim().isEmpty()) {
            binding.tilMessage.error = "Enter Message"
            return
        }
        binding.tilMessage.error = null
        val to = "support@mail.example"
        val subject =
            "${getString(StringRes.emailSubject)} - $selectedType"
        // After trimIndent, name X and message Hi give: Name, tab, colon, tab, X; an empty line;
        // Message, tab, colon; another empty line; then Hi.
        val message = ("\n                Name\t:\t${binding.etName.getInputText()}" +
                "\n                \n                Message\t:\n                \n                " +
                "${binding.etMessage.getInputText()}\n                ").trimIndent()

        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, message)
        }

        startActivity(
            Intent.createChooser(
                emailIntent,
                "Select Email App"
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Clears any fixed orientation so the system picks it, rotation included.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        if (Preferences2.instance().isEdgeToEdge()) {
            WindowInsetsHelper.setTransparentStatusAndNav(window)
        }
        setContentView(binding.root)

        binding.toolbar.btnBack.setOnClickListener { v: View ->
            onCloseClicked(
                v
            )
        }
        binding.toolbar.tvTitle.text =
            getString(StringRes.feedback)

        binding.toolbar.tvTitle.setTheme(4)

        binding.btnSubmit.setOnClickListener { v: View ->
            onSubmitClicked(
                v
            )
        }
    }
}
