/*
 * Fills a lazy list with four category entries in a fixed order: default, all songs, new songs,
 * then refresh. Each entry's click handler passes the stored coroutine scope and the shared
 * songsState to a BubbleScreenComposables loader. The list shows the entries in the order the item
 * calls are made here.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class LazyRowContentBuilder(
    private val scope: CoroutineScope,
    private val songsState: MutableState<MusicState>
) : Function1<LazyListScope, Unit> {

    /**
     * scope2 is the list's builder receiver and is not the same as the coroutine scope field named
     * scope. Each item call adds one entry.
     */
    override fun invoke(scope2: LazyListScope) {
        scope2.item {
            BubbleScreenComposables.renderMusicCategory(
                categoryName = StringRes.labelDefault
            ) {
                // The default entry uses its own refresh call instead of launchPlaylistLoad with a
                // LibraryType.
                BubbleScreenComposables.refreshDefaultTracks(scope, songsState)
            }
        }

        scope2.item {
            BubbleScreenComposables.renderMusicCategory(
                categoryName = StringRes.labelAllSongs
            ) {
                // The all-songs and new-songs entries share one loader and differ only in the
                // LibraryType they pass.
                BubbleScreenComposables.launchPlaylistLoad(scope, songsState, LibraryType.ALL_SONGS)
            }
        }

        scope2.item {
            BubbleScreenComposables.renderMusicCategory(
                categoryName = StringRes.labelNewSongs
            ) {
                BubbleScreenComposables.launchPlaylistLoad(scope, songsState, LibraryType.NEW_SONGS)
            }
        }

        scope2.item {
            BubbleScreenComposables.renderMusicCategory(
                categoryName = StringRes.labelRefresh
            ) {
                BubbleScreenComposables.refreshTracks(scope, songsState)
            }
        }
    }
}
