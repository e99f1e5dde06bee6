/*
 * Exercises the info screens under Robolectric: About's links, Changelog loading from an
 * UpdateServer with a retry, Feedback's mail intent, Rate's review flow, Donate without billing,
 * CrashView from the default uncaught handler, and the Logs list. open drives an activity to
 * visible with the given intent. settle runs the main looper up to 100 times, 50 ms apart, and
 * stops as soon as its condition holds.
 */
package siva.app.music7pro.app.activities

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.server.UpdateServer
import unnamed.Logger
import unnamed.R
import unnamed.ThemeManager2

@RunWith(RobolectricTestRunner::class)
class InfoScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * By default the intent simply targets the activity class.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(app, type)) =
        Robolectric.buildActivity(type, intent).create().start().resume().visible().get()

    private fun settle(until: () -> Boolean = { false }) {
        // Waits at most about five seconds. With the default condition it always runs all 100
        // rounds.
        repeat(100) { if (until()) return; ShadowLooper.idleMainLooper(); Thread.sleep(50) }
    }

    @Test
    fun aboutShowsTheVersionAndEachLinkFiresItsIntent() {
        val about = open(About::class.java)
        assertEquals("v2.4.1", about.findViewById<TextView>(R.id.txtVersion)!!.text.toString())
        fun click(id: Int): Intent {
            about.findViewById<View>(id)!!.performClick()
            // Taking the next started activity also removes it from the shadow's list, so each
            // click is checked on its own.
            return shadowOf(about).nextStartedActivity
        }
        assertEquals(Donate::class.java.name, click(R.id.btnDonate).component?.className)
        assertEquals(Changelog::class.java.name, click(R.id.btnChangelog).component?.className)
        assertEquals(Feedback::class.java.name, click(R.id.btnFeedback).component?.className)
        // Share goes through a chooser instead of naming one app.
        assertEquals(Intent.ACTION_CHOOSER, click(R.id.btnShare).action)
        for (id in listOf(R.id.btnMoreApps, R.id.btnIssues, R.id.btnPrivacyPolicy)) {
            val link = click(id)
            assertEquals(Intent.ACTION_VIEW, link.action)
            // Each external link is a VIEW intent with an https address.
            assertTrue(link.dataString!!.startsWith("https://"))
        }
        // A long press on the version opens the Logs screen.
        about.findViewById<View>(R.id.txtVersion)!!.performLongClick()
        assertEquals(Logs::class.java.name, shadowOf(about).nextStartedActivity.component?.className)
    }

    @Test
    fun changelogShowsTheServedTextAndOffersRetryWhenTheServerIsDown() {
        // The changelog body is served by an UpdateServer started before the screen opens.
        val server = UpdateServer(changelog = "v2.4.1\n- Fixed the queue\n").install()
        val shown = open(Changelog::class.java)
        val text = shown.findViewById<TextView>(R.id.message_text)!!
        settle { text.text.isNotEmpty() }
        assertEquals("v2.4.1\n- Fixed the queue\n", text.text.toString())
        // The retry button stays hidden after a successful load.
        assertEquals(View.GONE, shown.findViewById<View>(R.id.retry_button)!!.visibility)

        // With the server closed, the next Changelog screen fails to load and should show the
        // retry button.
        server.close()
        val down = open(Changelog::class.java)
        val retry = down.findViewById<View>(R.id.retry_button)!!
        settle { retry.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, retry.visibility)
        // A new server with different text is started, and retry must reload it into the same
        // screen.
        val again = UpdateServer(changelog = "v2.4.2\n").install()
        retry.performClick()
        settle { down.findViewById<TextView>(R.id.message_text)!!.text.isNotEmpty() }
        assertEquals("v2.4.2\n", down.findViewById<TextView>(R.id.message_text)!!.text.toString())
        again.close()
    }

    @Test
    fun feedbackHandsTheNameAndMessageToAMailtoIntent() {
        val feedback = open(Feedback::class.java)
        feedback.findViewById<EditText>(R.id.etName)!!.setText("Ann")
        feedback.findViewById<View>(R.id.btnSubmit)!!.performClick()
        // A name without a message starts nothing.
        assertNull(shadowOf(feedback).nextStartedActivity)
        feedback.findViewById<EditText>(R.id.etMessage)!!.setText("Shuffle repeats songs")
        feedback.findViewById<View>(R.id.btnSubmit)!!.performClick()
        // The mail intent is carried in EXTRA_INTENT of the started intent.
        val mail = shadowOf(feedback).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // A bare mailto: address means only mail apps handle ACTION_SENDTO.
        assertEquals("mailto:", mail.dataString)
        val text = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text itself is the assertion message, so a failure shows what was sent.
        assertTrue(text, text.contains("Ann") && text.contains("Shuffle repeats songs"))
    }

    @Test
    fun rateRunsTheReviewFlowToItsEndAndRecordsIt() {
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val prefs = app.getSharedPreferences("prefs", 0)
        val rate = open(Rate::class.java)
        assertFalse(prefs.getBoolean("RATED", false))
        Rate.startReviewRequest(rate)
        // Waits until the flow writes RATED into the "prefs" preferences.
        settle { prefs.getBoolean("RATED", false) }
        assertTrue(prefs.getBoolean("RATED", false))
    }

    @Test
    fun donateBuysNothingWithoutTheStore() {
        // No store app to bind to, as on a phone without it.
        shadowOf(app).declareActionUnbindable("com.android.vending.billing.InAppBillingService.BIND")
        val donate = open(Donate::class.java)
        donate.findViewById<View>(R.id.btnCoffee)!!.performClick()
        settle { ShadowToast.getLatestToast() != null }
        // The shown toast must be the purchase_unavailable string.
        assertEquals(donate.getString(unnamed.StringRes.purchase_unavailable), ShadowToast.getTextOfLatestToast())
        // No product details were loaded, since billing never connected.
        assertTrue(ThemeManager2.skuDetailsById.isEmpty())
    }

    @Test
    fun anUncaughtExceptionOpensCrashViewWithItsStackTrace() {
        val error = IllegalStateException("queue lost")
        // Calls the installed default handler directly with the error, which must start CrashView.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), error)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CrashView::class.java.name, intent.component?.className)
        val crash = open(CrashView::class.java, intent)
        val log = crash.findViewById<TextView>(R.id.tvLog)!!.text.toString()
        // The log must hold both the message and this test's own stack frame, so the full trace
        // reaches the screen.
        assertTrue(log, log.contains("queue lost") && log.contains("InfoScreensTest.anUncaughtException"))
    }

    @Test
    fun logsListsSearchesAndClearsTheLog() {
        // The log is emptied first, so only the two entries added here plus any later records
        // count.
        Logger.getLogs().clear()
        Logger.info("Queue size: 3")
        Logger.info("Palette colors ready")
        // Flushed before the screen opens. The list is then compared with whatever getLogs holds.
        Logger.flush()
        val logs = open(Logs::class.java)
        val list = logs.findViewById<RecyclerView>(R.id.rvLogs)!!
        assertEquals(Logger.getLogs().size, list.adapter!!.itemCount)
        logs.findViewById<EditText>(R.id.etSearch)!!.setText("Palette")
        // The search keeps only entries containing "Palette", leaving one.
        assertEquals(1, list.adapter!!.itemCount)
        logs.findViewById<View>(R.id.btnClear)!!.performClick()
        // Clearing empties both the stored log and the list shown.
        assertEquals(0, Logger.getLogs().size)
        assertEquals(0, list.adapter!!.itemCount)
    }
}
