/*
 * Passes each received broadcast intent to the callback given at construction, run through
 * CoroutineRunner instead of inline in onReceive.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class WidgetUpdateReceiver constructor(
    private val widgetCallback: (widgetIntent: Intent) -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        CoroutineRunner.run { widgetCallback.invoke(intent) }
    }
}
