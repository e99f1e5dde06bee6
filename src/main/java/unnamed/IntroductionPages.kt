/*
 * Builds a three-page introduction flow in Compose: a welcome page, a theme picker and a feature
 * list ending in a finish button. IntroScreens wraps each page in an IntroPage and passes the
 * list, a weighted modifier and one pager state to Pager, then adds Buttons and Indicators that
 * use the same state. The next action moves the pager forward one page inside a coroutine tied to
 * the composition. The caller's onSkip lambda is given both to Buttons and to the last page's
 * finish button. ThemesPage hosts an inflated view layout through AndroidView and passes theme
 * selections to ThemeManager, while Music7ProFeatures takes its rows from getFeatures.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.launch

@Composable
fun IntroScreens(onSkip: () -> Unit) {
    // One pager state is shared by Pager, the button row and Indicators, so all three read the
    // same current page.
    val pagerState = rememberPagerState()
    // animateScrollToPage is launched in this scope rather than called during composition; the
    // scope is cancelled when IntroScreens leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    // List order sets the page indices: welcome is 0, themes is 1 and features is 2, which is the
    // index the check below excludes.
    val pages = listOf(
        IntroPage { WelcomePage() },
        IntroPage { ThemesPage() },
        IntroPage { Music7ProFeatures(context, onSkip) }
    )

    Column(
        horizontalAlignment = Alignment.Start,
    ) {
        // A weight of 1f gives the pager all the height left after the buttons, the 20dp spacer
        // and Indicators are measured.
        Pager(Modifier.weight(1f), pages, pagerState)

        // Both labels are read from resources on the first composition and kept by remember across
        // recompositions.
        val skipTxt = remember { mutableStateOf(context.getString(R.string.skip)) }
        val nextTxt = remember { mutableStateOf(context.getString(R.string.next)) }

        // The skip and next row shows only on pages 0 and 1; on page 2 the feature page's own
        // finish button takes its place.
        if (pagerState.currentPage < 2) {
            Buttons(skipTxt, nextTxt, onSkip) {
                // Next asks for currentPage + 1; from page 1 it animates to page 2, so it never
                // targets an index past the last page.
                coroutineScope.launch {
                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                }
            }
        }

        Spacer(modifier = Modifier.height(20.dp))
        Indicators(pages.size, pagerState)
    }
}

@Composable
fun Music7ProFeatures(context: Context, onFinish: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The four 1f spacers and the 4f card share the leftover height by a total weight of 8, so
        // the card gets half of it and each spacer one eighth.
        Spacer(modifier = Modifier.weight(1f))

        Title(
            text = stringResource(id = R.string.introduction_title6),
            modifier = Modifier.padding(vertical = 20.dp)
        )

        Text(
            text = stringResource(id = R.string.introduction_description6),
            color = Color.White,
            modifier = Modifier.padding(bottom = 20.dp)
        )

        Card(
            modifier = Modifier
                .weight(4f)
                .padding(horizontal = 30.dp),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.Transparent
            ),
            border = BorderStroke(0.5.dp, Color.White),
            content = {
                LazyColumn {
                    // The top and bottom padding are list items rather than card padding, so they
                    // scroll with the features.
                    item { Spacer(modifier = Modifier.height(20.dp)) }

                    // getFeatures runs again each time this list content is built, and toList
                    // hands items a separate copy of the returned list.
                    items(getFeatures(context).toList()) { f ->
                        Column(
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier.padding(horizontal = 10.dp)
                        ) {
                            Text(
                                text = f.title,
                                color = Color.White,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                            Text(
                                text = f.description,
                                color = Color.White
                            )
                            // A divider follows every feature, including the last one. It is half
                            // the default thickness and dark grey at 0.2 alpha.
                            Divider(
                                modifier = Modifier.padding(vertical = 10.dp),
                                thickness = DividerDefaults.Thickness / 2,
                                color = Color.DarkGray.copy(alpha = 0.2F)
                            )
                        }
                    }

                    item { Spacer(modifier = Modifier.height(50.dp)) }
                }
            }
        )

        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = stringResource(id = R.string.introduction_finish),
            color = Color.White,
            modifier = Modifier.padding(vertical = 20.dp)
        )

        Spacer(modifier = Modifier.weight(1f))

        val text = stringResource(id = R.string.finish)
        FinishButton(text, onFinish)

        Spacer(modifier = Modifier.weight(1f))
    }
}

@Composable
fun ThemesPage() {
    val context = LocalContext.current

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Title(
            text = stringResource(id = R.string.introduction_appearance_title),
            modifier = Modifier.padding(top = 50.dp, bottom = 20.dp)
        )

        Text(
            text = stringResource(id = R.string.introduction_appearance_description),
            color = Color.White,
            modifier = Modifier.padding(vertical = 10.dp)
        )

        // The factory inflates the layout once. The trailing block then binds that root view and
        // builds a new adapter each time it runs.
        AndroidView(
            factory = { context -> ThemesBinding.inflate(LayoutInflater.from(context)).root },
            modifier = Modifier
                .fillMaxWidth()
                .weight(2f)
        ) {
            val binding = ThemesBinding.bind(it)

            // Links binding.fastScroller to binding.rvThemes before the adapter is set up.
            binding.fastScroller.setRecyclerView(binding.rvThemes)

            // A mutable copy is needed because the themes are sorted in place.
            val themes = ThemeRepository.buildThemes(context).toMutableList()
            if (themes.size > 1) {
                // Sorts by order, highest first; orders 1, 3, 2 become 3, 2, 1.
                themes.sortWith(compareByDescending { t -> t.order })
            }

            // Assigned once the adapter is created; the selection callback refers back to it.
            var adapter: PlayerGrid? = null

            // The position indexes the sorted list that was given to PlayerGrid, so it picks the
            // same theme the grid showed. If adapter is still null, refreshItem is skipped.
            val selectTheme: (Int) -> Unit = { position ->
                ThemeManager.getInstance().setTheme(themes[position].id)
                adapter?.refreshItem(position)
            }

            adapter = PlayerGrid(themes, binding.rvThemes, context, selectTheme)
        }
    }
}

/**
 * Shared heading style of 30sp, bold and white; callers pass spacing through modifier.
 */
@Composable
fun Title(text: String, modifier: Modifier = Modifier) {
    Text(text = text,
        color = Color.White,
        fontSize = 30.sp,
        fontWeight = FontWeight.Bold,
        modifier = modifier
    )
}

@Composable
fun WelcomePage() {
    // The five 1f spacers split the leftover height evenly around the three text groups and the
    // two single texts.
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.weight(1f))

        // wrapContentHeight keeps each grouped block at its natural height, so only the spacers
        // stretch.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.wrapContentHeight()
        ) {
            Text(
                text = stringResource(id = R.string.thanks_for),
                color = Color.White,
                fontSize = 30.sp
            )
            Text(
                text = stringResource(id = R.string.downloading),
                color = Color.White,
                modifier = Modifier.padding(vertical = 10.dp)
            )
            Title(stringResource(id = R.string.app_name))
        }

        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = stringResource(id = R.string.problems_if),
            color = Color.White,
            fontSize = 20.sp
        )

        Spacer(modifier = Modifier.weight(1f))

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.wrapContentHeight()
        ) {
            Text(
                text = stringResource(id = R.string.ask_to),
                color = Color.White,
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Centre alignment is set only here, the one text here that may wrap across lines.
            Text(
                text = stringResource(id = R.string.use_music7player_instead),
                color = Color.White,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(20.dp))
        }

        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = stringResource(id = R.string.thanks_for_using),
            color = Color.White
        )

        Spacer(modifier = Modifier.weight(1f))

    }
}

/**
 * Resolves twelve title and description pairs through context each time it is called, always in
 * the same fixed order.
 */
fun getFeatures(context: Context): List<FeatureItem> {

    val features = mutableListOf<FeatureItem>()

    // A local helper that captures context, so each entry needs only its two string resource ids.
    fun createFeature(titleResId: Int, descriptionResId: Int): FeatureItem {
        return FeatureItem(context.getString(titleResId), context.getString(descriptionResId))
    }

    features.add(
        createFeature(R.string.feature_user_interface, R.string.feature_user_interface_description)
    )
    features.add(
        createFeature(R.string.feature_user_interface_personalization, R.string.feature_user_interface_personalization_description)
    )
    features.add(
        createFeature(R.string.feature_server_state, R.string.feature_server_state_description)
    )
    features.add(
        createFeature(R.string.feature_privacy, R.string.feature_privacy_description)
    )
    features.add(
        createFeature(R.string.feature_history, R.string.feature_history_description)
    )
    features.add(
        createFeature(R.string.feature_android_auto_playback, R.string.feature_android_auto_playback_description)
    )
    features.add(
        createFeature(R.string.feature_android_wear_os, R.string.feature_android_wear_os_description)
    )
    features.add(
        createFeature(R.string.feature_sleep_timer, R.string.feature_sleep_timer_description)
    )
    features.add(
        createFeature(R.string.feature_chromecast, R.string.feature_chromecast_description)
    )
    features.add(
        createFeature(R.string.feature_dark_mode, R.string.feature_dark_mode_description)
    )
    features.add(
        createFeature(R.string.feature_shuffle, R.string.feature_shuffle_description)
    )
    features.add(
        createFeature(R.string.feature_equalizer, R.string.feature_equalizer_description)
    )
    // The mutable list is returned through the read-only List type.
    return features
}
