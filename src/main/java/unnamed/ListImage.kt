/*
 * Loads a bitmap from uri through Coil's shared image loader inside produceState and draws it,
 * falling back to a drawable resource when there is none.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.ImageRequest

/**
 * An image loaded from uri through the app's image loader; the placeholder shows while it loads
 * and when there is nothing at uri.
 */
@Composable
fun ListImage(
    modifier: Modifier = Modifier,
    uri: Uri?,
    contentScale: ContentScale = ContentScale.Crop,
    placeholder: Int = Drawables.placeholder,
) {
    val context = LocalContext.current
    // The state starts at null, which shows the placeholder. A new uri starts a new load, and the
    // last bitmap stays until that load's result replaces it. A null uri or a failed request sets
    // the value to null.
    val bitmap by produceState<ImageBitmap?>(null, uri) {
        value = uri?.let {
            // Asks Coil for a software bitmap rather than a hardware one before the drawable is
            // converted.
            val request = ImageRequest.Builder(context).data(it).allowHardware(false).build()
            context.imageLoader.execute(request).drawable?.toBitmap()?.asImageBitmap()
        }
    }
    val loaded = bitmap
    if (loaded != null) {
        Image(bitmap = loaded, contentDescription = null, modifier = modifier, contentScale = contentScale)
    } else {
        Image(painter = painterResource(placeholder), contentDescription = null, modifier = modifier, contentScale = contentScale)
    }
}
