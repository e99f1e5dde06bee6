/*
 * Composes the settings screen: a themed back-title bar over a list whose items come from the
 * settings view model. Each change of the view model's refresh counter recomposes the screen and
 * rebuilds the items flow, which shows an empty list until the flow emits.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import unnamed.ComposeListViews.ListTitleBack

@Composable
fun ScreenSettings() {
    val context = LocalContext.current
    val theme = AppThemeSettings.getInstance(context)
    val themeColor = Color(theme.getThemeColor())
    val viewModel = viewModel<SettingsViewModel>()
    // Reading the counter's value here subscribes this composable to it, and the same value keys
    // the remember call for the items flow.
    val value = viewModel.refreshCounter.collectAsState().value
    Logger.log("=== Composing - Refresh $value ===")
    // The four modifiers differ only in padding and are handed to renderDynamicList in order. The
    // transparent background lets whatever is behind the screen show through.
    Scaffold(
        topBar = {
            ListTitleBack(
                listTitleBack = viewModel.buildDialogButton(),
                colorInside = themeColor
            )
        },
        content = { paddingValues ->
            val bottomPadding = paddingValues.calculateBottomPadding()
            renderDynamicList(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.horizontalPadding()),
                Modifier
                    .fillMaxWidth()
                    .padding(all = Dimens.defaultPadding()),
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.defaultPadding()),
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.defaultPadding(), vertical = Dimens.verticalPadding()),
                remember(value) { viewModel.createItemsFlow() }.collectAsState(listOf()).value,
                themeColor
            )
        },
        backgroundColor = Color.Transparent
    )
}
