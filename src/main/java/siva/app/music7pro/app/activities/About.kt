/*
 * Shows the About screen. It lays the content out edge to edge with insets applied, then fills in
 * the title, version label and developer avatar. It also starts the theme's background animation
 * and wires each button to another screen, an external page via ACTION_VIEW, or the share helper.
 * Back, from the toolbar or the system, goes to M7Player.
 */
package siva.app.music7pro.app.activities

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import androidx.core.view.WindowCompat
import siva.app.music7pro.controls.base.BaseAct
import unnamed.AboutBinding
import unnamed.AppSettings
import unnamed.DrawableRes
import unnamed.FullScreenDialog
import unnamed.ImageLoadRequest
import unnamed.ImageLoaders
import unnamed.MusicUtils
import unnamed.StringRes
import unnamed.ThemeManager
import unnamed.WindowInsetsHelper

class About : BaseAct() {
	companion object Starter {
		fun start(activity: Activity) {
			activity.startActivity(Intent(activity, About::class.java))
		}
	}

	private val binding by lazy { AboutBinding.inflate(layoutInflater) }

	override fun handleBackPress() = M7Player.start(this)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Content draws behind the system bars, and the insets applied to clContent below keep it
		// clear of them; the setting only decides whether the bars turn transparent.
		WindowCompat.setDecorFitsSystemWindows(window, false)
		if (AppSettings.get().isEdgeToEdge()) {
			WindowInsetsHelper.setTransparentStatusAndNav(window)
		}
		setContentView(binding.root)
		binding.clContent.apply {
			WindowInsetsHelper.applyInsets(this)
		}
		binding.toolbar.txtTitle.text = getString(StringRes.about)
		binding.toolbar.btnBack.setOnClickListener { handleBackPress() }
		binding.apply {
			toolbar.txtTitle.setTheme(4)
			toolbar.btnBack.setTheme(4)
			txtVersion.text = String.format("v%s", "2.4.1")

			ivDeveloper.apply {
				val imageLoader = ImageLoaders.get(context)
				// The image is fetched through the loader's queue, with avatarPlaceholder set as
				// its default.
				val request = ImageLoadRequest.Builder(context)
					.staticUrl("https://avatars.githubusercontent.com/u/0000000")
					.target(this)
				request.defaultImageRes(DrawableRes.avatarPlaceholder)
				imageLoader.enqueue(request.build())
			}

			// Only an AnimationDrawable background is started; the safe cast leaves any other
			// drawable as it is.
			root.background = ThemeManager.current().backgroundDrawable()
			(root.background as? AnimationDrawable)?.start()

			ivDeveloper.setOnClickListener {
				// The full-screen dialog takes its view from AvatarDialogListener, which shows the
				// same avatar in a zoomable view.
				FullScreenDialog.newInstance(
					AvatarDialogListener(this@About),
					false,
					false
				).show(
					supportFragmentManager, ""
				)
			}

			btnDonate.setOnClickListener { Donate.start(this@About) }
			btnChangelog.setOnClickListener { Changelog.start(this@About) }
			btnShare.setOnClickListener { MusicUtils.shareApp(this@About) }
			btnMoreApps.setOnClickListener {
				startActivity(
					Intent(
						Intent.ACTION_VIEW, Uri.parse(
							"https://play.google.com/store/apps/dev?id=0000000000000000000"
						)
					)
				)
			}
			btnIssues.setOnClickListener {
				startActivity(
					Intent(
						Intent.ACTION_VIEW, Uri.parse(
							"https://github.com/example-user/example-app/issues"
						)
					)
				)
			}
			btnFeedback.setOnClickListener { startActivity(Intent(this@About, Feedback::class.java)) }

			// Long click on the version label opens the logs screen
			txtVersion.setOnLongClickListener {
				Logs.start(this@About)
				// Returning false reports the long press as not consumed.
				false
			}

			btnPrivacyPolicy.setOnClickListener {
				startActivity(
					Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://docs.example/privacy_policy.html")
					)
				)
			}
		}
	}
}
