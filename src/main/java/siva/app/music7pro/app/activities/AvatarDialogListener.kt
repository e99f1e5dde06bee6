/*
 * Supplies the zoomable avatar view for the full-screen dialog in About: createView makes a
 * ZoomageView, and bindView loads the developer image into it with a placeholder.
 */
package siva.app.music7pro.app.activities

import android.view.View
import com.jsibbold.zoomage.ZoomageView
import unnamed.DrawableRes
import unnamed.FullScreenDialog
import unnamed.ImageLoadRequest
import unnamed.ImageLoaders

class AvatarDialogListener(private val about: About) : FullScreenDialog.Builder {

	override fun createView(): ZoomageView {
		return ZoomageView(about.baseContext)
	}

	/**
	 * The cast holds only because createView always returns a ZoomageView.
	 */
	override fun bindView(view: View, dialogFragFullScreen: FullScreenDialog) {
		(view as ZoomageView).apply {
			val imageLoader = ImageLoaders.get(context)
			val request = ImageLoadRequest.Builder(context)
				.staticUrl("https://avatars.githubusercontent.com/u/0000000")
				.target(this)
			request.defaultImageRes(DrawableRes.avatarPlaceholder)
			imageLoader.enqueue(request.build())
		}

	}

}
