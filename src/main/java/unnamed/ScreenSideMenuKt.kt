/*
 * Builds a side menu screen in Compose with a header, a nested navigation host and a footer of
 * action buttons. The host switches between a list of menu items and a grid of library categories.
 * renderScreenSideMenu creates the NavHostController and gets a MainMenuViewModel. It hands the
 * view model the caller's click callbacks plus a lambda that returns the controller, then passes
 * the same view model, theme color and controller to the header, body and footer. The header
 * watches the current route to pick its layout, and every footer click goes back through the view
 * model.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import unnamed.ComposeListViews.ListTitle
import unnamed.ComposeListViews.ListButton
import unnamed.SpacerComposables.spaceHeight

/**
 * Weighted gaps of 0.1, 0.2, 0.2, 0.2 and 0.1 spread four buttons across the row, so the space
 * between buttons is twice the outer margins.
 */
@Composable
private fun renderFooter(vm: MainMenuViewModel, color: Color ) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SpaceGap(Modifier.weight(0.1f))
        ListButton(onClick = { vm.onChangeMode() }, text = vm.modeLabel,
            variant = ButtonVariant.Text, color = color,  imageId = vm.modeIcon, modifier = Modifier.width(
                Dimens.iconSize()))
        SpaceGap(Modifier.weight(0.2f))
        // The home label and icon follow AppSettings' alternate-mode flag, read on each
        // composition. onClick is the handler that getHomeAction returns, not a wrapping lambda.
        ListButton(onClick = vm.getHomeAction(), text = if (AppSettings.getInstance().isAlternateMode()) StringRes.homeAlternateLabel else StringRes.homeLabel,
            variant = ButtonVariant.Text, color = color,  imageId = if (AppSettings.getInstance().isAlternateMode()) DrawableRes.homeAlternateIcon else DrawableRes.homeIcon, modifier = Modifier.width(
                Dimens.iconSize()).padding(Dimens.iconPadding()))
        SpaceGap(Modifier.weight(0.2f))
        ListButton(onClick = { vm.onQuit() }, text = StringRes.exitLabel,
            variant = ButtonVariant.Text, color = color,  imageId = DrawableRes.exitIcon, modifier = Modifier.width(
                Dimens.iconSize()))
        SpaceGap(Modifier.weight(0.2f))
        // Back uses a plain IconButton with a tinted drawable, so unlike the other three buttons
        // it shows no text label.
        IconButton(onClick = { vm.onBack() }) {
            ImageDrawable(
                modifier = Modifier.width(
                    Dimens.iconSize()
                ), resId = DrawableRes.backIcon,
                tint = color)
        }
        SpaceGap(Modifier.weight(0.1f))
    }
}

@Composable
private fun renderHeader(vm: MainMenuViewModel, color: Color, navController: NavHostController) {
    // Reading the back stack as state makes this header recompose whenever the destination
    // changes. Before the graph has a current entry the route is null, so neither route check
    // matches and createHeader data goes to ListTitleBack.
    val navState = navController.currentBackStackEntryAsState()
    val currentRoute = navState.value?.destination?.route
    // On the Library route the toolbar data carries a back action that calls navigateUp, which
    // returns to the SideMenu start destination.
    val data = if (currentRoute == SideMenuRoute.Library.name) vm.createToolbar {
        navController.navigateUp()
    } else vm.createHeader()

    Logger.log("=== Composing ===")
    // Only the SideMenu route gets the toolbar with icon and title. The Library route and a null
    // route get the back-title row.
    if(currentRoute == SideMenuRoute.SideMenu.name) {
        renderSideMenuTitle(data, color, vm)
    } else {
        ComposeListViews.ListTitleBack(
            Modifier.padding(vertical = Dimens.headerPadding())
                .fillMaxWidth()
                .padding(horizontal = Dimens.iconSize()),
            data, color)
    }
}


@Composable
fun renderScreenSideMenu(onSlideMenuItemClick: (MenuAction) -> Unit, onCategoryClick: (LibraryType) -> Unit) {
    val settings = AppThemeSettings.getInstance(LocalContext.current)
    val color = Color(settings.getThemeColor())

    val navController = rememberNavController()
    val sideMenuVM: MainMenuViewModel = viewModel()
    // This runs on every recomposition. The controller is passed as a lambda that returns the
    // current controller, not as a direct reference.
    sideMenuVM.setCallbacks(onSlideMenuItemClick, onCategoryClick) {
        navController
    }

    Logger.log("=== Composing ===")
    // The background comes from the view model's themeStyle, while text and icon tints use the
    // color from AppThemeSettings.
    Column(
        modifier = Modifier
            .background(Color(sideMenuVM.themeStyle))
            .padding(0.dp, Dimens.screenPadding())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        renderHeader(sideMenuVM, color, navController)
        // weight(1f) gives this body all height left after header and footer, which keeps the
        // footer pinned to the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = Dimens.horizontalPadding())
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NavHost(
                navController = navController,
                startDestination = SideMenuRoute.SideMenu.name,
                modifier = Modifier.fillMaxSize(),
            ) {
                composable(SideMenuRoute.SideMenu.name) {
                    // collectAsState starts from an empty list, so nothing is drawn until the flow
                    // from createMenuFlow emits.
                    renderSideMenuItems(modifier = Modifier.fillMaxWidth(), items = sideMenuVM.createMenuFlow().collectAsState(emptyList()).value, color = color)
                }
                composable(SideMenuRoute.Library.name) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Weights of 1, 3 and 1 give the grid three fifths of the height and
                        // center it vertically.
                        spaceHeight(Modifier.weight(1f))
                        // The grid is fixed at three items per row and three rows.
                        ComposeListViews.gridColumns(modifier = Modifier.weight(3f), listGrid = sideMenuVM.createCategorySection(), color = color,
                            itemsPerRow = 3, rowCount = 3)
                        spaceHeight(Modifier.weight(1f))
                    }
                }

            }
        }
        renderFooter(sideMenuVM, color)
    }
}
/**
 * Only GridItem entries are kept when sections are flattened into one list, so section boundaries
 * disappear. The ColumnScope receiver is what allows weight(1f) on each item.
 */
@Composable
private fun ColumnScope.renderSideMenuItems(
    modifier: Modifier = Modifier,
    bgModifier: Modifier = Modifier,
    items: List<MenuSection>,
    color: Color
) {
    // An empty list renders nothing at all, which is also the initial state before the flow emits.
    if(items.isNotEmpty()) {
        renderDynamicList(
            modifier = modifier,
            primaryModifier = Modifier.fillMaxWidth(),
            itemModifier = bgModifier.weight(1f),
            listItems = items.flatMap { it.items.filterIsInstance<GridItem>() },
            primaryColor = color
        )
    }
}
@Composable
fun renderSideMenuTitle(titleBack: ListTitleData, color: Color, sideMenuVM: MainMenuViewModel) {
    C_Toolbar(
        titleModifier = Modifier.padding(horizontal =
        Dimens.horizontalPadding()),
        titleCenter = {
            Row(
                modifier = Modifier.align(Alignment.Center),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When titleBack has no leadingIcon, the default titleIcon is shown.
                ImageDrawable(
                    modifier = Modifier
                        .size(Dimens.iconSize())
                        .clickable {
                            // getMusicProAction returns a function, and the second pair of
                            // parentheses invokes it on click.
                            sideMenuVM.getMusicProAction()()
                        }, resId = titleBack.leadingIcon ?: DrawableRes.titleIcon)
                // The title text comes from a string resource, not from titleBack, and bordered is
                // given the padding modifier, icon size and color.
                ListTitle(
                    bordered(Modifier.padding(horizontal = Dimens.horizontalPadding()),
                        Dimens.iconSize(), color), stringResource(
                        StringRes.sideMenuTitle), color, fontSize = Dimens.titleFontSize())
            }
        },
        actions = {
            IconButton(onClick = sideMenuVM.getBubbleAction(), modifier = Modifier.size(Dimens.iconSize())) {
                SideMenuComposables.sideMenuIcon()
            }
        }
    )
}
