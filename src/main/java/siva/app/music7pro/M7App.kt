/*
 * Starts the app process in a fixed order: it records the Application for instance(), initialises
 * the ContextHolder, AppSettings and ThemeManager holders, starts Koin with the root module, opens
 * the database through AppContainer and installs the crash handler last. instance() throws
 * UninitializedPropertyAccessException until onCreate has assigned the lateinit field.
 */
package siva.app.music7pro

import android.app.Application
import android.content.Intent
import android.util.Log
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import siva.app.music7pro.app.activities.CrashView
import unnamed.AppContainer
import unnamed.AppSettings
import unnamed.ContextHolder
import unnamed.ThemeManager
import unnamed.getRootModule

class M7App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set before any other step, so instance() works from everything onCreate goes on to call.
        instance = this
        ContextHolder.init(this)
        AppSettings.init(this)
        ThemeManager.init(this)
        // One application per process on a phone; a host that creates one per run (Robolectric) drops the last graph first.
        stopKoin()
        startKoin {
            androidContext(this@M7App)
            modules(getRootModule())
        }
        AppContainer.initDatabase(this)
        installCrashHandler()
    }

    /**
     * An uncaught exception opens the crash screen with its stack trace; the previous handler then
     * ends the process as before, and the system shows the crash screen in a new one.
     */
    private fun installCrashHandler() {
        // Kept so the new handler can chain to it; when none was set, the null-safe call below
        // does nothing.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            startActivity(
                Intent(this, CrashView::class.java)
                    .putExtra("Action", "CRASH_VIEW")
                    .putExtra("LOG_TITLE", e.toString())
                    .putExtra("LOG_EXTRA", Log.getStackTraceString(e))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            previous?.uncaughtException(thread, e)
        }
    }

    companion object {
        private lateinit var instance: M7App

        fun instance(): M7App = instance
    }
}
