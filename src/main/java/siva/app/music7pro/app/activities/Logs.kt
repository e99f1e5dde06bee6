/*
 * Shows the logged lines in a searchable list. Every change to the search field calls filterLogs,
 * which rebuilds the adapter from the lines that contain the typed text. Tapping a row opens its
 * full text in a dialog. The clear button empties the logger's list and refreshes the list with a
 * toast, and the email button hands all lines to an email app through a chooser. The window draws
 * edge to edge, with the theme's background drawable started behind the content.
 */
package siva.app.music7pro.app.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import siva.app.music7pro.controls.base.BaseAct
import unnamed.AppSettings
import unnamed.CarouselAdapter
import unnamed.DrawableRes
import unnamed.LogsBinding
import unnamed.Logger
import unnamed.MessageDialog
import unnamed.StringRes
import unnamed.ThemeManager
import unnamed.Toaster
import unnamed.TxtPairBinding
import unnamed.WindowInsetsHelper
import unnamed.showKeyboard

class Logs : BaseAct() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, Logs::class.java))
        }
    }

    val binding by lazy { LogsBinding.inflate(layoutInflater) }

    @Suppress("unused", "UNUSED_PARAMETER")
    private fun onBackClicked(view: View) {
        handleBackPress()
    }

    @Suppress("unused", "UNUSED_PARAMETER")
    private fun onClearClicked(view: View) {
        // Empties the collection returned by Logger.getLogs(), then rebuilds the list with no
        // filter.
        Logger.getLogs().clear()
        filterLogs()
    }

    @Suppress("unused", "UNUSED_PARAMETER")
    private fun onEmailClicked(view: View) {
        sendLogsByEmail()
    }

    @Suppress("unused", "UNUSED_PARAMETER")
    private fun onClearAndNotifyClicked(view: View) {
        Logger.getLogs().clear()
        filterLogs()
        Toaster.show(appContext, "Logs cleared")
    }

    @Suppress("unused")
    override fun handleBackPress() {
        finish()
    }

    /**
     * Matching is a case-sensitive substring search. The default empty input matches every line,
     * since any string contains the empty string. The result is a snapshot, so lines logged later
     * appear only on the next call.
     */
    fun filterLogs(input: String = "") {
        val filteredLogs = Logger.getLogs().filter {
            it.contains(input)
        }

        // A new layout manager and adapter are set on each call, replacing the previous ones.
        binding.rvLogs.layoutManager = LinearLayoutManager(baseContext)

        binding.rvLogs.adapter = CarouselAdapter(object : CarouselAdapter.Callbacks<TxtPairBinding> {

            override fun getItemCount(): Int {
                return filteredLogs.size
            }

            override fun bindItem(binding: TxtPairBinding, position: Int) {
                bindText(binding, position)
            }

            private fun bindText(binding: TxtPairBinding, position: Int) {
                binding.secondaryText.text = filteredLogs[position]
            }

            // The click listener is attached when a holder is bound, and the row's position is
            // read only when it is tapped.
            override fun bindViewHolder(binding: TxtPairBinding, holder: RecyclerView.ViewHolder, position: Int) {
                bindClick(binding, holder, position)
            }

            private fun bindClick(
                binding: TxtPairBinding,
                holder: RecyclerView.ViewHolder,
                position: Int
            ) {
                binding.root.setOnClickListener { view ->
                    onItemClick(holder, this@Logs, filteredLogs, view)
                }
            }

            @Suppress("unused")
            private fun onItemClick(
                holder: RecyclerView.ViewHolder,
                logs: Logs,
                filteredLogs: List<String>,
                view: View
            ) {
                // Reads the position at click time rather than using the bound position. It is
                // negative (NO_POSITION) when the holder is no longer tied to an item, and in that
                // case the tap is ignored.
                val pos = holder.absoluteAdapterPosition
                if (pos < 0) return
                MessageDialog(logs)
                    .setContent(null, filteredLogs[pos])
                    .show()
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TxtPairBinding {
                return TxtPairBinding.inflate(
                    LayoutInflater.from(baseContext),
                    parent,
                    false
                )
            }
        })

        val divider = DividerItemDecoration(
            baseContext,
            DividerItemDecoration.VERTICAL
        )

        // getDrawable can return null; the decoration then keeps its default divider drawable.
        ContextCompat.getDrawable(baseContext, DrawableRes.divider)?.let { drawable ->
            divider.setDrawable(drawable)
        }

        // The list is rebuilt on every search change; add the divider only once
        if (binding.rvLogs.itemDecorationCount == 0) {
            binding.rvLogs.addItemDecoration(divider)
        }
    }

    fun sendLogsByEmail() {
        try {
            // ACTION_SENDTO with a bare mailto: URI limits the targets to email apps, and the
            // extras supply the recipient, subject and body.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                putExtra(Intent.EXTRA_SUBJECT, "Music 7 Pro App Logs")
                putExtra(
                    Intent.EXTRA_TEXT,
                    ("\n     " + Logger.getLogs() + "\n     \n     \n     \n     ").trimIndent()
                )
            }
            startActivity(Intent.createChooser(intent, "Select Email App"))
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content is laid out behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        if(AppSettings.instance().isEdgeToEdge)
            WindowInsetsHelper.setTransparentStatusAndNav(window)

        setContentView(binding.root)

        WindowInsetsHelper.applyInsets(binding.clContent)

        binding.toolbar.titleText.text = getString(StringRes.logsTitle)

        binding.toolbar.backButton.setOnClickListener(this::onBackClicked)

        val background = ThemeManager.instance().backgroundDrawable()
        binding.root.background = background
        background.start()


        binding.btnClear.setOnClickListener(this::onClearClicked)

        val edtInput = binding.etSearch
        // Refilters on every keystroke, so the adapter is rebuilt once per text change.
        edtInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                filterLogs(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.btnEmail.setOnClickListener(this::onEmailClicked)
        // This clear action also shows a toast confirming that the logs were cleared.
        binding.btnClear.setOnClickListener(this::onClearAndNotifyClicked)

        edtInput.showKeyboard()

        // Fills the list with every log line before any search text is typed.
        filterLogs()
    }

}
