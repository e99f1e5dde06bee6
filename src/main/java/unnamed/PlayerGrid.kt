/*
 * Shows ThemeItem entries in a three-column grid through a CarouselAdapter whose callbacks inflate
 * ItemPlayerBinding rows, fill in the title, artwork and a selected or unselected icon, and send
 * image taps to onPlayerClick. While binding, the row whose id equals
 * themeManager().selectedPlayer() is recorded in selectedIndex. refreshItem redraws both a
 * requested row and that recorded row, so an old and a new selection mark update together.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PlayerGrid(
    players: List<ThemeItem>,
    recyclerView: RecyclerView,
    context: Context,
    onPlayerClick: (Int) -> Unit,
) {
    /**
     * Stays -1 until a row of the selected player is bound, and afterwards holds the last such
     * position bound.
     */
    private var selectedIndex = -1
    private var adapter: CarouselAdapter<ItemPlayerBinding>? = null

    init {
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        adapter = CarouselAdapter(
            object : CarouselAdapter.Callbacks<ItemPlayerBinding> {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemPlayerBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )

                override fun getItemCount(): Int = players.size

                override fun bindViewHolder(
                    rvBinding: ItemPlayerBinding,
                    rvHolder: RecyclerView.ViewHolder,
                    position: Int,
                ) = setClickListener(rvBinding, rvHolder, position)

                override fun bindItem(rvBinding: ItemPlayerBinding, position: Int) =
                    bindPlayer(rvBinding, position)

                private fun bindPlayer(rvBinding: ItemPlayerBinding, position: Int) {
                    val player = players[position]
                    rvBinding.ivSelection.visibility = View.VISIBLE

                    // The icon depends on comparing the stored selection with this row's id. If
                    // selectedPlayer() returns 5 and this row's id is 5, the selected drawable
                    // loads, and selectedIndex below becomes this position.
                    ImageLoaders.imageLoader(rvBinding.ivSelection.context).enqueue(
                        ImageRequest.Builder(rvBinding.ivSelection.context)
                            .data(
                                if (themeManager().selectedPlayer() == player.id)
                                    Drawables.ic_selected
                                else Drawables.ic_unselected
                            )
                            .target(rvBinding.ivSelection)
                            .build()
                    )

                    if (themeManager().selectedPlayer() == player.id) {
                        setSelectedIndex(position)
                        rvBinding.ivSelection.visibility = View.VISIBLE
                    }
                    rvBinding.tvTitle.text = player.title
                    ImageLoaders.imageLoader(rvBinding.ivImage.context).enqueue(
                        ImageRequest.Builder(rvBinding.ivImage.context)
                            .data(player.image)
                            .target(rvBinding.ivImage)
                            .build()
                    )
                }

                // Only the artwork view reacts to taps, and the holder is passed instead of the
                // bind position.
                private fun setClickListener(
                    rvBinding: ItemPlayerBinding,
                    rvHolder: RecyclerView.ViewHolder,
                    position: Int,
                ) = rvBinding.ivImage.setOnClickListener { onItemClick(rvHolder, onPlayerClick, it) }

                private fun onItemClick(rvHolder: RecyclerView.ViewHolder, onPlayerClick: (Int) -> Unit, view: View) {
                    // This is read at tap time, so the row's current place is used even after
                    // items move. A negative value means the holder is no longer bound, and the
                    // tap is dropped.
                    val position = rvHolder.absoluteAdapterPosition
                    logDebug(position)
                    if (position < 0) return
                    onPlayerClick(position)
                }
            },
        )

        recyclerView.adapter = adapter
    }

    private fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    /**
     * notifyItemChanged only schedules a rebind, so selectedIndex still holds the old row when the
     * second call runs. For example, if the selection was row 2 and the caller changes the
     * selection and passes 5, rows 5 and 2 both redraw, row 2 shows the unselected icon, and
     * binding row 5 sets selectedIndex to 5.
     */
    fun refreshItem(position: Int) {
        adapter?.notifyItemChanged(position)
        adapter?.notifyItemChanged(selectedIndex)
    }
}
