/*
 * Opens a Compose PlayScreen for one music id passed as an intent extra. onCreate hands that id,
 * the current state of a scoped PlayAtRepository and a close callback to PlayAtViewModel.load
 * before setting content.
 */
package siva.app.music7pro.app.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import kotlin.LazyThreadSafetyMode
import siva.app.music7pro.controls.base.BaseAct
import unnamed.ComponentScopes
import unnamed.PlayAtRepository
import unnamed.PlayAtViewModel
import unnamed.PlayScreen

class ActivityPlayAt : BaseAct() {

    private val viewModel by viewModels<PlayAtViewModel>()
    /**
     * Resolved from this activity's component scope on first use, under a lock.
     */
    private val player: PlayAtRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ComponentScopes.scopeOf(this).get(PlayAtRepository::class, null, null)
    }

    override fun handleBackPress() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string rather than null, and the callback lets the view
        // model close this screen.
        viewModel.load(this, intent.getStringExtra("siva.app.music7pro.music").orEmpty(), player.state.value) { handleBackPress() }
        setContent {
            PlayScreen()
        }
    }

    companion object {
        fun start(activity: Activity, musicId: String) {
            activity.startActivity(Intent(activity, ActivityPlayAt::class.java).apply {
                // This key must match the one read in onCreate.
                putExtra("siva.app.music7pro.music", musicId)
            })
        }
    }
}
