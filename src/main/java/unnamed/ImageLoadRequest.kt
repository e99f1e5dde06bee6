/*
 * ImageLoadRequest.Builder is the shared request builder under another name and adds nothing to
 * it.
 */
package unnamed

import android.content.Context

object ImageLoadRequest {
    class Builder(context: Context) : ImageRequest.ImageRequestBuilder(context)
}
