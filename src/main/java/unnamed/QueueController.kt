/*
 * Shows a reorderable list of MusicTrack rows in a RecyclerView, backed by its own track list that
 * drags reorder. The init block wires a DragAdapter whose callbacks read the items field on every
 * call, wraps it with TouchHelperWrapper, attaches a FastScroller and scrolls to the current
 * index. Rows are inflated by createViewBinding, filled by bindRow and given click handlers by
 * bindClickListeners, each handling the same seven binding types. A move swaps items in place,
 * refreshes the adapter and hands the list to SongsManager.queueViewModel when that is non-null.
 * setItems replaces the backing list and redraws every row.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import siva.nimmala.fastscroll.FastScroller
import java.util.Collections
import coil.transform.RoundedCornersTransformation

/**
 * The RecyclerView and FastScroller come from providers that may return null; each use below calls
 * the provider again and skips that step on null. The three click listeners receive the clicked
 * row's layout position.
 */
class QueueController(
    itemArg: MutableList<MusicTrack>? = null,
    val contextProvider: () -> Context,
    private val rvQueueProvider: () -> RecyclerView?,
    rvFastScroller: () -> FastScroller?,
    ivCoverClickListener: (Int) -> Unit,
    tvTitleClickListener: (Int) -> Unit,
    ivOptionsClickListener: (Int) -> Unit
) {

    /**
     * Property initializers and init run in declaration order, so this must stay above init, which
     * reads items.size. A null itemArg takes a new list copied from SongsManager.queueList, so
     * reordering here does not change queueList's own order.
     */
    private var items: MutableList<MusicTrack> = itemArg ?: SongsManager.queueList.toMutableList()
    /**
     * Assigned once in init; the ?. calls elsewhere do nothing while it is still null.
     */
    private var adapter: DragAdapter? = null
    /**
     * Built from contextProvider on first use, which is the first row inflation rather than
     * construction.
     */
    private val inflaterLazy = lazy { LayoutInflater.from(contextProvider()) }

    init {
        Logger.log(items.size)

        val context = contextProvider()
        // A default LinearLayoutManager gives a single vertical column.
        rvQueueProvider()?.layoutManager = LinearLayoutManager(context)
        adapter = DragAdapter(
            object : AdapterCallbacks {
                override fun createBinding(
                    parent: ViewGroup,
                    viewType: Int
                ): ViewBinding = createViewBinding(
                    parent,
                )

                // Reads the current items field on each call, so a list swapped in by setItems is
                // picked up on the next notify.
                override fun itemCount(): Int = items.size

                override fun bindItem(
                    rvBinding: ViewBinding,
                    position: Int
                ) {
                    val song = items[position]
                    // A row counts as playing only when VisualizerHolder is enabled and its
                    // trackId equals the current song's; bindRow uses this to show or hide the
                    // animation view.
                    val isPlaying =
                        VisualizerHolder.instance.isEnabled() && SongsManager.getCurrentSong()
                            ?.trackId ==
                            song.trackId
                    bindRow(rvBinding, song, isPlaying)
                }

                override fun bindItemWithHolder(
                    rvBinding: ViewBinding,
                    rvHolder: RecyclerView.ViewHolder,
                    position: Int
                ) {
                    // The listeners read rvHolder.layoutPosition when clicked rather than the
                    // position bound here, so after a drag they report the row's current slot.
                    bindClickListeners(
                        rvBinding,
                        ivCoverClickListener,
                        rvHolder,
                        tvTitleClickListener,
                        ivOptionsClickListener,
                    )
                }
            },
            object : ItemMoveListener {
                override fun onMove(
                    rvFromPosition: Int,
                    rvToPosition: Int
                ) {
                    Logger.log("From $rvFromPosition To $rvToPosition")
                    // Adjacent swaps walk the dragged item one slot at a time, shifting the rows
                    // in between by one. Example: from 1 to 3 swaps (1,2) then (2,3), so the
                    // dragged item ends at 3 and the former items 2 and 3 end at 1 and 2.
                    if (rvFromPosition < rvToPosition) {
                        for (i in rvFromPosition until rvToPosition) {
                            Collections.swap(
                                items,
                                i,
                                i + 1,
                            )
                        }
                    } else if (rvToPosition + 1 <= rvFromPosition) {
                        // Runs when from is greater than to; from 3 to 1 swaps (3,2) then (2,1).
                        // Equal positions match neither loop and leave items unchanged, but the
                        // notifications and sync below still run.
                        for (i in rvFromPosition downTo rvToPosition + 1) {
                            Collections.swap(
                                items,
                                i,
                                i - 1,
                            )
                        }
                    }
                    // Both notifications fire: first the single moved row, then a full rebind of
                    // every row, which also refreshes the playing indicator.
                    adapter?.notifyItemMoved(
                        rvFromPosition,
                        rvToPosition,
                    )

                    adapter?.notifyDataSetChanged()

                    // Sync to queueViewModel (if available)
                    SongsManager.queueViewModel
                        ?.updateQueue(
                            items,
                        )
                }
            },
        )

        // The RecyclerView receives the wrapped adapter, not the DragAdapter itself, and attachTo
        // then connects the wrapper to that same view. adapter was assigned just above, so the !!
        // does not throw here.
        val wrapperAdapter = TouchHelperWrapper()
        val draggableAdapter = wrapperAdapter.createWrappedAdapter(
            adapter!!,
        )
        rvQueueProvider()?.adapter = draggableAdapter

        rvQueueProvider()?.let {
            wrapperAdapter.attachTo(
                it,
            )
        }

        // Passes whatever rvQueueProvider returns at this moment, which may be null; the call is
        // skipped when there is no FastScroller.
        rvFastScroller()?.setRecyclerView(rvQueueProvider())

        scrollToTop()
    }

    // Row layout is picked by the theme's list style id
    fun createViewBinding(parent: ViewGroup): ViewBinding = when (ThemeManager.current().styleId()) {
        // Ids 30 to 36 each pick a binding, and any other id falls back to
        // AnimatedImageCardBinding, the same one as 31, so bindRow and bindClickListeners always
        // receive a type they handle. attachToParent is false because the RecyclerView adds the
        // row itself.
        30 -> RowLargeBinding.inflate(
            inflater,
            parent,
            false,
        )

        31 -> AnimatedImageCardBinding.inflate(
            inflater,
            parent,
            false,
        )

        32 -> LottieLayoutBinding.inflate(
            inflater,
            parent,
            false,
        )

        33 -> RowCompactBinding.inflate(
            inflater,
            parent,
            false,
        )

        34 -> RowCircleBinding.inflate(
            inflater,
            parent,
            false,
        )

        35 -> RowTitleBinding.inflate(
            inflater,
            parent,
            false,
        )

        36 -> RowPlainBinding.inflate(
            inflater,
            parent,
            false,
        )

        else -> AnimatedImageCardBinding.inflate(
            inflater,
            parent,
            false,
        )

    }

    /**
     * A getter, so every inflation goes through inflaterLazy and shares one LayoutInflater.
     */
    private val inflater: LayoutInflater
        get() = inflaterLazy.value

    /**
     * Redraws only the row at SongsManager.getCurrentIndex(). This assumes the index refers to the same
     * order as items, which a drag here may have changed.
     */
    fun notifyCurrentChanged() {
        adapter?.notifyItemChanged(
            SongsManager.getCurrentIndex(),
        )
    }

    /**
     * Despite the name, this scrolls to SongsManager.getCurrentIndex(), not to position 0.
     */
    fun scrollToTop() {
        rvQueueProvider()?.scrollToPosition(
            SongsManager.getCurrentIndex(),
        )
    }

    private fun loadCover(
        view: ImageView,
        song: MusicTrack
    ) {
        // The cover is found by song.albumId and loaded straight into the given view; enqueue
        // returns at once, the placeholder shows until the image arrives, and FILL scaling plus a
        // 30f corner radius are applied.
        val uri = MediaUtils.albumArtUri(song.albumId)
        val context = view.context
        val imageLoader = ImageLoaders.get(context)
        imageLoader.enqueue(
            ImageRequestBuilder(context)
                .data(uri)
                .target(view)
                .apply {
                    placeholder(
                        DrawableIds.placeholder,
                    )
                    scale(
                        ImageScale.FILL,
                    )
                    transform(
                        RoundedCornersTransformation(
                            30f,
                        ),
                    )
                }
                .build(),
        )
    }

    /**
     * Each branch sets the text, loads the cover, applies the current theme to two icon views, and
     * tints the animation view with the theme accent. A binding type not listed here leaves the
     * row untouched.
     */
    fun bindRow(
        binding: ViewBinding,
        song: MusicTrack,
        isPlaying: Boolean,
    ) {
        when (binding) {
            is RowLargeBinding -> {
                binding.titleText.text = song.title
                loadCover(
                    binding.ivCover,
                    song,
                )
                ThemeManager.current().applyTo(
                    binding.optionsButton,
                )
                ThemeManager.current().applyTo(
                    binding.badge,
                )
                // GONE rather than INVISIBLE, so the animation takes no space in rows that are not
                // playing.
                binding.animationView.visibility =
                    if (isPlaying) View.VISIBLE else View.GONE
                applyLottieColor(
                    binding.animationView,
                    ThemeManager.current().accentColor(),
                )
            }

            is AnimatedImageCardBinding -> {
                binding.labelText.text = song.title
                loadCover(
                    binding.image,
                    song,
                )
                ThemeManager.current().applyTo(
                    binding.icon,
                )
                ThemeManager.current().applyTo(
                    binding.badge,
                )
                binding.animation.visibility =
                    if (isPlaying) View.VISIBLE else View.GONE
                applyLottieColor(
                    binding.animation,
                    ThemeManager.current().accentColor(),
                )
            }

            is LottieLayoutBinding -> {
                // In this layout subtitleText shows the track title and titleText the artist;
                // rightImage is only themed and gets no click handler in bindClickListeners.
                binding.subtitleText.text = song.title
                binding.titleText.text = song.artist
                loadCover(
                    binding.leftImage,
                    song,
                )
                ThemeManager.current().applyTo(
                    binding.centerImage,
                )
                ThemeManager.current().applyTo(
                    binding.rightImage,
                )
                binding.animationView.visibility =
                    if (isPlaying) View.VISIBLE else View.GONE
                applyLottieColor(
                    binding.animationView,
                    ThemeManager.current().accentColor(),
                )
            }

            is RowCompactBinding -> {
                binding.titleText.text = song.title
                loadCover(
                    binding.ivCover,
                    song,
                )
                ThemeManager.current().applyTo(
                    binding.optionsButton,
                )
                ThemeManager.current().applyTo(
                    binding.badge,
                )
                binding.animationView.visibility =
                    if (isPlaying) View.VISIBLE else View.GONE
                applyLottieColor(
                    binding.animationView,
                    ThemeManager.current().accentColor(),
                )
            }

            is RowCircleBinding -> {
                binding.titleText.text = song.title
                loadCover(
                    binding.ivCover,
                    song,
                )
                ThemeManager.current().applyTo(
                    binding.optionsButton,
                )
                ThemeManager.current().applyTo(
                    binding.badge,
                )
                binding.animationView.visibility =
                    if (isPlaying) View.VISIBLE else View.GONE
                applyLottieColor(
                    binding.animationView,
                    ThemeManager.current().accentColor(),
                )
            }

            is RowTitleBinding -> {
                binding.titleText.text = song.title
                loadCover(
                    binding.ivCover,
                    song,
                )
                ThemeManager.current().applyTo(
                    binding.optionsButton,
                )
                ThemeManager.current().applyTo(
                    binding.badge,
                )
                binding.animationView.visibility =
                    if (isPlaying) View.VISIBLE else View.GONE
                applyLottieColor(
                    binding.animationView,
                    ThemeManager.current().accentColor(),
                )
            }

            is RowPlainBinding -> {
                binding.titleText.text = song.title
                loadCover(
                    binding.ivCover,
                    song,
                )
                ThemeManager.current().applyTo(
                    binding.optionsButton,
                )
                ThemeManager.current().applyTo(
                    binding.badge,
                )
                binding.animationView.visibility =
                    if (isPlaying) View.VISIBLE else View.GONE
                applyLottieColor(
                    binding.animationView,
                    ThemeManager.current().accentColor(),
                )
            }
        }
    }

    /**
     * Maps each layout's cover, title and options views to the three callbacks; the options
     * callback goes to icon in AnimatedImageCardBinding and to centerImage in LottieLayoutBinding.
     * Each call replaces any listener already set on these views, so a recycled row does not keep
     * stale handlers.
     */
    fun bindClickListeners(
        binding: ViewBinding,
        ivCoverClickListener: (position: Int) -> Unit,
        rvHolder: RecyclerView.ViewHolder,
        tvTitleClickListener: (position: Int) -> Unit,
        ivOptionsClickListener: (position: Int) -> Unit,
    ) {
        when (binding) {
            is RowLargeBinding -> {
                binding.ivCover.setOnClickListener {
                    ivCoverClickListener(
                        rvHolder.layoutPosition,
                    )
                }
                binding.titleText.setOnClickListener {
                    tvTitleClickListener(
                        rvHolder.layoutPosition,
                    )
                }
                binding.optionsButton.setOnClickListener {
                    ivOptionsClickListener(
                        rvHolder.layoutPosition,
                    )
                }
            }

            is AnimatedImageCardBinding -> {
                binding.image.setOnClickListener {
                    ivCoverClickListener(
                        rvHolder.layoutPosition,
                    )
                }
                binding.labelText.setOnClickListener {
                    tvTitleClickListener(
                        rvHolder.layoutPosition,
                    )
                }
                binding.icon.setOnClickListener {
                    ivOptionsClickListener(
                        rvHolder.layoutPosition,
                    )
                }
            }

            is LottieLayoutBinding -> {
                binding.leftImage.setOnClickListener {
                    ivCoverClickListener(
                        rvHolder.layoutPosition,
                    )
                }
                binding.subtitleText.setOnClickListener {
                    tvTitleClickListener(
                        rvHolder.layoutPosition,
                    )
                }
                binding.centerImage.setOnClickListener {
                    ivOptionsClickListener(
                        rvHolder.layoutPosition,
                    )
                }
            }

            is RowCompactBinding -> {
                binding.ivCover.setOnClickListener {
                    ivCoverClickListener(
                        rvHolder.layoutPosition,
                    )
                }
                binding.titleText.setOnClickListener {
                    tvTitleClickListener(
                        rvHolder.layoutPosition,
                    )
                }
                binding.optionsButton.setOnClickListener {
                    ivOptionsClickListener(
                        rvHolder.layoutPosition,
                    )
                }
            }

            is RowCircleBinding -> {
                binding.ivCover.setOnClickListener {
                    ivCoverClickListener(
                        rvHolder.layoutPosition,
                    )
                }
                binding.titleText.setOnClickListener {
                    tvTitleClickListener(
                        rvHolder.layoutPosition,
                    )
                }
                binding.optionsButton.setOnClickListener {
                    ivOptionsClickListener(
                        rvHolder.layoutPosition,
                    )
                }
            }

            is RowTitleBinding -> {
                binding.ivCover.setOnClickListener {
                    ivCoverClickListener(
                        rvHolder.layoutPosition,
                    )
                }
                binding.titleText.setOnClickListener {
                    tvTitleClickListener(
                        rvHolder.layoutPosition,
                    )
                }
                binding.optionsButton.setOnClickListener {
                    ivOptionsClickListener(
                        rvHolder.layoutPosition,
                    )
                }
            }

            is RowPlainBinding -> {
                binding.ivCover.setOnClickListener {
                    ivCoverClickListener(
                        rvHolder.layoutPosition,
                    )
                }
                binding.titleText.setOnClickListener {
                    tvTitleClickListener(
                        rvHolder.layoutPosition,
                    )
                }
                binding.optionsButton.setOnClickListener {
                    ivOptionsClickListener(
                        rvHolder.layoutPosition,
                    )
                }
            }
        }
    }

    /**
     * A null argument reloads a new copy of SongsManager.queueList, while a non-null list is used
     * as given, so later drags reorder the caller's list. The full notify is needed because any
     * row may differ, and the scroll then moves to the current index.
     */
    fun setItems(items: MutableList<MusicTrack>?) {
        this.items = items ?: SongsManager.queueList.toMutableList()
        adapter?.notifyDataSetChanged()
        scrollToTop()
    }
}
