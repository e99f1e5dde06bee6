/*
 * Renders an app widget as one microphone image with 20 dp padding, and tapping it starts
 * VoiceInputActivity. provideGlance passes its context into Content, where the click handler later
 * uses it to launch the activity.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.layout.padding
import siva.nimmala.voiceinput.VoiceInputActivity

class MicWidget : GlanceAppWidget() {

        @Composable
        fun Content(context: Context) = Image(
            provider = ImageProvider(Drawables.micIcon),
            contentDescription = null,
            modifier = GlanceModifier
                .padding(20.dp)
                .clickable {
                    // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                    // context that is not an Activity.
                    Intent(context, VoiceInputActivity::class.java)
                        .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                        .let(context::startActivity)
                }
        )

    override suspend fun provideGlance(context: Context, id: GlanceId) = provideContent { Content(context) }

}
