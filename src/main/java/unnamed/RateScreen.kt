/*
 * Builds the rate prompt as one centred lazy column: a back button, a title, a message and three
 * buttons, with ScreenRateComposables items placed between them. Every action is a callback from
 * the caller, so this screen does no navigation or review work itself. activity is used only to
 * load strings.
 */
package unnamed

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

/** Asks for a review; feedback and donating are offered beside it. */
@Composable
fun RateScreen(
    activity: Activity,
    feedback: () -> Unit,
    back: () -> Unit,
    donate: () -> Unit,
    reviewRequest: () -> Unit
) {
    // Center arrangement places the items in the middle of the screen when they don't fill it.
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(Dimens.spaceMedium),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        item {
            IconButton(onClick = back) {
                // The back icon has no content description, so screen readers give it no label.
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        }
        item(content = ScreenRateComposables.rateLambda1)
        item {
            // Strings are looked up through activity each time this item is composed.
            Text(activity.getString(StringRes.rate_title), style = MaterialTheme.typography.h5)
        }
        item(content = ScreenRateComposables.rateLambda2)
        item {
            Text(activity.getString(StringRes.rate_message), textAlign = TextAlign.Center)
        }
        item(content = ScreenRateComposables.rateLambda3)
        item {
            // All three buttons are full width; accept is the filled one, while feedback and
            // donate are outlined.
            Button(onClick = reviewRequest, modifier = Modifier.fillMaxWidth()) {
                Text(activity.getString(StringRes.rate_accept))
            }
        }
        item(content = ScreenRateComposables.rateLambda4)
        item {
            OutlinedButton(onClick = feedback, modifier = Modifier.fillMaxWidth()) {
                Text(activity.getString(StringRes.feedback))
            }
        }
        item(content = ScreenRateComposables.rateLambda5)
        item {
            OutlinedButton(onClick = donate, modifier = Modifier.fillMaxWidth()) {
                Text(activity.getString(StringRes.donate))
            }
        }
        item(content = ScreenRateComposables.rateLambda6)
    }
}
