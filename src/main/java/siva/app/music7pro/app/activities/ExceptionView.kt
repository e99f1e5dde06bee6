/*
 * Displays an exception log passed in with the EXCEPTION_VIEW action and offers to mail it.
 * onCreate fills the title and log from the intent extras and then shows a share prompt. Both that
 * prompt and the send button lead to sendExceptionLog, which wraps the log in a mailto intent and
 * opens an app chooser. Close and back both finish only this activity.
 */
package siva.app.music7pro.app.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import siva.app.music7pro.controls.base.BaseAct
import unnamed.CrashViewBinding
import unnamed.Logger
import unnamed.MessageDialog
import unnamed.StringRes

class ExceptionView : BaseAct() {

    private val binding by lazy { CrashViewBinding.inflate(layoutInflater) }

    private var exceptionLog: String? = ""

    override fun handleBackPress() {
        finish()
    }

    private fun onCloseClicked(v: View) {
        handleBackPress()
    }

    private fun onSendClicked(v: View) {
        sendExceptionLog()
    }

    private fun onSendFromMenuClicked(v: View) {
        sendExceptionLog()
    }

    private fun sendExceptionLog() {
        try {
            val to = "support@mail.example"
            val subject = "Music 7 Pro  Crash Log"
            // For a one-line log, trimIndent yields the log plus three trailing empty lines; a
            // null exceptionLog appears as the text null.
            val message = "\n     $exceptionLog\n     \n     \n     \n     ".trimIndent()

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
        } catch (ex: Exception) {
            Logger.logException(ex)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.btnClose.setOnClickListener { v: View -> onCloseClicked(v) }

        // Both the action and a LOG_EXTRA key are required. Otherwise the layout's own texts stay
        // and exceptionLog stays empty, so a send mails a body with no log text.
        if (intent.getStringExtra("Action") == "EXCEPTION_VIEW" && intent.hasExtra("LOG_EXTRA")) {
            binding.tvTitle.text = intent.getStringExtra("LOG_TITLE")
            exceptionLog = intent.getStringExtra("LOG_EXTRA")
            binding.tvLog.text = exceptionLog
        }

        // The prompt appears on every onCreate, including when a configuration change recreates
        // the activity.
        MessageDialog(this)
            .setContent(
                "Exception Log",
                "We have found Exception in app.\nPlease share logs to developer."
            ).setPositiveButton(
                getString(StringRes.share)
            ) { v: View -> onSendClicked(v) }
            .setNegativeButton(getString(StringRes.cancel), null)
            .show()

        binding.btnSend.setOnClickListener({ v: View -> onSendFromMenuClicked(v) })
    }
}
