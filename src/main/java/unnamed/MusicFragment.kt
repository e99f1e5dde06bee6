package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import coil.load

class MusicFragment : Fragment() {
    private var music: MusicTrack? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentMusicBinding.bind(view)

        // Runs only when newInstance set a track; music is a plain field, so a fragment recreated
        // by the system has none and the cover stays unloaded.
        music?.run {
            val uri = MediaUtils.albumArtUri(albumId)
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
        // Inflated without the container, so the root is not attached here; the fragment manager
        // attaches it.
        val binding = FragmentMusicBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    companion object {
        fun newInstance(music: MusicTrack): MusicFragment {
            val fragment = MusicFragment()
            // Stored in a field rather than arguments, so the track does not survive recreation.
            fragment.music = music
            return fragment
        }
    }
}
