/*
 * Wires a RecyclerView to a CarouselAdapter over a fixed list of Playlist2 items. Each row shows
 * the playlist name and its artwork. Its title and action views pass clicks to the optional
 * callbacks as an adapter position. Once the adapter is attached, the fast scroller is bound and
 * the list jumps to MusicUtils.selectedIndex when one is set.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import siva.nimmala.fastscroll.FastScroller

class PlaylistRecycler(
    private val context: Context,
    recyclerView: RecyclerView,
    rvFastScroller: FastScroller,
    private val list: List<Playlist2>,
    onTitleClick: ((Int) -> Unit)?,
    onActionClick: ((Int) -> Unit)?,
) {
    lateinit var adapter: CarouselAdapter<RvItemBinding>
    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter =
            CarouselAdapter(object : CarouselAdapter.Callbacks<RvItemBinding> {
                override fun bindViewHolder(
                        binding: RvItemBinding,
                        rvHolder: RecyclerView.ViewHolder,
                        position: Int,
                    ) {
                        // The position is read when the click happens rather than captured at bind
                        // time, so it stays correct after rows move; it can be
                        // RecyclerView.NO_POSITION (-1) while the row is being removed.
                        binding.title.setOnClickListener {
                            onTitleClick?.invoke(rvHolder.absoluteAdapterPosition)
                        }
                        binding.action.setOnClickListener {
                            onActionClick?.invoke(rvHolder.absoluteAdapterPosition)
                        }
                    }

                override fun bindItem(binding: RvItemBinding, position: Int) {
                        val playlist = list[position]
                        binding.title.text = playlist.name
                        ArtworkLoader.load(binding.ivCover, playlist.name)
                        themeManager().applyTo(binding.action)
                    }

                override fun getItemCount() = list.size

                override fun onCreateViewHolder(
                        parent: ViewGroup,
                        viewType: Int,
                    ): RvItemBinding = RvItemBinding.inflate(LayoutInflater.from(context), parent, false)
            })
        recyclerView.adapter = adapter
        rvFastScroller.setRecyclerView(recyclerView)
        // -1 means nothing is selected; a value of 5, for example, scrolls row 5 into view.
        if (MusicUtils.selectedIndex != -1) {
            recyclerView.scrollToPosition(MusicUtils.selectedIndex)
        }
    }
}
