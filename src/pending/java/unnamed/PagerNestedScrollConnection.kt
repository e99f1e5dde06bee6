/*
 * A nested-scroll connection for a pager that passes leftover fling movement to helpers only in
 * the cases below.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

private class PagerNestedScrollConnection(
    private val enabled: Boolean,
    private val reverse: Boolean,
    private val pagerState: PagerState,
) : NestedScrollConnection {
    /**
     * Velocity is handed on only when the pager sits exactly on a page; mid-swipe it consumes
     * nothing.
     */
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity =
        if (pagerState.currentPageOffsetFraction == 0f) {
            flingVelocity(available, enabled, reverse)
        } else {
            Velocity.Zero
        }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset = if (source == NestedScrollSource.Fling) {
        flingScrollOffset(available, enabled, reverse)
    } else {
        Offset.Zero
    }
}
