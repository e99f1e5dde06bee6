/*
 * Hides Coil's request builder behind the app's own: each chained call forwards to one
 * CoilRequest.Builder and returns the same builder, and build gives the Coil request to enqueue.
 * Listeners are written against the app's ImageRequest, so listener adapts them to Coil's
 * Listener. The typealiases let callers name Coil's result and scale types without importing Coil.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.request.ErrorResult
import coil.request.SuccessResult
import coil.size.Scale
import coil.target.Target
import coil.transform.Transformation
import coil.request.ImageRequest as CoilRequest

typealias ImageError = ErrorResult
typealias ImageSuccess = SuccessResult
typealias ImageScale = Scale
typealias ImageRequestBuilder = ImageRequest.ImageRequestBuilder

/**
 * The request a listener is told about; [request] is the one the loader runs.
 */
class ImageRequest(val request: CoilRequest) {

    val context: Context get() = request.context
    val data: Any get() = request.data

    /**
     * Builds a loader request; build() gives the request to hand to ImageLoader.enqueue.
     */
    open class ImageRequestBuilder(context: Context) {
        /**
         * Setters all write into this one builder, so setting a value twice keeps the later one,
         * and build may be called more than once.
         */
        private val builder = CoilRequest.Builder(context)

        fun data(data: Any?) = apply { builder.data(data) }

        /** A fixed web address, loaded like any other data. */
        fun staticUrl(url: String) = apply { builder.data(url) }

        fun target(imageView: ImageView) = apply { builder.target(imageView) }

        fun target(target: Target?) = apply { builder.target(target) }

        /**
         * into, scaleType, transformation and transform only forward to the calls they name and
         * have no behaviour of their own.
         */
        fun into(imageView: ImageView) = target(imageView)

        /** Shown while loading, and instead of an image when there is no data to load. */
        fun placeholder(@DrawableRes drawableResId: Int) = apply { builder.placeholder(drawableResId).fallback(drawableResId) }

        fun placeholder(drawable: Drawable?) = apply { builder.placeholder(drawable).fallback(drawable) }

        /**
         * Affects failed loads only, not the loading or no-data drawable.
         */
        fun error(@DrawableRes drawableResId: Int) = apply { builder.error(drawableResId) }

        fun error(drawable: Drawable?) = apply { builder.error(drawable) }

        /** Shown while loading and kept when the load fails. */
        fun defaultImageRes(@DrawableRes drawableResId: Int) = placeholder(drawableResId).error(drawableResId)

        fun crossfade(enable: Boolean) = apply { builder.crossfade(enable) }

        fun scale(scale: Scale) = apply { builder.scale(scale) }

        fun scaleType(scale: Scale) = scale(scale)

        /**
         * Coil applies them in the order given, each to the result of the one before.
         */
        fun transformations(vararg transformations: Transformation) = apply { builder.transformations(*transformations) }

        fun transformation(transformation: Transformation) = transformations(transformation)

        fun transform(transformation: Transformation) = transformations(transformation)

        /**
         * A null listener removes any listener set before; otherwise all four Coil callbacks are
         * passed on, and the empty defaults let a listener override only what it needs.
         */
        fun listener(listener: ImageRequestListener?) = apply {
            builder.listener(listener?.let { l ->
                object : CoilRequest.Listener {
                    // A new wrapper is made per callback, so two callbacks for one load get
                    // different ImageRequest objects around the same Coil request; compare
                    // request, not the wrappers.
                    override fun onStart(request: CoilRequest) = l.onStart(ImageRequest(request))
                    override fun onCancel(request: CoilRequest) = l.onCancel(ImageRequest(request))
                    override fun onError(request: CoilRequest, result: ErrorResult) = l.onError(ImageRequest(request), result)
                    override fun onSuccess(request: CoilRequest, result: SuccessResult) = l.onSuccess(ImageRequest(request), result)
                }
            })
        }

        fun build(): CoilRequest = builder.build()
    }

    /**
     * The same builder under a shorter name; ImageLoadRequest.Builder is a third.
     */
    class Builder(context: Context) : ImageRequestBuilder(context)

    interface ImageRequestListener {
        fun onStart(request: ImageRequest) {}
        fun onCancel(request: ImageRequest) {}
        fun onError(request: ImageRequest, error: ImageError) {}
        fun onSuccess(request: ImageRequest, success: ImageSuccess) {}
    }

    /**
     * Adds nothing to ImageRequestListener, so either type can be passed to listener.
     */
    interface Listener : ImageRequestListener
}
