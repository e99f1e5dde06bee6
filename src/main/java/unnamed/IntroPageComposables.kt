package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Each property holds a composable lambda built once, so callers share the same instance instead
 * of creating a new lambda on every recomposition. The page lambdas ignore their IntroPage
 * argument.
 */
object IntroPageComposables {
    /**
     *  The `Welcome` page
     */
    val pageLambda1: @Composable (IntroPage) -> Unit = { intropage -> WelcomePage() }

    /**
     *  The `Themes` page
     */
    val pageLambda2: @Composable (IntroPage) -> Unit = { intropage -> ThemesPage() }

    /**
     *  A spacer of 20 dp
     */
    val spacer20Lambda: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(20.dp)) }

    /**
     *  A spacer of 50 dp
     */
    val spacer50Lambda: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(50.dp)) }

    /**
     *  The `Welcome` page
     */
    val pageLambda5: @Composable () -> Unit = { WelcomePage() }


}//object IntroPageComposables
