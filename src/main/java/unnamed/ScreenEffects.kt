/*
 * Composes a screen with a back-titled top bar and a list of items from FluidSettingsViewModel,
 * tinted with the theme color read from AppThemeSettings. The list comes from the view model's
 * items flow and starts as an empty list. buildItems is launched once after the first composition,
 * so the list fills in when that flow emits.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import unnamed.ComposeListViews.ListTitleBack

@Composable
fun ScreenEffectsContent() {
    val context = LocalContext.current
    // The stored color int is read again on every recomposition of this function and wrapped in a
    // Compose Color.
    val themeColor = Color(AppThemeSettings.getInstance(context).getThemeColor())
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so
    // recompositions reuse the same view model.
    val viewModel: FluidSettingsViewModel = viewModel()
    Scaffold(
        topBar = {
            ListTitleBack(
                listTitleBack = viewModel.buildButton(),
                colorInside = themeColor
            )
        },
        backgroundColor = Color.Transparent
    ) { paddingValues ->
        paddingValues.calculateBottomPadding()
        // Collecting refreshCounter makes this content lambda recompose whenever the counter
        // changes, and the log marks each such pass.
        val refreshCounter by viewModel.refreshCounter.collectAsState()
        Logger.log("=== Composing - Refresh $refreshCounter ===")
        val items by viewModel.items.collectAsState(emptyList())
        renderDynamicList(
            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.screenPadding()),
            primaryModifier = Modifier.fillMaxWidth().padding(Dimens.contentPadding()),
            secondaryModifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.contentPadding()),
            itemModifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.contentPadding()),
            listItems = items,
            primaryColor = themeColor
        )
    }
    // Keyed on Unit, so buildItems runs once when this composable enters composition and is not
    // restarted on recomposition.
    LaunchedEffect(Unit) {
        viewModel.buildItems()
    }
}
