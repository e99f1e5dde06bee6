/*
 * Keeps one process-wide context in a volatile field that every init overwrites, so readers on any
 * thread see the latest value.
 */
package unnamed

import android.content.Context

/**
 * Holds the application context for code that has none at hand. Constructing one (or calling
 * [init], e.g. from the Application's onCreate) stores the context's application context.
 */
class ContextHolder(context: Context) {

    init {
        init(context)
    }

    companion object {
        @Volatile
        private var appContext: Context? = null

        val context: Context
            get() = appContext ?: error("ContextHolder.init has not been called")

        fun init(context: Context) {
            // Falls back to the given context itself when it has no application context.
            appContext = context.applicationContext ?: context
        }
    }
}
