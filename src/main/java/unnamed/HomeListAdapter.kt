/*
 * Drives a RecyclerView list of header rows and track rows. The constructor first attaches a
 * LinearLayoutManager. It then wraps this class's own methods in an AdapterDelegate callback
 * object, installs that object as the adapter, and hands the RecyclerView to the optional
 * FastScroller. For each row, the delegate calls back in order: createBinding picks a layout by
 * item kind and ThemeManager style, itemCount and bindData fill the row, and bindClicks wires its
 * views to the three position callbacks supplied by the caller. Every callback reads the shared
 * items list, and updateItems replaces that list and then triggers a full refresh.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import siva.nimmala.fastscroll.FastScroller
import siva.nimmala.m7pro.ui.views.CircleImageView
import siva.nimmala.m7pro.ui.views.ImageViewRoundedCorners
import siva.nimmala.m7pro.ui.views.Img
import coil.transform.RoundedCornersTransformation

/**
 * recyclerView and scroller may be null. In that case no layout manager or adapter is attached,
 * but the delegate is still built. Each of the three lambdas receives the adapter position of the
 * clicked row.
 */
class HomeListAdapter(private val context: Context,
                      private val recyclerView: RecyclerView?,
                      scroller: FastScroller?, items: List<ListItem>,
                      ivCoverClickListener: (Int) -> Unit,
                      tvTitleClickListener: (Int) -> Unit,
                      ivOptionsClickListener: (Int) -> Unit) {

    /**
     * Kotlin runs initializers in declaration order, so this block runs before items and adapter
     * are assigned. It only touches the layout manager, so it does not depend on them.
     */
    init {
        recyclerView?.layoutManager = LinearLayoutManager(context)
    }

    /**
     * This reference is replaced by updateItems. The delegate callbacks read it through
     * this@HomeListAdapter on every call, so they always see the latest list rather than the
     * constructor argument.
     */
    private var items: List<ListItem> = items
    /**
     * The anonymous callback object forwards each request to this class. It also captures the
     * three constructor lambdas, which bindClicks passes on to setClickListeners.
     */
    private var adapter: AdapterDelegate? = AdapterDelegate(object : AdapterDelegate.DelegateCallbacks {
        override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
            return this@HomeListAdapter.createBinding(parent, viewType)
        }

        override fun itemCount(): Int {
            // The row count follows the current list, so an empty list yields zero rows.
            return this@HomeListAdapter.items.size
        }

        override fun bindData(binding: ViewBinding, position: Int) {
            // Throws if position is outside the current list. An item that is neither a HeaderItem
            // nor a MediaItem is left unbound, and a binding of the wrong type is left unchanged
            // by the bind methods.
            val item = this@HomeListAdapter.items[position]
            if (item is ListItem.HeaderItem) bindHeader(binding, item)
            else if (item is ListItem.MediaItem) bindMediaItem(binding, item)
        }

        override fun bindClicks(
            binding: ViewBinding,
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            // Listeners are set again on every bind, which replaces those left on a recycled row.
            // The holder is captured rather than the position, so the index is looked up only when
            // the click happens.
            setClickListeners(binding, ivCoverClickListener, holder, tvTitleClickListener, ivOptionsClickListener)
        }

    })

    /**
     * This block must come after the adapter property. Placed earlier, it would run while adapter
     * is still uninitialized and would assign null.
     */
    init {
        recyclerView?.adapter = adapter
        // The scroller receives the RecyclerView even when that is null.
        scroller?.setRecyclerView(recyclerView)
    }

    private fun onPlainCoverClick(
        ivCoverClickListener: (Int) -> Unit,
        holder: RecyclerView.ViewHolder,
        it: View?
    ) {
        // absoluteAdapterPosition is read at click time, so a row shifted by a refresh reports its
        // current index. It can be RecyclerView.NO_POSITION (-1) when the holder has no adapter
        // position, and that value is passed on unchanged. Every handler below follows the same
        // pattern.
        ivCoverClickListener(holder.absoluteAdapterPosition)
    }

    private fun onPlainTitleClick(
        tvTitleClickListener: (Int) -> Unit,
        holder: RecyclerView.ViewHolder,
        it: View?
    ) {
        tvTitleClickListener(holder.absoluteAdapterPosition)
    }

    private fun onPlainOptionsClick(
        ivOptionsClickListener: (Int) -> Unit,
        holder: RecyclerView.ViewHolder,
        it: View?
    ) {
        ivOptionsClickListener(holder.absoluteAdapterPosition)
    }

    private fun onBannerCoverClick(
        ivCoverClickListener: (Int) -> Unit,
        holder: RecyclerView.ViewHolder,
        it: View?
    ) {
        ivCoverClickListener(holder.absoluteAdapterPosition)
    }

    private fun onBannerTitleClick(
        tvTitleClickListener: (Int) -> Unit,
        holder: RecyclerView.ViewHolder,
        it: View?
    ) {
        tvTitleClickListener(holder.absoluteAdapterPosition)
    }

    private fun onBannerOptionsClick(
        ivOptionsClickListener: (Int) -> Unit,
        holder: RecyclerView.ViewHolder,
        it: View?
    ) {
        ivOptionsClickListener(holder.absoluteAdapterPosition)
    }

    private fun onCircleCoverClick(
        ivCoverClickListener: (Int) -> Unit,
        holder: RecyclerView.ViewHolder,
        it: View?
    ) {
        ivCoverClickListener(holder.absoluteAdapterPosition)
    }

    private fun onCircleTitleClick(
        tvTitleClickListener: (Int) -> Unit,
        holder: RecyclerView.ViewHolder,
        it: View?
    ) {
        tvTitleClickListener(holder.absoluteAdapterPosition)
    }

    private fun onCircleOptionsClick(
        ivOptionsClickListener: (Int) -> Unit,
        holder: RecyclerView.ViewHolder,
        it: View?
    ) {
        ivOptionsClickListener(holder.absoluteAdapterPosition)
    }

    private fun onSquareCoverClick(
        ivCoverClickListener: (Int) -> Unit,
        holder: RecyclerView.ViewHolder,
        it: View?
    ) {
        ivCoverClickListener(holder.absoluteAdapterPosition)
    }

    private fun onSquareTitleClick(
        tvTitleClickListener: (Int) -> Unit,
        holder: RecyclerView.ViewHolder,
        it: View?
    ) {
        tvTitleClickListener(holder.absoluteAdapterPosition)
    }

    private fun onSquareOptionsClick(
        ivOptionsClickListener: (Int) -> Unit,
        holder: RecyclerView.ViewHolder,
        it: View?
    ) {
        ivOptionsClickListener(holder.absoluteAdapterPosition)
    }

    private fun onWideCoverClick(
        ivCoverClickListener: (Int) -> Unit,
        holder: RecyclerView.ViewHolder,
        it: View?
    ) {
        ivCoverClickListener(holder.absoluteAdapterPosition)
    }

    private fun onWideTitleClick(
        tvTitleClickListener: (Int) -> Unit,
        holder: RecyclerView.ViewHolder,
        it: View?
    ) {
        tvTitleClickListener(holder.absoluteAdapterPosition)
    }

    private fun onWideOptionsClick(
        ivOptionsClickListener: (Int) -> Unit,
        holder: RecyclerView.ViewHolder,
        it: View?
    ) {
        ivOptionsClickListener(holder.absoluteAdapterPosition)
    }

    private fun onRoundCoverClick(
        ivCoverClickListener: (Int) -> Unit,
        holder: RecyclerView.ViewHolder,
        it: View?
    ) {
        ivCoverClickListener(holder.absoluteAdapterPosition)
    }

    private fun onRoundTitleClick(
        tvTitleClickListener: (Int) -> Unit,
        holder: RecyclerView.ViewHolder,
        it: View?
    ) {
        tvTitleClickListener(holder.absoluteAdapterPosition)
    }

    private fun onRoundOptionsClick(
        ivOptionsClickListener: (Int) -> Unit,
        holder: RecyclerView.ViewHolder,
        it: View?
    ) {
        ivOptionsClickListener(holder.absoluteAdapterPosition)
    }

    private fun onCardCoverClick(
        ivCoverClickListener: (Int) -> Unit,
        holder: RecyclerView.ViewHolder,
        it: View?
    ) {
        ivCoverClickListener(holder.absoluteAdapterPosition)
    }

    private fun onCardTitleClick(
        tvTitleClickListener: (Int) -> Unit,
        holder: RecyclerView.ViewHolder,
        it: View?
    ) {
        tvTitleClickListener(holder.absoluteAdapterPosition)
    }

    /**
     * The card subtitle has no callback of its own, so a tap on it is reported through the title
     * callback.
     */
    private fun onCardSubtitleClick(
        tvTitleClickListener: (Int) -> Unit,
        holder: RecyclerView.ViewHolder,
        it: View?
    ) {
        tvTitleClickListener(holder.absoluteAdapterPosition)
    }

    private fun onCardOptionsClick(
        ivOptionsClickListener: (Int) -> Unit,
        holder: RecyclerView.ViewHolder,
        it: View?
    ) {
        ivOptionsClickListener(holder.absoluteAdapterPosition)
    }

    private fun bindMediaItem(binding: ViewBinding, item: ListItem.MediaItem) {
        // The !! throws NullPointerException when a MediaItem carries no track. That would happen
        // during binding.
        val track = item.track!!
        if (binding is ItemPlainBinding) {
            binding.tvTitle.text = track.title
            loadCover(binding.ivCover, track)
            // The options icon is themed on every bind, so recycled rows pick up the current
            // theme.
            ThemeManager.instance().applyTheme(binding.ivOptions)
        } else if (binding is ItemRoundBinding) {
            binding.tvTitle.text = track.title
            loadCover(binding.ivCover, track)
            ThemeManager.instance().applyTheme(binding.ivOptions)
        } else if (binding is ItemCardBinding) {
            binding.tvTitle.text = track.title
            // The card layout is the only one that shows the artist, in its subtitle view.
            binding.subtitle.text = track.artist
            loadCover(binding.ivCover, track)
            ThemeManager.instance().applyTheme(binding.ivOptions)
        } else if (binding is ItemBannerBinding) {
            binding.tvTitle.text = track.title
            loadCover(binding.ivCover, track)
            ThemeManager.instance().applyTheme(binding.ivOptions)
        } else if (binding is ItemCircleBinding) {
            binding.tvTitle.text = track.title
            loadCover(binding.ivCover, track)
            ThemeManager.instance().applyTheme(binding.ivOptions)
        } else if (binding is ItemSquareBinding) {
            binding.tvTitle.text = track.title
            loadCover(binding.ivCover, track)
            ThemeManager.instance().applyTheme(binding.ivOptions)
        } else if (binding is ItemWideBinding) {
            binding.tvTitle.text = track.title
            loadCover(binding.ivCover, track)
            ThemeManager.instance().applyTheme(binding.ivOptions)
        }
    }

    private fun bindHeader(binding: ViewBinding, header: ListItem.HeaderItem) {
        // A HeaderItem that arrives with any other binding type leaves the row unchanged.
        if (binding is HeaderBinding) binding.tvTitle.text = header.title
    }

    // viewType is used as an index into items
    private fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        // Header items always get HeaderBinding, whatever the style. For example, if style is 32
        // and items[viewType] is a MediaItem, the result is ItemCardBinding.
        if (items[viewType] is ListItem.HeaderItem) {
            return HeaderBinding.inflate(layoutInflater(), parent, false)
        } else if (items[viewType] is ListItem.MediaItem) {
            // Row layout follows the current list style
            when (ThemeManager.instance().style) {
                // Style values 30 through 36 each select one row layout. Any other value leaves
                // the when without returning and falls through to the default below.
                30 -> {
                    return ItemPlainBinding.inflate(layoutInflater(), parent, false)
                }

                31 -> {
                    return ItemRoundBinding.inflate(layoutInflater(), parent, false)
                }

                32 -> {
                    return ItemCardBinding.inflate(layoutInflater(), parent, false)
                }

                33 -> {
                    return ItemBannerBinding.inflate(layoutInflater(), parent, false)
                }

                34 -> {
                    return ItemCircleBinding.inflate(layoutInflater(), parent, false)
                }

                35 -> {
                    return ItemSquareBinding.inflate(layoutInflater(), parent, false)
                }

                36 -> {
                    return ItemWideBinding.inflate(layoutInflater(), parent, false)
                }
            }
        } else Logger.log("Unknown Data Type..!")
        // The fallback covers two cases: an unmatched style, or an item kind this method does not
        // recognize, which has already been logged. For example, a style of 40 with a MediaItem
        // yields ItemRoundBinding.
        return ItemRoundBinding.inflate(layoutInflater(), parent, false)
    }

    private fun setClickListeners(
        binding: ViewBinding,
        ivCoverClickListener: (Int) -> Unit,
        holder: RecyclerView.ViewHolder,
        tvTitleClickListener: (Int) -> Unit,
        ivOptionsClickListener: (Int) -> Unit
    ) {
        // Every layout wires cover, title and options to the matching caller callback, and the
        // card layout also wires its subtitle. A binding of any other type, such as HeaderBinding,
        // gets no listeners.
        if (binding is ItemPlainBinding) {
            binding.ivCover.setOnClickListener { onPlainCoverClick(ivCoverClickListener, holder, it) }
            binding.tvTitle.setOnClickListener { onPlainTitleClick(tvTitleClickListener,holder,it) }
            binding.ivOptions.setOnClickListener {onPlainOptionsClick(ivOptionsClickListener,holder,it)}
        } else if (binding is ItemRoundBinding) {
            binding.ivCover.setOnClickListener { onRoundCoverClick(ivCoverClickListener,holder,it) }
            binding.tvTitle.setOnClickListener { onRoundTitleClick(tvTitleClickListener,holder,it)}
            binding.ivOptions.setOnClickListener { onRoundOptionsClick(ivOptionsClickListener,holder,it) }
        } else if (binding is ItemCardBinding) {
            binding.ivCover.setOnClickListener { onCardCoverClick(ivCoverClickListener,holder,it) }
            binding.tvTitle.setOnClickListener { onCardTitleClick(tvTitleClickListener,holder,it) }
            binding.subtitle.setOnClickListener { onCardSubtitleClick(tvTitleClickListener,holder,it) }
            binding.ivOptions.setOnClickListener { onCardOptionsClick(ivOptionsClickListener,holder,it) }
        } else if (binding is ItemBannerBinding) {
            binding.ivCover.setOnClickListener {onBannerCoverClick(ivCoverClickListener,holder,it)}
            binding.tvTitle.setOnClickListener { onBannerTitleClick(tvTitleClickListener,holder,it) }
            binding.ivOptions.setOnClickListener { onBannerOptionsClick(ivOptionsClickListener,holder,it) }
        } else if (binding is ItemCircleBinding) {
            binding.ivCover.setOnClickListener { onCircleCoverClick(ivCoverClickListener, holder, it) }
            binding.tvTitle.setOnClickListener {onCircleTitleClick(tvTitleClickListener,holder,it)}
            binding.ivOptions.setOnClickListener {onCircleOptionsClick(ivOptionsClickListener,holder,it)  }
        } else if (binding is ItemSquareBinding) {
            binding.ivCover.setOnClickListener { onSquareCoverClick(ivCoverClickListener,holder,it) }
            binding.tvTitle.setOnClickListener { onSquareTitleClick(tvTitleClickListener,holder,it) }
            binding.ivOptions.setOnClickListener {onSquareOptionsClick(ivOptionsClickListener,holder,it) }
        } else if (binding is ItemWideBinding) {
            binding.ivCover.setOnClickListener { onWideCoverClick(ivCoverClickListener,holder,it) }
            binding.tvTitle.setOnClickListener { onWideTitleClick(tvTitleClickListener, holder, it)}
            binding.ivOptions.setOnClickListener { onWideOptionsClick(ivOptionsClickListener,holder,it) }
        }
    }

    /**
     * The inflater comes from the constructor context, not from the parent view's context.
     */
    private fun layoutInflater(): LayoutInflater = LayoutInflater.from(context)

    private fun loadCover(view: ImageView, track: MusicTrack) {
        // The album art URI is built from the track's albumId, so tracks on the same album request
        // the same image.
        val uri = MediaUtils.albumArtUri(track.albumId)
        // The request is queued and loads asynchronously. The placeholder shows until the image
        // arrives, and the image is scaled to fill the view and given rounded corners of radius 30
        // before display.
        ImageLoaders.get(view.context).enqueue(
            ImageRequest.Builder(view.context).data(uri).target(view)
                .placeholder(R.drawable.placeholder)
                .scale(ImageScale.FILL)
                .transform(RoundedCornersTransformation(30f))
                .build()
        )
    }

    fun updateItems(newItems: List<ListItem>?) {
        // Passing null keeps the current list, but the refresh below still runs.
        if (newItems != null) {
            items = newItems
        }
        // The safe call skips the refresh if adapter is null. Otherwise every visible row is
        // rebound against the current list.
        adapter?.notifyDataSetChanged()
    }
}
