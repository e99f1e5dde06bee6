/*
 * Turns an exception into a plain-text report of its string form, its frames, its cause's frames
 * and the cause's top frame. It then hands that report to an activity through an Intent with a
 * custom action, with a title and the report text as extras. logException wraps this work in
 * console banners and accepts a null exception.
 */
package unnamed

import android.content.Intent

import siva.app.music7pro.M7App

object CrashReporter {
    /**
     * Prints the stack trace, then builds a report of the exception and its cause
     * and opens it in the exception viewer.
     *
     * @param e - Exception
     */
    @JvmStatic
    fun printExceptionReport(e: Exception) {
        e.printStackTrace()

        try {
            val stes = e.stackTrace

            // trimIndent drops the blank first and last lines, leaving the exception's string
            // followed by one empty line.
            val sbdError = StringBuilder(
                """
                $e
                
                
                """.trimIndent()
            )

            sbdError.append("--------- Stack trace ---------\n\n")

            for (stElem in stes) sbdError
                .append("    ")
                .append(stElem.toString())
                .append("\n")

            sbdError.append("-------------------------------\n\n")

            // Exception's cause:
            e.fillInStackTrace()

            val ourCause = e.cause

            if (ourCause != null) {
                sbdError.append("--------- Cause ---------\n\n")
                sbdError.append(ourCause.toString()).append("\n\n")
                val stesCause = ourCause.stackTrace

                for (stevies in stesCause) sbdError
                    .append("    ")
                    .append(stevies.toString())
                    .append("\n")

                sbdError.append("-------------------------------\n\n")

                // An empty cause trace makes this index throw; the catch below then swallows it,
                // and no activity is started.
                val stes2 = ourCause.stackTrace[0]

                // File, method and line of the cause's top frame.
                sbdError.append("--------------------------------    Path    ------------------------------\n")
                sbdError.append(
                    """
                                        Class       :   ${stes2.fileName}
                                        Method      :   ${stes2.methodName}
                                        Line        :   ${stes2.lineNumber}
                                    """.trimIndent()
                )
            }

            sbdError.append("\nInfo        :   VC_241_VN_2.4.1_BT_release")
                .append("\n\n-------------------------------------------------------------------------------------\n\n\n\n")

            val intent = Intent("example.app.music7pro.EXCEPTION_VIEW").apply {
                putExtra("Action", "EXCEPTION_VIEW")
                putExtra("LOG_EXTRA", sbdError.toString())
                putExtra("LOG_TITLE", "example.app.music7pro Exception")
                // Needed because the activity is started from the application instance rather than
                // from an activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            M7App.instance().startActivity(intent)

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun logException(ex: Exception?) {
        println("\n\n ***Music 7 Pro Exception***\n")

        if (ex != null) {
            try {
                printExceptionReport(ex)
            } catch (ex1: Exception) {
                // Only failures outside printExceptionReport's own try, such as one from its first
                // printStackTrace, reach here.
                logException(ex1)
            }
        }

        println("\n\n ---Music 7 Pro Exception End---\n")
    }

}
