/*
 * Holds six composable lazy-list item lambdas, each stored once as a value. Each lambda uses with
 * to bring one render object into scope, and calls its render, which takes the enclosing
 * LazyItemScope as its context parameter.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope

object ComposeFoldersSingletons {
    val titleLambda : @Composable LazyItemScope.() -> Unit = {
        with(StringTitleLambda) {
            render()
        }
    }

    val dividerLambda : @Composable LazyItemScope.() -> Unit = {
        with(DividerLambda) {
            render()
        }
    }

    val labelLambda : @Composable LazyItemScope.() -> Unit = {
        with(LabelLambda) {
            render()
        }
    }

    val musicLambda : @Composable LazyItemScope.() -> Unit = {
        with(MusicTextLambda) {
            render()
        }
    }

    /**
     * Renders a folder row whose name is a long repeated string.
     */
    val repeatedTextLambda : @Composable LazyItemScope.() -> Unit = {
        with(RepeatedTextLambda) {
            render()
        }
    }

    val musicTitleLambda : @Composable LazyItemScope.() -> Unit = {
        with(MusicTitleLambda) {
            render()
        }
    }
}
