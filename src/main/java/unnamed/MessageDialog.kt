/*
 * Builds a full-screen, title-less dialog with a title, a message and up to three buttons, set up
 * through chained setters that each return the same dialog. All buttons start hidden.
 * setPositiveButton and setNegativeButton reveal their button and route its clicks through a
 * handler that dismisses and then calls the caller's listener. The shared blocked flag is read on
 * every click and stops any button from dismissing while it is set.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager

@SuppressLint("SetTextI18n")
@Suppress("MemberVisibilityCanBePrivate", "CanBeParameter", "unused", "SameParameterValue", "UNUSED_PARAMETER", "LocalVariableName")
class MessageDialog(val activity: Activity) : Dialog(activity) {

	/**
	 * Inflated once at construction; its root becomes the dialog content in init.
	 */
	private val binding: DialogMessageBinding = DialogMessageBinding.inflate(LayoutInflater.from(context))

	private var blocked: Boolean = false

	init {

		try {
			// Must run before setContentView below. Any exception it throws is swallowed so
			// construction goes on.
			requestWindowFeature(Window.FEATURE_NO_TITLE)
		} catch (e: Exception) {
		}

		setContentView(binding.root)

		setCanceledOnTouchOutside(false)
		// Default listeners only dismiss; the positive and negative setters replace theirs, while
		// the neutral button keeps this one.
		binding.btnPositive.setOnClickListener { onFirstButtonClick(it) }
		binding.btnNeutral.setOnClickListener { onSecondButtonClick(it) }
		binding.btnNegative.setOnClickListener { onThirdButtonClick(it) }

		// Buttons stay hidden until a setter reveals them, and show() relies on this all-hidden
		// starting state.
		binding.btnPositive.visibility = View.GONE
		binding.btnNeutral.visibility = View.GONE
		binding.btnNegative.visibility = View.GONE

		window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
		// Attributes are changed on this object and then assigned back to the window, which
		// applies them.
		val laos = window?.attributes
		laos?.height = WindowManager.LayoutParams.MATCH_PARENT
		laos?.width = WindowManager.LayoutParams.MATCH_PARENT

		laos?.dimAmount = (0.7f)

		window?.attributes = laos

	}


	/**
	 * While blocked, a click leaves the dialog open.
	 */
	private fun onFirstButtonClick(view: View) {
		if (blocked) return
		dismiss()
	}

	private fun onSecondButtonClick(view: View) {
		if (blocked) return
		dismiss()
	}

	private fun onThirdButtonClick(view: View) {
		if (blocked) return
		dismiss()
	}

	// The listener runs even while the dialog is blocked from dismissing.
	private fun onPositiveClick(onClickListener: View.OnClickListener?, view: View) {
		// Dismissal happens before the caller's listener runs.
		if (!blocked) dismiss()
		onClickListener?.onClick(view)
	}

	private fun onNegativeClick(onClickListener: View.OnClickListener?, view: View) {
		if (!blocked) dismiss()
		onClickListener?.onClick(view)
	}


	/**
	 * A null value keeps the layout's text, and a null listener still dismisses. Each call
	 * replaces the previous listener.
	 */
	fun setPositiveButton(value: String? = null, onClickListener: View.OnClickListener? = null): MessageDialog {

		try {
			if (value != null)
				binding.btnPositive?.text = value
		} catch (e: Exception) {
			Logger.logException(e)
		}

		try {
			binding.btnPositive?.setOnClickListener { onPositiveClick(onClickListener, it) }
		} catch (e: Exception) {
			Logger.logException(e)
		}

		try {
			binding.btnPositive?.visibility = View.VISIBLE
		} catch (e: Exception) {
			Logger.logException(e)
		}

		return this

	}

	fun setNegativeButton(value: String? = null, onClickListener: View.OnClickListener? = null): MessageDialog {

		try {
			if (value != null)
				binding.btnNegative.text = value
		} catch (e: Exception) {
			Logger.logException(e)
		}

		try {
			binding.btnNegative.setOnClickListener { onNegativeClick(onClickListener, it) }
		} catch (e: Exception) {
			Logger.logException(e)
		}

		try {
			binding.btnNegative.visibility = View.VISIBLE
		} catch (e: Exception) {
			Logger.logException(e)
		}

		return this

	}


	/**
	 * Read at click time, so it can be changed after show().
	 */
	fun setBlocked(value: Boolean): MessageDialog {
		blocked = value
		return this
	}

	fun setContent(title: String? = null, message: String? = null): MessageDialog {

		try {
			// A view hidden here stays hidden on later calls, because the non-blank branch only
			// sets text.
			if (title.isNullOrBlank()) binding.tvTitle.visibility = View.GONE
			else binding.tvTitle.text = title

			if (message.isNullOrBlank()) binding.tvMSG.visibility = View.GONE
			else binding.tvMSG.text = message
		} catch (e: Exception) {
			Logger.logException(e)
		}

		return this

	}

	override fun show() {

		try {

			// Without any button shown, fall back to the neutral one.
			try {
				// For example, if only setContent was called, all three are GONE, so the neutral
				// button appears and dismisses on click.
				if (binding.btnNeutral.visibility==View.GONE&&binding.btnPositive.visibility==View.GONE&&binding.btnNegative.visibility==View.GONE)
					binding.btnNeutral.visibility = View.VISIBLE
			} catch (e: Exception) {
				Logger.logException(e)
			}

			// The dialog is not shown for a finishing activity; any exception from showing is only
			// printed.
			if (!activity.isFinishing) {
				super.show()
			}

		} catch (e: Exception) {
			e.printStackTrace()
		}

	}

}
