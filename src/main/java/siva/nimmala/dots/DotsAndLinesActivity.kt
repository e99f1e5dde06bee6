/*
 * Hosts a Compose screen: onCreate sets the content to the composable held in
 * ComposableSingletons.content, with null as the parent composition.
 */
package siva.nimmala.dots

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import unnamed.ComposableSingletons

class DotsAndLinesActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent(null, ComposableSingletons.content)
    }
}
