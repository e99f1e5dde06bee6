/*
 * Hands the widgets of one player layout to its base fragment, so shared player logic can drive
 * them through the getters and view lists. initViews connects playback buttons and texts to the
 * player controls and makes each library tab open its list. The companion's show builds the
 * fragment, sets its controller, close callback, tag and title, and swaps it into a container.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import siva.nimmala.carousel.CarouselRecyclerview
import siva.nimmala.circularseekbar.CircularSeekBar
import siva.nimmala.fastscroll.FastScroller
import siva.nimmala.m7pro.ui.views.Img
import siva.nimmala.m7pro.ui.views.Txt

class PlayerFragment2 : BaseBindingFragment<PlayerFragmentBinding>() {

  override fun createBinding(container: ViewGroup?): PlayerFragmentBinding {
    // Passing false keeps the inflated layout from being attached to container here.
    return PlayerFragmentBinding.inflate(inflater, container, false)
  }

  override fun getSlidingPanel(): SlidingUpPanelLayout {
    return binding.slidingUpPanelLayout
  }

  override fun getCircularSeekBar(): CircularSeekBar {
    return binding.circularSeekBar
  }

  fun getPlayPauseView(): Img {
    return binding.ivPlayPause
  }

  override fun getTimeView(): Txt {
    return binding.tvCurrentDuration
  }

  override fun getDurationView(): Txt {
    return binding.tvTotalDuration
  }

  override fun getSeekBar(): AppCompatSeekBar {
    // The seek bar given to the base class is the volume bar, sbVolume.
    return binding.sbVolume
  }

  override fun getTitleView(): Txt {
    return binding.tvTitle
  }

  override fun getQueueCarousel(): CarouselRecyclerview {
    return binding.carousel
  }

  override fun getRepeatButton(): Img {
    return binding.ivRepeat
  }

  override fun getShuffleButton(): Img {
    return binding.ivShuffle
  }

  fun getVisualizationView(): Img {
    return binding.ivVisualization
  }

  override fun getRecyclerView(): RecyclerView {
    return binding.songsPanel.rvSongs
  }

  override fun getFastScroller(): FastScroller {
    return binding.songsPanel.fastscroll
  }

  override fun getPanelArt(): Img {
    return binding.songsPanel.ivToggle
  }

  override val primaryViews: List<View> get() {
    // A fresh list is built on every read and covers the main controls, the title, both time
    // texts, the six library tab views and both volume icons.
    return mutableListOf<View>(
      binding.ivSM,
      binding.ivPrev,
      binding.ivNext,
      binding.ivPlayPause,
      binding.tvTitle,
      binding.tvCurrentDuration,
      binding.tvTotalDuration,
      binding.songsPanel.ivToggle,
      binding.songsPanel.ivTypeQueue,
      binding.songsPanel.ivTypeAlbum,
      binding.songsPanel.ivTypeArtist,
      binding.songsPanel.tvTypeQueue,
      binding.songsPanel.tvTypeAlbum,
      binding.songsPanel.tvTypeArtist,
      binding.ivVisualization,
      binding.ivRepeat,
      binding.ivShuffle,
      binding.acivVolDown,
      binding.acivVolUp,
    )
  }

  /**
   * Order follows the visualization, repeat and shuffle buttons; a button with no background is
   * left out.
   */
  override val drawables: List<Drawable> get() {
    return listOfNotNull(
      binding.ivVisualization.background,
      binding.ivRepeat.background,
      binding.ivShuffle.background
    )
  }

  override fun initViews() {
    // Each view, or pair of time views, is handed to playerControls() in its own call.
    playerControls().bindSlideMenu(binding.ivSM)
    playerControls().bindPlayButton(binding.ivPlayPause)
    playerControls().bindNextButton(binding.ivNext)
    playerControls().bindPrevButton(binding.ivPrev)
    playerControls().updateTitleText(binding.tvTitle)
    playerControls().updatePlaybackTimes(binding.tvCurrentDuration, binding.tvTotalDuration)
    playerControls().bindRepeatButton(binding.ivRepeat)
    playerControls().bindShuffleButton(binding.ivShuffle)
    playerControls().bindVisualizationButton(binding.ivVisualization)

    // A tab's icon and its label share one click action, so either one opens the same library: the
    // queue here, then albums and artists below.
    binding.songsPanel.ivTypeQueue.setOnClickListener { openLibrary(LibraryType.QUEUE) }
    binding.songsPanel.tvTypeQueue.setOnClickListener { openLibrary(LibraryType.QUEUE) }

    binding.songsPanel.ivTypeAlbum.setOnClickListener { openLibrary(LibraryType.ALBUMS) }
    binding.songsPanel.tvTypeAlbum.setOnClickListener { openLibrary(LibraryType.ALBUMS) }

    binding.songsPanel.ivTypeArtist.setOnClickListener { openLibrary(LibraryType.ARTISTS) }
    binding.songsPanel.tvTypeArtist.setOnClickListener { openLibrary(LibraryType.ARTISTS) }
  }

  companion object {
    /**
     * A null controller also leaves mediaTitle null, and onClose defaults to no callback.
     */
    fun show(
      containerViewId: Int,
      fragmentManager: FragmentManager,
      controller: UiController?,
      onClose: (() -> Unit)? = null
    ) {
      // Values are set on the instance before the transaction commits, so they are in place by the
      // time the fragment is attached.
      val fragment = PlayerFragment2()
      fragment.uiController = controller
      fragment.onClose = onClose
      fragment.fragmentTag = getFragmentTag()
      fragment.mediaTitle = controller?.callback?.title

      // replace removes whatever fragment sits in the container, and commitAllowingStateLoss lets
      // the change go through even after state has been saved.
      fragmentManager
        .beginTransaction()
        .replace(containerViewId, fragment)
        .commitAllowingStateLoss()
    }

    fun getFragmentTag(): String {
      // The tag is the class name, so every instance shares the same tag.
      return PlayerFragment2::class.java.name
    }
  }
}
