package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import coil.target.Target

/** Loads album art (a content Uri, a resource id, a file) as a bitmap, for views that can't take a request. */
object ArtLoader {

    /** [onResult] gets null when there is nothing to load or the load fails. */
    fun load(context: Context, data: Any?, onResult: (Bitmap?) -> Unit) {
        if (data == null) {
            onResult(null)
            return
        }
        val target = object : Target {
            override fun onSuccess(result: Drawable) = onResult(result.toBitmap())
            override fun onError(error: Drawable?) = onResult(null)
        }
        ImageLoaders.imageLoader(context).enqueue(ImageRequestBuilder(context).data(data).target(target).build())
    }
}
