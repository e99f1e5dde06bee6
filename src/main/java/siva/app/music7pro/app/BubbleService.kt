/*
 * Runs the floating player bubble as a service. The collapsed icon's position listener writes posX
 * and posY, and configExpandedBubble reads them as the expanded panel's start point, so the panel
 * opens where the icon was last reported. Tapping the icon expands the bubble, and tapping the
 * panel, either of its controls or pressing Back minimizes it.
 */
package siva.app.music7pro.app

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.KeyEvent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import siva.app.music7pro.app.activities.M7Player
import siva.app.music7pro.app.activities.PermissionManager
import siva.nimmala.floatingbubble.service.expandable.ExpandableBubbleService
import unnamed.BubbleBuilder
import unnamed.BubbleListener
import unnamed.CloseBehavior
import unnamed.ColorRes
import unnamed.DrawableRes
import unnamed.ExpandedBubbleBuilder
import unnamed.Logger
import unnamed.PlayerManager
import unnamed.Toaster
import unnamed.ViewFactory
import unnamed.BubbleScreenComposables.ScreenBubble
import unnamed.systemPxToDp

class BubbleService(): ExpandableBubbleService() {
	// Last reported bubble position in px, used to place the expanded view
	private var posX = 0f
	private var posY = 0f

	companion object ServiceStarter {
		/**
		 * Low-RAM devices get only a log line, and without overlay permission the user is sent to
		 * the permission request instead of the service being started.
		 */
		fun start(activity: Activity) {
			if (Toaster.isLowRamDevice(activity)) {
				Logger.log("No feature in low ram device")
			} else if (Settings.canDrawOverlays(activity)) {
				ContextCompat.startForegroundService(activity, Intent(activity, BubbleService::class.java))
			} else
				PermissionManager.requestPermission(activity, "DRAW_OVER_OTHER_APPS")
		}
	}

	/**
	 * Computed once, on first use from createBubble, when the service context already exists; a
	 * 2400 px tall display gives 1200, so the bubble starts at x 0 and mid-height.
	 */
	private val halfScreenHeight: Int by lazy {
		baseContext.resources.displayMetrics.heightPixels / 2
	}

	override fun createBubble(): BubbleBuilder {

		val builder = BubbleBuilder(this)
			.setView(null)
			.enableAnimation(true)
		val bubbleView = ViewFactory.createSizedDrawableView(
			this,
			DrawableRes.bubbleIcon,
			40,
			40
		).apply {
			setOnClickListener { expand() }
		}
		val bubble = builder
			.bubbleView(bubbleView)
			.closeBubbleView(
				ViewFactory.createDrawableView(
					this,
					ColorRes.BUBBLE_BG_COLOR_OLD
				)
			)
			.closeBehavior(CloseBehavior.DYNAMIC_CLOSE_BUBBLE)
			.addListener(object : BubbleListener {
				override fun onPositionChanged(x: Float, y: Float) {
					Logger.log("x px: $x, y px: $y")
					posY = y
					posX = x
				}
			})

			.startLocation(0, halfScreenHeight) // initial position on screen

		return bubble
	}

	override fun configExpandedBubble(): ExpandedBubbleBuilder {

		Logger.log("x px: $posX, y px: $posY")
		// Before any position report the stored coordinates are still 0, so the panel opens at the
		// origin; the px values are converted to dp here.
		return ExpandedBubbleBuilder(this)
			.startLocation(
				posX.toInt().systemPxToDp(), // expand screen location
				posY.toInt().systemPxToDp()
			)
			.draggable(true)
			.content {
				val playerConstrains = PlayerManager.currentPlayer()
				// With no current player the null chain compares null with 3 and yields false;
				// collectAsState makes the panel recompose when the state changes.
				val isPlaying: Boolean = (playerConstrains?.getPlaybackState()?.collectAsState()?.value == 3)

				Box(
					modifier = Modifier
						.fillMaxSize()
						.clickable { minimize() },
					contentAlignment = Alignment.Center,
				) {
					// Opening the player from a service context requires FLAG_ACTIVITY_NEW_TASK,
					// which is why the intent adds it.
					ScreenBubble(
						isPlaying = isPlaying,
						onPlayClick = { minimize() },
						onIconOrTitleClick = {
							minimize()
							val intent = Intent(this@BubbleService, M7Player::class.java)
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
							startActivity(intent)
						})
				}
			}
			.onDispatchKeyEvent { event ->
				if (event.keyCode == KeyEvent.KEYCODE_BACK) minimize()
				// Null is returned for every key, after Back has minimized the panel.
				null
			}
	}

	override fun onCreate() {
		super.onCreate()
		minimize()
	}
}
