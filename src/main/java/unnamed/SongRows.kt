/*
 * Fills a plain song row's title and queues a cover load into it, with rounded corners and a
 * placeholder, then hides the options and animation views.
 */
package unnamed

import android.view.View
import coil.size.Scale
import coil.transform.RoundedCornersTransformation

/**
 * Fills a plain song row: title and album cover; the badge is the drag handle or the selection mark.
 */
internal fun bindSongRow(binding: RowPlainBinding, music: MusicTrack?, badgeIcon: Int?) {
    binding.titleText.text = music?.title
    val context = binding.root.context
    ImageLoaders[context].enqueue(
        ImageRequestBuilder(context)
            .data(music?.let { MediaUtils.albumArtUri(it.albumId) })
            .target(binding.ivCover)
            .placeholder(ThemeColors2.placeholder)
            .scale(Scale.FILL)
            .transform(RoundedCornersTransformation(30f))
            .build()
    )
    binding.optionsButton.visibility = View.GONE
    binding.animationView.visibility = View.GONE
    // With a null badgeIcon, the badge keeps whatever image it already shows.
    if (badgeIcon != null) binding.badge.setImageResource(badgeIcon)
}
