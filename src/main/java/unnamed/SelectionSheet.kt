/*
 * Shows a full-screen dialog that reuses the playlist layout as a checklist: the reorder icon is
 * hidden and the reorder button becomes Done. Rows come from items, and tapping a row flips that
 * item's selected flag and redraws the row. Done passes the ticked tracks to onDone and then
 * dismisses the dialog, while the close button only dismisses it.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A full-screen list of songs to tick; Done hands the ticked songs, in list order, to [onDone].
 * Closing it changes nothing.
 */
class SelectionSheet(
    private val title: String,
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val items: List<SelectableMusic>,
    private val onDone: (List<MusicTrack>) -> Unit,
) {
    /**
     * Built once per sheet; createView inflates the layout and bindView wires the header and the
     * list, so every row reads the same items list.
     */
    private val dialog = FullScreenDialog.create(object : FullScreenDialog.Builder {
        override fun createView(): View = PlaylistItemBinding.inflate(LayoutInflater.from(context), null, false).root

        override fun bindView(view: View, dialogFragFullScreen: FullScreenDialog) {
            val binding = PlaylistItemBinding.bind(view)
            binding.titleText.text = title
            binding.reorderIcon.visibility = View.GONE
            binding.reorderButton.text = context.getString(StringRes.done)
            binding.closeButton.setOnClickListener { dialogFragFullScreen.dismissAllowingStateLoss() }
            binding.reorderButton.setOnClickListener {
                onDone(items.filter { it.selected }.map { it.music })
                dialogFragFullScreen.dismissAllowingStateLoss()
            }
            bindList(binding.recyclerView)
        }
    })

    private fun bindList(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Declared before it is assigned so the click handlers can refer to their own adapter;
        // they only run after the assignment below.
        var adapter: CarouselAdapter<RowPlainBinding>? = null
        adapter = CarouselAdapter(object : CarouselAdapter.Callbacks<RowPlainBinding> {
            override fun getItemCount() = items.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                RowPlainBinding.inflate(LayoutInflater.from(context), parent, false)

            override fun bindItem(binding: RowPlainBinding, position: Int) {
                val item = items[position]
                bindSongRow(binding, item.music, if (item.selected) DrawableRes.checkedIcon else DrawableRes.uncheckedIcon)
            }

            override fun bindViewHolder(binding: RowPlainBinding, holder: RecyclerView.ViewHolder, position: Int) {
                binding.root.setOnClickListener {
                    val pos = holder.absoluteAdapterPosition
                    // A holder with no current adapter position reports -1, and the tap is then
                    // ignored instead of indexing items.
                    if (pos < 0) return@setOnClickListener
                    // This changes the caller's SelectableMusic object itself, so the flag stays
                    // flipped even if the sheet is closed without Done.
                    items[pos].selected = !items[pos].selected
                    adapter?.notifyItemChanged(pos)
                }
            }
        })
        recyclerView.adapter = adapter
    }

    fun show() {
        // Any exception from show is logged, and the sheet then simply does not appear.
        try {
            dialog.show(fragmentManager, SelectionSheet::class.java.name)
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }
}
