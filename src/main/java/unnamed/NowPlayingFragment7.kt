/*
 * Builds a now-playing screen on top of BaseBindingFragment. createBinding inflates the layout,
 * and initViews wires the control buttons to playerControls, attaches click handlers and fills a
 * carousel of library categories whose items open the chosen category through uiController. The
 * many getters and list properties hand specific bound views and backgrounds to code outside this
 * class, so they can only be read once the binding exists. The companion's show builds an
 * instance, copies the caller's controller, close listener and title onto it, and puts it in a
 * container.
 */
package unnamed

import android.graphics.drawable.Drawable
import coil.load
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import siva.nimmala.fastscroll.FastScroller
import siva.nimmala.m7pro.ui.views.Img
import siva.nimmala.m7pro.ui.views.Txt
import siva.nimmala.m7pro.ui.views.VerticalSeekbar
import siva.nimmala.m7pro.ui.views.VerticalText

class NowPlayingFragment7 : BaseBindingFragment<NowPlayingBinding>() {
    public override fun createBinding(container: ViewGroup?): NowPlayingBinding {
        // Passing false for attachToParent leaves adding the inflated root to the container to the
        // caller.
        return NowPlayingBinding.inflate(inflater, container, false)
    }

    override fun getTintColor(): Int? = ThemeColors2.primary

    fun secondaryColorRes(): Int? = ThemeColors2.secondary

    override fun initViews() {
        playerControls.bindSlideMenu(binding.ivSM)
        playerControls.bindSearch(binding.ivSearch)
        playerControls.bindPlayButton(binding.ivPlayPause)
        playerControls.bindRepeatButton(binding.ivRepeat)
        playerControls.bindShuffleButton(binding.ivShuffle)
        playerControls.bindEqualizerButton(binding.ivEqualizer)
        playerControls.bindThemeButton(binding.ivTheme)
        playerControls.bindMenuClick(binding.ivOptions)
        playerControls.bindVisualizationButton(binding.ivVisualization)
        playerControls.bindInfoButton(binding.ivInfo)
        playerControls.bindFavoriteButton(binding.ivFavorite)

        // Besides the playerControls bindings above, these four views get local handlers: album
        // art offers the current song for a playlist, ivSettings opens settings through
        // onFavoriteClick, ivArrow collapses the panel and ivMore shows or hides the control
        // groups.
        binding.ivAlbumArt.setOnClickListener { view: View -> this.openCurrentItemDialog(view) }
        binding.ivSettings.setOnClickListener { view: View -> this.onFavoriteClick(view) }
        binding.ivArrow.setOnClickListener { view: View -> this.closePanel(view) }
        binding.ivMore.setOnClickListener { view: View? -> this.toggleControlsVisibility(view) }
        // LinearLayoutManager built from a context alone lays the carousel out vertically.
        binding.rvCarousel.layoutManager = LinearLayoutManager(hostContext)
        // The adapter's item count, its bindItem and the click handler all read this one list, so
        // a position always indexes the same category in each of them.
        val items = LibraryCarouselHelper.buildLibraryItems(hostContext)
        binding.rvCarousel.adapter = CarouselAdapter(object :
            CarouselAdapter.Callbacks<CarouselItemBinding> {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselItemBinding {
                return CarouselItemBinding.inflate(inflater)
            }

            override fun bindViewHolder(
                binding: CarouselItemBinding,
                holder: RecyclerView.ViewHolder,
                position: Int
            ) {
                // The holder's position is read when the click happens rather than at bind time,
                // so an item that moved since binding still opens its current category.
                binding.root.setOnClickListener { view: View ->
                    onItemClick(
                        holder,
                        this@NowPlayingFragment7,
                        items,
                        view
                    )
                }
            }

            fun onItemClick(
                holder: RecyclerView.ViewHolder,
                fragment: NowPlayingFragment7,
                libraryItems: ArrayList<LibraryItem>,
                view: View
            ) {
                // A holder that has been removed, or whose update is pending, reports
                // RecyclerView.NO_POSITION (-1); returning here keeps that value from being used
                // as a list index.
                if (holder.absoluteAdapterPosition < 0) {
                    return
                }
                // If uiController is null, the safe call skips this and the click does nothing.
                fragment.uiController?.uiOpenLibrary(libraryItems[holder.absoluteAdapterPosition].songsCategory, null)
            }

            override fun getItemCount(): Int = items.size

            override fun bindItem(binding: CarouselItemBinding, position: Int) {
                val item = items[position]
                binding.tvTitle.text = item.name
                // Coil loads the icon asynchronously, so the image can show up after the row is on
                // screen.
                binding.ivImage.load(item.icon)
                // Carousel colours are set again on every bind, which lets onPlaybackSetup
                // recolour all rows simply by rebinding them.
                ThemeManager.instance.applyCarouselColors(
                    binding.ivImage,
                    binding.tvTitle
                )
            }
        })
        // getDimension returns pixels, and dividing by display density turns that into dp before
        // dpToPx. For example, 24 px at density 3.0 gives 8.
        binding.rvCarousel.addItemDecoration(
            SpacingItemDecoration(
                dpToPx(resources.getDimension(DimenIds.itemSpacing) / resources.displayMetrics.density, hostContext)
            )
        )

        playerControls.bindNextButton(binding.ivNext)
        playerControls.bindPrevButton(binding.ivPrev)

        // Each category has an icon and a text label, and both open the same category. Queue and
        // albums use different handler names for the pair, and the artists pair uses them in
        // swapped order.
        binding.layoutSongs.ivTypeQueue.setOnClickListener { view: View -> this.onQueueTabClick(view) }
        binding.layoutSongs.tvTypeQueue.setOnClickListener { view: View -> this.onQueueIconClick(view) }
        binding.layoutSongs.ivTypeAlbum.setOnClickListener { view: View -> this.onAlbumsTabClick(view) }
        binding.layoutSongs.tvTypeAlbum.setOnClickListener { view: View -> this.onAlbumsIconClick(view) }
        binding.layoutSongs.ivTypeArtist.setOnClickListener { view: View -> this.onArtistsIconClick(view) }
        binding.layoutSongs.tvTypeArtist.setOnClickListener { view: View -> this.onArtistsTabClick(view) }
    }

    override fun onPlaybackSetup() {
        // The theme is applied to the background drawables of both the controls container and the
        // content container.
        ThemeManager.instance.applyBackground(binding.clControls.getBackground())
        ThemeManager.instance.applyBackground(binding.clContent.getBackground())
        // Rebinding every carousel row runs bindItem again, which reapplies the carousel colours.
        binding.rvCarousel.adapter?.notifyDataSetChanged()
    }

    override fun getSlidingPanel(): SlidingUpPanelLayout = binding.slidingUpPanelLayout

    override fun getPanelArt(): Img = binding.ivArrow

    /**
     * Always returns true, whatever the state.
     */
    fun shouldRetainState(): Boolean = true

    override fun getRepeatButton(): Img = binding.ivRepeat

    override fun getShuffleButton(): Img = binding.ivShuffle

    fun visualizationIcon(): Img = binding.ivVisualization

    /**
     * listOfNotNull drops any of the three views that has no background, so the list may hold
     * fewer than three drawables.
     */
    override val drawables: List<Drawable> get() {
        return listOfNotNull(
            binding.ivVisualization.getBackground(),
            binding.ivRepeat.getBackground(),
            binding.ivShuffle.getBackground()
        )
    }

    /**
     * A new list is built on every call, so changing it does not affect the views or later calls.
     */
    override fun getSecondaryViews(): List<Img> {
        return mutableListOf<Img>(
            binding.ivMore,
            binding.ivFavorite,
            binding.ivShuffle,
            binding.ivTheme,
            binding.ivEqualizer,
            binding.ivTheme,
            binding.ivVisualization,
            binding.ivOptions,
            binding.ivInfo,
            binding.ivRepeat,
            binding.ivShuffle,
            binding.ivAccent,
            binding.ivFavorite,
            binding.ivAccentSecondary,
            binding.ivSettings,
            binding.ivAccent,
            binding.ivAccentSecondary
        )
    }

    /**
     * Like getSecondaryViews, this builds a fresh list on each read of the property.
     */
    override val primaryViews: List<View> get() {
        return mutableListOf<View>(
            binding.layoutSongs.ivTypeQueue,
            binding.layoutSongs.ivTypeAlbum,
            binding.layoutSongs.ivTypeArtist,
            binding.layoutSongs.tvTypeQueue,
            binding.layoutSongs.tvTypeAlbum,
            binding.layoutSongs.tvTypeArtist,
            binding.ivSM,
            binding.tvTitle,
            binding.ivSearch,
            binding.ivMore,
            binding.tvCurrDuration,
            binding.tvTotalDuration,
            binding.ivPlayPause,
            binding.tvAlbumArtist,
            binding.ivNext,
            binding.ivPrev,
            binding.ivArrow
        )
    }

    override fun getRecyclerView(): RecyclerView = binding.layoutSongs.rvSongs

    override fun getArtView(): Img = binding.ivAlbumArt

    override fun getFastScroller(): FastScroller = binding.layoutSongs.fastscroll

    override fun getArtistView(): Txt = binding.tvAlbumArtist

    override fun getTimeView(): VerticalText = binding.tvCurrDuration

    override fun getProgressBar(): VerticalSeekbar = binding.sbProgress

    override fun getTitleView(): Txt = binding.tvTitle

    override fun getFavoriteIcon(): Img = binding.ivFavorite

    override fun getDurationView(): Txt = binding.tvTotalDuration

    override fun getSeekBar(): VerticalSeekbar = binding.sbVolume

    fun playPauseView(): Img = binding.ivPlayPause

    private fun openCurrentItemDialog(view: View) {
        // When no song is current, the tap does nothing.
        val song = SongsManager.getCurrentSong()
        if (song != null) {
            AddToPlaylistDialog(
                hostContext,
                getChildFragmentManager(),
                song
            )
        }
    }

    private fun onArtistsTabClick(view: View) {
        openLibrary(LibraryType.ARTISTS)
    }

    private fun onFavoriteClick(view: View) {
        uiController?.uiOpenSettings()
    }

    private fun closePanel(view: View) {
        collapsePanel()
    }

    private fun toggleControlsVisibility(view: View?) {
        // Each view flips on its own from its current state, and INVISIBLE counts as not visible,
        // so it becomes VISIBLE. If the four views ever differ in visibility, a tap keeps them
        // different.
        binding.clControls.visibility =
            (if (binding.clControls.visibility == View.VISIBLE) View.GONE else View.VISIBLE)
        binding.clPlayControls.visibility =
            (if (binding.clPlayControls.visibility == View.VISIBLE) View.GONE else View.VISIBLE)
        binding.ivSM.visibility =
            (if (binding.ivSM.visibility == View.VISIBLE) View.GONE else View.VISIBLE)
        binding.ivSearch.visibility =
            (if (binding.ivSearch.visibility == View.VISIBLE) View.GONE else View.VISIBLE)
    }

    private fun onQueueTabClick(view: View) {
        openLibrary(LibraryType.QUEUE)
    }

    private fun onQueueIconClick(view: View) {
        openLibrary(LibraryType.QUEUE)
    }

    private fun onAlbumsTabClick(view: View) {
        openLibrary(LibraryType.ALBUMS)
    }

    private fun onAlbumsIconClick(view: View) {
        openLibrary(LibraryType.ALBUMS)
    }

    private fun onArtistsIconClick(view: View) {
        openLibrary(LibraryType.ARTISTS)
    }

    companion object {
        /**
         * The fully qualified class name, so every instance and every caller gets the same tag.
         */
        val fragmentTag: String get() = NowPlayingFragment7::class.java.name

        fun show(
            containerId: Int,
            fragmentManager: FragmentManager,
            callbacks: UiController?,
            onDismiss: (() -> Unit)? = null
        ) {
            // All setup happens before the transaction is committed, so the fragment already has
            // its controller, close listener, tag and title when it is added.
            val fragment = NowPlayingFragment7()
            fragment.uiController = callbacks
            fragment.setOnCloseListener(onDismiss)
            fragment.fragmentTag = fragmentTag
            // Null when callbacks or its callback is null.
            fragment.mediaTitle = callbacks?.callback?.title
            // replace removes whatever fragment is in containerId. commitAllowingStateLoss also
            // commits after the host has saved its state, and in that case the change can be lost
            // on restore.
            fragmentManager.beginTransaction().replace(containerId, fragment)
                .commitAllowingStateLoss()
        }
    }
}
