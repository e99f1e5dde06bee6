package unnamed

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's log: every line goes to logcat and is kept in memory for the Logs screen. Each line
 * names the calling class and method; the no-argument calls only mark that the caller ran.
 */
object Logger {

    private const val TAG = "M7"
    private const val MAX_LINES = 1000

    private val logs = CopyOnWriteArrayList<String>()
    private val pending = StringBuilder()
    private val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)

    /** The kept lines, oldest first; the Logs screen filters and clears this list directly. */
    fun getLogs(): MutableList<String> = logs

    fun log() = write(Log.DEBUG, null)

    fun log(message: Any?) = write(Log.DEBUG, message)

    fun trace(vararg values: Any?) = write(Log.VERBOSE, values.takeIf { it.isNotEmpty() }?.joinToString(", ") { text(it) })

    fun debug(message: Any?) = write(Log.DEBUG, message)

    fun logDebug(message: Any?) = write(Log.DEBUG, message)

    fun logMessage(message: Any?) = write(Log.DEBUG, message)

    fun info(message: Any?) = write(Log.INFO, message)

    fun warn(message: Any?) = write(Log.WARN, message)

    fun warn() = write(Log.WARN, null)

    fun error(error: Any?) = write(Log.ERROR, error)

    fun logError() = write(Log.ERROR, null)

    fun logError(error: Throwable?) = write(Log.ERROR, error)

    fun logException(error: Throwable?) = write(Log.ERROR, error)

    /** Logs the stack that led to this call. */
    fun logStackTrace() = write(Log.DEBUG, Throwable("Stack trace").stackTraceToString())

    fun entry() = write(Log.VERBOSE, null)

    fun logMethod() = write(Log.VERBOSE, null)

    fun logCall() = write(Log.VERBOSE, null)

    fun logDone() = write(Log.VERBOSE, "done")

    fun init() = write(Log.VERBOSE, "init")

    fun setup() = write(Log.VERBOSE, "setup")

    fun reset() = write(Log.VERBOSE, "reset")

    fun logIntroStart() = write(Log.INFO, "intro start")

    fun logScheduling() = write(Log.INFO, "scheduling")

    fun logControls(visible: Boolean) = write(Log.DEBUG, "controls visible: $visible")

    /** Empties the kept lines. */
    fun clear() = logs.clear()

    /** Adds text to a line that is written only on [flush]. */
    fun append(text: Any?) {
        synchronized(pending) {
            if (pending.isNotEmpty()) pending.append(' ')
            pending.append(text(text))
        }
    }

    /** Writes the text gathered by [append] as one line; does nothing when there is none. */
    fun flush() {
        val text = synchronized(pending) {
            pending.toString().also { pending.setLength(0) }
        }
        if (text.isNotEmpty()) write(Log.DEBUG, text)
    }

    private fun write(priority: Int, message: Any?) {
        val caller = caller()
        val body = if (message == null) "" else ": " + text(message)
        val line = "$caller$body"
        Log.println(priority, TAG, line)
        val time = synchronized(timeFormat) { timeFormat.format(Date()) }
        logs.add("$time ${level(priority)}/$line")
        while (logs.size > MAX_LINES) logs.removeAt(0)
    }

    private fun text(value: Any?): String =
        if (value is Throwable) value.stackTraceToString().trimEnd() else value.toString()

    private fun level(priority: Int) = when (priority) {
        Log.VERBOSE -> 'V'
        Log.DEBUG -> 'D'
        Log.INFO -> 'I'
        Log.WARN -> 'W'
        else -> 'E'
    }

    /** Class.method:line of the first frame outside this object. */
    private fun caller(): String {
        val frame = Throwable().stackTrace.firstOrNull {
            it.className != Logger::class.java.name && !it.className.startsWith(Logger::class.java.name + "$")
        } ?: return "?"
        return "${frame.className.substringAfterLast('.')}.${frame.methodName}:${frame.lineNumber}"
    }
}
