/*
 * A player screen fragment that hands its base binding fragment the layout's views through
 * overrides: title, artist, album, time, repeat/shuffle/favorite buttons, queue list, carousel and
 * fast scroller. It binds every control icon to the shared `controls` object, builds a pager over
 * `AppContainer.queueList`, and reacts to the sliding panel. The panel's state drives the header
 * and guideline animation, which theme the play/pause, previous and next buttons get, and whether
 * the pager is moved to `AppContainer`'s current index. The companion `show` builds an instance,
 * gives it a controller and close action, and replaces the container's content with it.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import siva.nimmala.carousel.CarouselRecyclerview
import siva.nimmala.circularseekbar.CircularSeekBar
import siva.nimmala.fastscroll.FastScroller
import siva.nimmala.m7pro.ui.views.Img
import siva.nimmala.m7pro.ui.views.Txt
import siva.nimmala.m7pro.ui.views.VerticalSeekbar

class BindingSettingsFragment : BaseBindingFragment<FragmentBinding>() {

    /**
     * Filled only by `show`, from `uiController?.callback?.name`, so it stays null when either the
     * controller or its callback is null.
     */
    var queueName: String? = null

    override fun createBinding(container: ViewGroup?): FragmentBinding =
        FragmentBinding.inflate(inflater, container, false)

    /**
     * Drops null backgrounds, so the list holds from zero to three drawables (visualization,
     * repeat, shuffle).
     */
    override val drawables: List<Drawable>
        get() = getIconBackgrounds().filterNotNull()

    override fun getSlidingPanel(): SlidingUpPanelLayout = binding.slidingLayout

    /**
     * Runs these steps in this order on each call; `updatePlayerState` comes last so the button
     * theme matches whatever panel state exists once the listener is registered.
     */
    override fun initViews() {
        setupTextViews()
        setupControls()
        setupPager()
        setupPanelListener()
        updatePlayerState()
    }

    override fun getTitleView(): Txt = binding.playerLayout.tvTitle

    /**
     * Builds a fresh list on every call and may contain nulls for icons without a background;
     * `drawables` is the filtered form.
     */
    fun getIconBackgrounds(): MutableList<Drawable?> = mutableListOf(
        binding.playerLayout.ivVisualization.background,
        binding.playerLayout.ivRepeat.background,
        binding.playerLayout.ivShuffle.background
    )

    override fun getArtistView(): Txt = binding.playerLayout.tvArtist

    override fun getRepeatButton(): Img = binding.playerLayout.ivRepeat

    fun getColorPrimary(): Int? = ResourceIds.colorPrimary
    fun getColorSecondary(): Int? = ResourceIds.colorSecondary
    /**
     * A new list is built on every read, so callers can't keep views by mutating a cached one.
     */
    override val primaryViews: List<View>
        get() = mutableListOf(
        binding.playerLayout.tvTitle,
        binding.playerLayout.tvAlbum,
        binding.playerLayout.tvArtist,
        binding.playerLayout.tvTitle2,
        binding.playerLayout.ivSM,
        binding.playerLayout.ivSearch,
        binding.playerLayout.ivPlayActions,
        binding.playerLayout.tvCurrentDuration,
        binding.playerLayout.tvTotalDuration,
        binding.playerLayout.ivPlayPause,
        binding.playerLayout.ivEqualizer,
        binding.playerLayout.ivVisualization,
        binding.playerLayout.ivOptions,
        binding.playerLayout.ivInfo,
        binding.playerLayout.ivRepeat,
        binding.playerLayout.ivMore,
        binding.playerLayout.ivShuffle,
        binding.playerLayout.ivFavorite,
        binding.playerLayout.ivTheme,
        binding.playerLayout.ivNext,
        binding.playerLayout.ivPrev,
        binding.playerLayout.ivToggle,
        binding.playerLayout.ivVolume
    )

    override fun getAlbumView(): Txt =
        binding.playerLayout.tvAlbum

    override fun getShuffleButton(): Img = binding.playerLayout.ivShuffle
    fun getVisualizationView(): Img = binding.playerLayout.ivVisualization
    fun getVolumeSeekbar(): VerticalSeekbar = binding.playerLayout.sbVolume

    override fun getTimeView(): Txt =
        binding.playerLayout.tvCurrentDuration

    override fun getDurationView(): Txt =
        binding.playerLayout.tvTotalDuration

    override fun getRecyclerView(): RecyclerView = binding.rvQueue
    override fun getMainCarousel(): CarouselRecyclerview = binding.carouselLibrary
    override fun getCircularSeekBar(): CircularSeekBar = binding.playerLayout.circularSeekBar
    fun getPlayPauseView(): Img =
        binding.playerLayout.ivPlayPause

    override fun getFavoriteButton(): Img = binding.playerLayout.ivFavorite
    fun setupTextViews() {
        controls.updateTitleText(binding.playerLayout.tvTitle2)
        controls.updateArtistText(binding.playerLayout.tvArtist)
        controls.updateAlbumText(binding.playerLayout.tvAlbum)
        // Only an expanded panel with a pager off the current index moves the pager; a collapsed
        // or sliding panel leaves the page as it is.
        if (binding.slidingLayout.panelState == SlidingUpPanelLayout.PanelState.EXPANDED && binding.playerLayout.viewPager.currentItem != AppContainer.getCurrentIndex())
            binding.playerLayout.viewPager.currentItem = AppContainer.getCurrentIndex()
    }

    fun updatePlayerState() {
        Logger.trace()
        ThemeManager.getInstance().applyTheme(binding.playerLayout.ivPlayActions)
        // Only the exact COLLAPSED state gets the collapsed theme; dragging, anchored, hidden or
        // any other state gets the regular one.
        if (binding.slidingLayout.panelState == SlidingUpPanelLayout.PanelState.COLLAPSED)
            ThemeManager.getInstance().applyCollapsedTheme(binding.playerLayout.ivPlayPause, binding.playerLayout.ivPrev, binding.playerLayout.ivNext)
        else
            ThemeManager.getInstance().applyTheme(binding.playerLayout.ivPlayPause, binding.playerLayout.ivPrev, binding.playerLayout.ivNext)
    }

    fun setupPanelListener() {
        binding.slidingLayout.addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
            // Shrinks the header and moves the guidelines while the panel expands
            override fun onPanelSlide(panel: View?, slideOffset: Float) {
                // `slideOffset` runs from 0 (collapsed) to 1 (expanded), so the actions icon fades
                // from fully opaque to invisible.
                binding.playerLayout.ivPlayActions.alpha = 1.0f - slideOffset
                // Reassigning `layoutParams` makes the view request a new layout; changing the
                // fields alone would not relayout.
                binding.playerLayout.headerSpace.layoutParams =
                    (binding.playerLayout.headerSpace.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // Header height goes from 18% of the parent at offset 0 to 0 at offset 1;
                        // at 0.5 it is 0.09.
                        matchConstraintPercentHeight = .18F - (.18F * slideOffset)
                    }
                binding.playerLayout.guidelineTop.layoutParams =
                    (binding.playerLayout.guidelineTop.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // `(slideOffset / 100) * 65F` equals `slideOffset * 0.65`, so the top
                        // guide moves from 0.08 at offset 0 to 0.405 at 0.5 and 0.73 at 1.
                        guidePercent = .08F + ((slideOffset / 100) * 65F)
                    }
                binding.playerLayout.guidelineCenter.layoutParams =
                    (binding.playerLayout.guidelineCenter.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // The center guide moves from the middle (0.5) to the top edge (0) as the
                        // panel opens; at offset 0.5 it sits at 0.25.
                        guidePercent = .5F - (slideOffset / 2)
                    }
            }

            override fun onPanelStateChanged(panel: View?, previousState: SlidingUpPanelLayout.PanelState?, newState: SlidingUpPanelLayout.PanelState?) {
                Logger.debug(newState)
                // On collapse the alpha is reset to 1 so the icon ends fully visible whatever the
                // last slide offset was; on expand the pager is synced to the current track.
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED)
                    binding.playerLayout.ivPlayActions.alpha = 1F
                else if (newState == SlidingUpPanelLayout.PanelState.EXPANDED && binding.playerLayout.viewPager.currentItem != AppContainer.getCurrentIndex())
                    binding.playerLayout.viewPager.currentItem = AppContainer.getCurrentIndex()
                // Runs for every state change so the play/pause, previous and next theme follows
                // the new panel state.
                updatePlayerState()
            }
        })
    }

    /**
     * Only page selection does anything; scroll callbacks are empty.
     */
    class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}
        override fun onPageSelected(pageSelected: Int) {
            Logger.trace()
            // A page set by code to the current index matches `getCurrentIndex()` and so does not
            // restart playback; only a different page plays the queue item at that position, which
            // assumes pages line up with `queueList`.
            if (pageSelected != AppContainer.getCurrentIndex())
                PlayerManager.play(AppContainer.queueList[pageSelected], null)
        }
    }

    fun setupControls() {
        controls.bindSlideMenu(binding.playerLayout.ivSM)
        controls.bindSearch(binding.playerLayout.ivSearch)
        controls.bindPlayPause(binding.playerLayout.ivPlayPause)
        controls.bindVolumeToggle(binding.playerLayout.ivVolume, binding.playerLayout.sbVolume)
        // Each time this callback runs it flips the theme, search and slide-menu icons, so they
        // swap between shown and hidden with the options panel.
        controls.bindOptionsToggle(binding.playerLayout.ivMore, binding.playerLayout.clActions, fun(view: View) {
            binding.playerLayout.ivTheme.isVisible = !binding.playerLayout.ivTheme.isVisible
            binding.playerLayout.ivSearch.isVisible = !binding.playerLayout.ivSearch.isVisible
            binding.playerLayout.ivSM.isVisible = !binding.playerLayout.ivSM.isVisible
        })
        controls.bindRepeatButton(getRepeatButton())
        controls.bindShuffleButton(getShuffleButton())
        controls.bindEqualizerButton(binding.playerLayout.ivEqualizer)
        controls.bindThemeButton(binding.playerLayout.ivTheme)
        controls.bindOptionsButton(binding.playerLayout.ivOptions)
        controls.bindVisualizationButton(getVisualizationView())
        controls.bindInfoButton(binding.playerLayout.ivInfo)
        controls.bindFavoriteButton(getFavoriteButton())
        controls.bindNextButton(binding.playerLayout.ivNext)
        controls.bindPrevButton(binding.playerLayout.ivPrev)
    }

    fun setupPager() {
        Logger.trace()
        // `childFragmentManager` throws when the fragment is not attached, so a detached fragment
        // gets no adapter and no page listener.
        if (isAdded) {
            val viewPager = binding.playerLayout.viewPager
            // The adapter is built over `queueList` as it is at this call.
            viewPager.adapter = PlaylistPagerAdapter(
                childFragmentManager,
                AppContainer.queueList
            )
            viewPager.setAnimationEnabled(true)
            // Every call adds a further listener alongside any added before.
            viewPager.addOnPageChangeListener(PageChangeListener())
        }
    }

    override fun getFastScroller(): FastScroller = binding.fastscroll

    companion object {
        /**
         * The class's fully qualified name, read fresh on each access.
         */
        val fragmentTag: String
            get() = BindingSettingsFragment::class.java.name

        /**
         * Creates the fragment and puts it into the given container.
         */
        fun show(containerId: Int, fragmentManager: FragmentManager, uiController: UiController?, action: (() -> Unit)? = null) {
            // Wires the instance before the transaction so the controller, close action, tag and
            // queue name are in place before the fragment's views are created.
            val fragment = BindingSettingsFragment()
            fragment.uiController = uiController
            fragment.onClose = action
            fragment.fragmentTag = fragmentTag
            fragment.queueName = uiController?.callback?.name
            // `commitAllowingStateLoss` lets the replace go through even after the host has saved
            // its state, at the cost of the change being lost if that state is later restored.
            fragmentManager.beginTransaction()
                .replace(containerId, fragment).commitAllowingStateLoss()
        }
    }
}
