/*
 * An activity that shows a stopwatch run by StopwatchService. Its buttons send string actions to
 * the service through startService intents, and the service's callbacks fill two LiveData fields
 * that the Compose UI observes. Between onResume and onPause it listens for updates and ticks.
 * onStart asks the service to move to background, and onPause, after it stops listening, asks it
 * to move to foreground.
 */
package siva.nimmala.sample

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import siva.nimmala.service.StopwatchService
import unnamed.Logger

class SampleStopWatchTest : ComponentActivity() {

    companion object

    /**
     * Holds the IS_STOPWATCH_RUNNING flag from the last update callback. It starts false, so the
     * first press sends START.
     */
    private val running = MutableLiveData(false)
    /**
     * Set by both update and tick callbacks and shown as a plain number. It reads 0 until the
     * first callback arrives.
     */
    private val elapsedTime = MutableLiveData<Int>(0)

    /**
     * Each send helper builds the same intent and differs only in its STOPWATCH_ACTION string,
     * which the service must recognize.
     */
    private fun sendMoveToBackground() {
        val intent = Intent(this, StopwatchService::class.java)
        intent.putExtra("STOPWATCH_ACTION", "MOVE_TO_BACKGROUND")
        this.startService(intent)
    }

    private fun sendMoveToForeground() {
        val intent = Intent(this, StopwatchService::class.java)
        intent.putExtra("STOPWATCH_ACTION", "MOVE_TO_FOREGROUND")
        this.startService(intent)
    }

    private fun sendReset() {
        val intent = Intent(this, StopwatchService::class.java)
        intent.putExtra("STOPWATCH_ACTION", "RESET")
        this.startService(intent)
    }

    private fun sendPause() {
        val intent = Intent(this, StopwatchService::class.java)
        intent.putExtra("STOPWATCH_ACTION", "PAUSE")
        this.startService(intent)
    }

    private fun sendStart() {
        val intent = Intent(this, StopwatchService::class.java)
        intent.putExtra("STOPWATCH_ACTION", "START")
        this.startService(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                Surface {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(modifier = Modifier.weight(1f))
                        // observeAsState recomposes this text on each change, and a null value
                        // shows as an empty string.
                        val elapsedText: String = elapsedTime.observeAsState().value?.toString() ?: ""
                        Text(text = elapsedText, fontSize = 15.sp)
                        Spacer(modifier = Modifier.weight(1f))
                        // The click reads running.value at press time rather than the observed
                        // state, so it acts on the latest flag. The label shows Stop while
                        // running.
                        OutlinedButton(
                            onClick = {
                                if (running.value == true) {
                                    sendPause()
                                } else {
                                    sendStart()
                                }
                            },
                            content = {
                                Text(if (running.observeAsState().value == true) "Stop" else "Start")
                            }
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        OutlinedButton(
                            onClick = { sendReset() },
                            content = { Text("Reset") }
                        )
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs before onResume, so this request goes out before the callbacks are
        // registered.
        sendMoveToBackground()
    }

    override fun onResume() {
        super.onResume()
        // Registered with this activity as the key and removed by the unregister calls in onPause.
        StopwatchService.registerUpdates(this) { _, intent ->
            this.running.value = intent.getBooleanExtra("IS_STOPWATCH_RUNNING", false)
            this.elapsedTime.value = intent.getIntExtra("TIME_ELAPSED", 0)
            Logger.log("TimeElapsed: ${this.elapsedTime.value}")
        }

        // Ticks carry only elapsed time, so running keeps the value from the last update.
        StopwatchService.registerTicks(this) { _, intent ->
            this.elapsedTime.value = intent.getIntExtra("TIME_ELAPSED", 0)
            Logger.log("TimeElapsed: ${this.elapsedTime.value}")
        }
    }

    override fun onPause() {
        super.onPause()
        StopwatchService.unregisterUpdates(this)
        StopwatchService.unregisterTicks(this)
        // Sent after both unregister calls, so no callback changes the fields once the service is
        // asked to move to foreground.
        sendMoveToForeground()
    }
}
