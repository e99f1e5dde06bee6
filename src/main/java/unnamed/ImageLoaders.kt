/*
 * Every accessor returns the Coil loader from context.imageLoader, so all four names give the same
 * loader; load is enqueue under another name, returning a Disposable that can cancel the request.
 */
package unnamed

import android.content.Context
import coil.ImageLoader
import coil.imageLoader
import coil.request.Disposable
import coil.request.ImageRequest as CoilRequest

/**
 * The one image loader of the app, shared by every screen.
 */
object ImageLoaders {

    operator fun get(context: Context): ImageLoader = context.imageLoader

    fun getLoader(context: Context): ImageLoader = get(context)

    fun imageLoader(context: Context): ImageLoader = get(context)

    fun forContext(context: Context): ImageLoader = get(context)
}

fun ImageLoader.load(request: CoilRequest): Disposable = enqueue(request)
