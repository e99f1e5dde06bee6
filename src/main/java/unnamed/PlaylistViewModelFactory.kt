/*
 * Builds a PlaylistViewModel around the given repository on each create call.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

open class PlaylistViewModelFactory(private val repo: PlaylistRepository) : ViewModelProvider.Factory {
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		return PlaylistViewModel(repo) as T
	}
}
