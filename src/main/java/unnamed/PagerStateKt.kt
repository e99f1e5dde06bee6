/*
 * Remembers a PagerState at initialPage, restored after recreation through PagerState.Saver.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
public fun rememberPagerState(initialPage: Int = 0): PagerState =
    rememberSaveable(saver = PagerState.Saver) {
        PagerState(initialPage)
    }
