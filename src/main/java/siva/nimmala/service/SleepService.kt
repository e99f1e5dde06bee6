package siva.nimmala.service

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import java.util.Calendar
import java.util.Date
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import org.koin.android.ext.android.inject
import unnamed.AppUtils
import unnamed.CoroutineRunner
import unnamed.DrawableRes
import unnamed.Logger
import unnamed.NotificationHelper
import unnamed.PlayAtRepository
import unnamed.PlayerServiceConnection
import unnamed.StringRes
import unnamed.formatTimeDifference
import unnamed.parseDate

/**
 * A [Service] for managing sleep functionalities within the music7pro app.
 *
 * The service can handle different sleep-related actions such as starting a countdown,
 * tracking the time, resetting the sleep timer, and broadcasting the sleep status or remaining time.
 *
 * @constructor Creates an instance of [SleepService].
 */
class SleepService: Service() {

	/**
	 * Keeps the sleep-enabled flag in step with START and the stop paths.
	 */
	private val repository by inject<PlayAtRepository>()

	//holds the time remaining formatted as "h:m:s" e.g. "4:12:59"
	private var remainingText = ""

	/**
	 * Null until START brings in a date that parses; tick then yields an empty text and stops at
	 * once.
	 */
	private var stopTime: Date? = null
	private var tickJob: Job? = null
	private var countdownJob: Job? = null

	/**
	 * Rebuilt every second so the text follows remainingText; Stop goes back to this service as
	 * STOP_FOREGROUND.
	 */
	private fun buildNotification(): Notification {
		val contentTitle = resources.getString(StringRes.sleep)
		val contentText = remainingText
		val intent = NotificationHelper.activityPendingIntent(this, Intent(this, PlayerServiceConnection.sleepActivityClass))
		val iconId = DrawableRes.alarm_1
		val actions = arrayOf(resources.run {
			val title = getString(StringRes.stop)
			NotificationCompat.Action(DrawableRes.x_mark, title, NotificationHelper.servicePendingIntent(
				this@SleepService,
				Intent(this@SleepService, SleepService::class.java).apply {
					putExtra("ACTION", "siva.app.music7pro.Sleep.STOP_FOREGROUND")
				}
			))
		})
		return NotificationHelper.buildNotification(
			this, contentTitle, contentText, intent, channelId = "Sleep_Notification", smallIcon = iconId, actions = actions
		)
	}

	private fun stopTimerAndForeground() {
		Logger.logMethod()
		tickJob?.cancel()
		stopForeground(STOP_FOREGROUND_REMOVE)
	}

	private fun startTicking() {
		Logger.logMethod()

		// Below Q startForeground takes no service type, so the notification is posted without
		// one.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
			startForeground(7779, buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
		else
			startForeground(7779, buildNotification())

		// This ticker refreshes the notification only; the countdown itself runs in countdownJob,
		// so pausing halts the countdown while the notification keeps showing the last text.
		tickJob = AppUtils.repeatWithDelay(1.seconds) {
			postNotification()
		}
	}

	private fun cancelCountdown(sendStatus:Boolean = true) {
		countdownJob?.cancel()
		countdownJob = null
		if(sendStatus) sendStatusBroadcast()
	}

	override fun onBind(intent:Intent?): IBinder? {
		Logger.logMethod()
		return null
	}

	override fun onCreate() {
		super.onCreate()
		Logger.logMethod()
		NotificationHelper.createChannel(this, "Sleep_Notification", "Sleep", NotificationManager.IMPORTANCE_DEFAULT)
		startTicking()
	}

	override fun onDestroy() {
		Logger.logMethod()
		stopTimerAndForeground()
		super.onDestroy()
	}

	private fun postNotification() {
		NotificationHelper.notify(this, 7779, buildNotification())
	}

	override fun onStartCommand(intent:Intent?, flags:Int, startId:Int):Int {
		val action = intent?.getStringExtra("ACTION")
		Logger.log(action)
		when(action) {
			"siva.app.music7pro.Sleep.START" -> {
				// A missing date becomes an empty string, parsing fails, and the first tick ends
				// sleep at once.
				startCountdown(intent.getStringExtra("DATE_TIME") ?: "")

			}
			"siva.app.music7pro.Sleep.PAUSE" -> {
				cancelCountdown()
			}
			"siva.app.music7pro.Sleep.RESET" -> {
				resetSleep()
			}
			"siva.app.music7pro.Sleep.GET_STATUS" -> {
				sendStatusBroadcast()
			}
			"siva.app.music7pro.Sleep.STOP_FOREGROUND" -> {
				stopAll()
			}
			else -> { }
		}
		// START_STICKY can recreate the service with a null intent; that case falls to else and
		// only restarts the ticker from onCreate.
		return START_STICKY
	}

	private fun stopAll() {
		countdownJob?.cancel()
		countdownJob = null
		remainingText = ""
		// Runs apart from the service, so the stored flag may change after the service has
		// stopped.
		CoroutineRunner.launch { repository.setSleepEnabled(false) }
		tickJob?.cancel()
		tickJob = null
		NotificationHelper.cancel(this, 7779)
		stopForeground(STOP_FOREGROUND_REMOVE)
	}

	private fun resetSleep() {
		// The status goes out before stopAll clears remainingText, so listeners get the last
		// remaining time.
		sendStatusBroadcast()
		stopAll()
	}

	private fun sendStatusBroadcast(reached:Boolean = false) {
		Logger.log("Status: $remainingText, $reached")
		sendBroadcast(Intent().apply {
			action = "siva.app.music7pro.Sleep.STATUS"
			putExtra("DATE_TIME", remainingText)
			putExtra("siva.app.music7pro.Sleep.STOP_TIME_REACHED", reached)
		})
	}

	private fun tick() {
		val intent = Intent()
		remainingText = stopTime?.let { Calendar.getInstance().time.formatTimeDifference(it) } ?: ""
		// Ends at exactly zero, e.g. "0:0:0", or once the difference turns negative, which covers
		// a missed second or a stop time already past.
		if(remainingText.isNotEmpty() && remainingText != "0:0:0" && remainingText.contains("-") != true) {
			intent.action = "siva.app.music7pro.Sleep.TICK"
			intent.putExtra("DATE_TIME", remainingText)
			sendBroadcast(intent)
		} else {
			// Update the UI
			sendStatusBroadcast(true)
			stopAll()
			// Reaching the stop time pauses playback; the status goes out first so the UI shows
			// the timer as reached.
			PlayerService.sendAction(this, "siva.app.music7pro.pause")
		}
	}

	//When we receive a message to "start", this function does the start timing work.
	private fun startCountdown(dateTime: String) {
		CoroutineRunner.launch { repository.setSleepEnabled(true) }

		//dateTime format: "20/12/2023 5:22 PM"

		stopTime = parseDate(dateTime, "dd/MM/yyyy h:mm a")
		// Computed now so the first status broadcast carries a value without waiting one second
		// for tick.
		remainingText = stopTime?.let { Calendar.getInstance().time.formatTimeDifference(it) } ?: ""

		// Update the UI
		sendStatusBroadcast()

		// After RESET or STOP_FOREGROUND the service lives on without its ticker.
		if(tickJob == null) startTicking()
		// Cancelled first so a second START does not leave two countdowns ticking.
		countdownJob?.cancel()
		countdownJob = AppUtils.repeatWithDelay(1.seconds) {
			tick()
		}
	}

	companion object {
		fun requestStatus(context:Context) {
			runCatching {
				// Starting the service rebuilds its notification and ticker in onCreate if it was
				// not running.
				context.startForegroundService(Intent(context, SleepService::class.java).apply {
					putExtra("ACTION", "siva.app.music7pro.Sleep.GET_STATUS")
				})
			}
		}

		fun startCountdownFromContext(context:Context, dateTime: String) {
			context.startForegroundService(Intent(context, SleepService::class.java).apply {
				putExtra("ACTION", "siva.app.music7pro.Sleep.START")
				putExtra("DATE_TIME", dateTime)
			})
		}

		fun resetFromContext(context:Context) {
			runCatching {
				// RESET reaches onStartCommand, which ends the countdown, the flag, the ticker and
				// the notification; the service stays, and the next START starts its ticker again.
				context.startService(Intent(context, SleepService::class.java).apply {
					putExtra("ACTION", "siva.app.music7pro.Sleep.RESET")
				})
			}
		}
	}
}
