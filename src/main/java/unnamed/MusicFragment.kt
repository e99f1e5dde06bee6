/*
 * Shows the cover of one track's album. newInstance stores the track and puts its album id in the
 * arguments, onCreateView inflates the layout, and onViewCreated loads the cover from the album
 * art URI with Coil, showing a placeholder until it arrives.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import coil.load

class MusicFragment : Fragment() {
    /**
     * Set only by newInstance and not kept in the arguments, so it is null after the system
     * recreates the fragment.
     */
    private var music: MusicTrack? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentMusicBinding.bind(view)

        // The album id is kept in the arguments, so a fragment recreated by the system loads the
        // same cover.
        arguments?.run {
            val uri = MediaUtils.albumArtUri(getLong(ALBUM_ID))
            binding.ivCover.load(
                uri
            ) {
                placeholder(DrawableRes.coverPlaceholder)
            }
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        val binding = FragmentMusicBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    companion object {
        private const val ALBUM_ID = "albumId"

        fun newInstance(music: MusicTrack): MusicFragment {
            val fragment = MusicFragment()
            fragment.music = music
            // Only the album id goes in the bundle, since onViewCreated needs nothing else to load
            // the cover.
            fragment.arguments = Bundle().apply { putLong(ALBUM_ID, music.albumId) }
            return fragment
        }
    }
}
