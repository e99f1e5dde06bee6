/*
 * Holds a composable lambda that draws the menu icon with no content description, so screen
 * readers treat it as decorative.
 */
package unnamed

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

object SideMenuComposables {
    val sideMenuIcon = @Composable {
        Icon(
            painter = painterResource(id = Drawables.menuIcon),
            contentDescription = null
        )
    }

}
