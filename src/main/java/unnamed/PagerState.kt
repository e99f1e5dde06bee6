/*
 * Extends the Compose foundation PagerState so that the page count is a snapshot-state Int written
 * by the owner, starting at zero pages.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.setValue

/**
 * A pager state whose page count is given by the pager that shows it ([Pager] sets it from its pages).
 */
class PagerState(currentPage: Int = 0) : androidx.compose.foundation.pager.PagerState(currentPage, 0f) {

    /**
     * Writes recompose whatever reads pageCount; until something sets it, the pager reports no
     * pages at all.
     */
    var count by mutableIntStateOf(0)

    override val pageCount: Int get() = count

    companion object {
        /**
         * Only the current page is saved, so a restored state starts with count 0 until the pager
         * sets it again.
         */
        val Saver: Saver<PagerState, *> = listSaver(save = { listOf(it.currentPage) }, restore = { PagerState(it[0]) })
    }
}
