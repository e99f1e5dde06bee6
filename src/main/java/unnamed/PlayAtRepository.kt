/*
 * Stores two boolean flags in a Preferences DataStore named "datastore" and exposes each one as a
 * StateFlow that an IO-dispatcher scope keeps running. When a key is missing it is read as false.
 * Writes go through suspend edit calls, and the matching state flow picks up the new value when
 * the DataStore data emits again.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class PlayAtRepository(context: Context) : CoroutineScope {

    companion object {
        private val KEY_IS_SLEEP_RUNNING = booleanPreferencesKey("KEY_IS_SLEEP_RUNNING")
        private val KEY_IS_PLAY_AT_RUNNING = booleanPreferencesKey("KEY_IS_PLAY_AT_RUNNING")
    }

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val Context.dataStore by preferencesDataStore("datastore")

    private val dataStore = context.dataStore

    private val sleepRunningFlow: Flow<Boolean> = dataStore.data.map {
        it[KEY_IS_SLEEP_RUNNING] ?: false
    }
    /**
     * Eagerly starts collecting when the repository is built, so the value stays at the initial
     * false until the first DataStore read arrives.
     */
    val sleepRunningState = sleepRunningFlow.stateIn(this, SharingStarted.Eagerly, false)
    /**
     * Returns the same StateFlow as sleepRunningState, which follows the sleep key.
     */
    fun playing() = sleepRunningState

    private val playAtRunningFlow: Flow<Boolean> = dataStore.data.map {
        it[KEY_IS_PLAY_AT_RUNNING] ?: false
    }
    /**
     * Mirrors the play-at key in the same way sleepRunningState mirrors the sleep key.
     */
    val state = playAtRunningFlow.stateIn(this, SharingStarted.Eagerly, false)

    /**
     * Suspends until the edit is stored and returns the edited Preferences.
     */
    suspend fun setEnabled(isRunning: Boolean) =
        dataStore.edit {
            it[KEY_IS_PLAY_AT_RUNNING] = isRunning
        }

    suspend fun setSleepEnabled(isRunning: Boolean) =
        dataStore.edit {
            it[KEY_IS_SLEEP_RUNNING] = isRunning
        }
}
