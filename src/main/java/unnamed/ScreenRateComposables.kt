/*
 * Holds six ready-made lazy-list item bodies, each of which only emits a spacer of a fixed height
 * through SpacerComposables.spaceHeight.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ScreenRateComposables {
    /**
     * Its LazyItemScope receiver lets it be passed straight as an item's content, though the body
     * never uses the scope.
     */
    val rateLambda1: @Composable LazyItemScope.() -> Unit = {
        SpacerComposables.spaceHeight(
            height = Dimens.spaceLarge
        )
    }

    /**
     * Same body as rateLambda3; both use Dimens.spaceMedium.
     */
    val rateLambda2: @Composable LazyItemScope.() -> Unit = {
        SpacerComposables.spaceHeight(
            height = Dimens.spaceMedium
        )
    }

    val rateLambda3: @Composable LazyItemScope.() -> Unit = {
        SpacerComposables.spaceHeight(
            height = Dimens.spaceMedium
        )
    }

    /**
     * rateLambda4, rateLambda5 and rateLambda6 all use Dimens.spaceSmall.
     */
    val rateLambda4: @Composable LazyItemScope.() -> Unit = {
        SpacerComposables.spaceHeight(
            height = Dimens.spaceSmall
        )
    }

    val rateLambda5: @Composable LazyItemScope.() -> Unit = {
        SpacerComposables.spaceHeight(
            height = Dimens.spaceSmall
        )
    }

    val rateLambda6: @Composable LazyItemScope.() -> Unit = {
        SpacerComposables.spaceHeight(
            height = Dimens.spaceSmall
        )
    }
}
