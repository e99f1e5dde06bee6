/*
 * Supplies queue cover pages to a ViewPager and sets how the pages animate while scrolling.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/** One cover page (MusicFragment) per queued track, in queue order. */
class PlaylistPagerAdapter(
    fragmentManager: FragmentManager,
    private val songs: List<MusicTrack>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = songs.size

    /**
     * A new MusicFragment for each request; the state adapter keeps only saved state for pages
     * that scroll away.
     */
    override fun getItem(position: Int): Fragment = MusicFragment.newInstance(songs[position])
}

/** With animation on, pages fade and shrink a little as they slide away; off, they slide flat. */
fun ViewPager.setAnimationEnabled(enabled: Boolean) {
    // The offset is clamped at 1, so far pages stop changing: position 0.5 gives alpha 0.75 and
    // scale 0.9375, position 2 gives 0.5 and 0.875.
    setPageTransformer(false, if (enabled) ViewPager.PageTransformer { page, position ->
        val offset = abs(position).coerceAtMost(1f)
        page.alpha = 1f - offset / 2
        page.scaleX = 1f - offset / 8
        page.scaleY = 1f - offset / 8
    } else null)
}
