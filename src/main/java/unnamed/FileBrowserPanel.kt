/*
 * Shows a list of folders in a RecyclerView and fills in each row's summary of song count,
 * subfolder count and total size once a background scan of that folder finishes. The panel owns
 * the current list and a position-keyed cache of summaries. bindView reads the cache, and each
 * finished scan writes to it and asks the adapter to rebind that row. Replacing the list through
 * setList rebinds every row and starts a fresh scan, whose results are tied to that list.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import java.io.File
import siva.nimmala.fastscroll.FastScroller

class FileBrowserPanel(
    private val context: Context,
    recyclerView: RecyclerView,
    rvFastScroller: FastScroller,
    private var list: List<FolderItem>,
    private val getCountInput: (Int, Int) -> String,
    onItemClick: ((Int) -> Unit)? = null,
    onActionClick: ((Int) -> Unit)? = null
) {

    fun setList(list: List<FolderItem>) {
        this.list = list
        adapter?.notifyDataSetChanged()
        // Rescanning after the notify means rows are refreshed one at a time as each folder's scan
        // completes.
        computeSizes()
    }

    // Folder summaries (song count, folder count, size) keyed by position
    private val sizeCache = mutableMapOf<Int, String>()

    /**
     * Nullable because computeSizes can refer to it before init assigns it, so each use goes
     * through a safe call.
     */
    private var adapter: FileBrowserAdapter? = null

    /**
     * Kotlin runs initializers in declaration order, so sizeCache and adapter already exist when
     * this block calls computeSizes.
     */
    init {
        // Compute summaries asynchronously for the initial list
        computeSizes()

        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = FileBrowserAdapter(object : FileBrowserAdapter.Callbacks {
            override fun itemCount(): Int = list.size

            override fun createBinding(parent: ViewGroup, i: Int): ListItemBinding {
                return ListItemBinding.inflate(LayoutInflater.from(context), parent, false)
            }

            override fun onBindViewHolder(o: Any, holder: RecyclerView.ViewHolder, i: Int) {
                attachListeners(o as ListItemBinding, holder, i)
            }

            override fun bindView(o: Any, i: Int) {
                val rvBinding = o as ListItemBinding
                val item = list[i]
                rvBinding.title.text = item.title
                rvBinding.ivCover.load(DrawableRes.FOLDER_COVER) {
                    crossfade(true)
                }

                // Apply cached summary if available
                val size = sizeCache[i] ?: ""
                rvBinding.size.text = size
            }

            private fun attachListeners(rvBinding: ListItemBinding, rvHolder: RecyclerView.ViewHolder, i: Int) {
                rvBinding.root.setOnClickListener {
                    // Reads the holder's position at click time rather than the bound i, so clicks
                    // stay correct after rows move. RecyclerView reports NO_POSITION (-1) for a
                    // holder that is not bound.
                    onItemClick?.invoke(rvHolder.absoluteAdapterPosition)
                }
                rvBinding.action.setOnClickListener {
                    onActionClick?.invoke(rvHolder.absoluteAdapterPosition)
                }
            }
        })
        recyclerView.adapter = adapter
        rvFastScroller.setRecyclerView(recyclerView)
        // -1 means nothing is selected; otherwise the list opens scrolled to the selected row.
        if (MusicUtils.selectedIndex != -1) {
            recyclerView.scrollToPosition(MusicUtils.selectedIndex)
        }
    }

    // Counts songs and subfolders and sums the size of each folder in the background
    private fun computeSizes() {
        // Keeps a reference to the list being scanned so each result can later be matched by
        // identity against whatever list is current.
        val scanned = list
        scanned.forEachIndexed { index, item ->
            CoroutineRunner.runAsync({
                val dir = File(item.path)
                // The size covers every file in the whole subtree, while the song and folder
                // counts below look only at direct children. listFiles gives null when the path is
                // not a readable directory, and that case counts as 0.
                val totalBytes = dir.walkTopDown().filter { it.isFile }.map { it.length() }.sum()
                val formattedSize = DurationFormatter.format(totalBytes, DurationFormatter.SizeUnit.AUTO)
                val musicFiles = dir.listFiles { file -> file.isAudioFile() }?.size ?: 0
                val folders = dir.listFiles { file -> file.isFolder() }?.size ?: 0
                val msf = getCountInput(FolderLabels.SONGS, musicFiles)
                val fd = if (folders > 0) {
                    "| " + getCountInput(FolderLabels.FOLDERS, folders) + " "
                } else {
                    ""
                }
                // With songs text S, folders text F and size Z this gives "S | F | Z"; with no
                // subfolders fd is empty and it gives "S | Z".
                val info = "$msf $fd| $formattedSize"
                Pair(index, info)
            }) { result ->
                if (list === scanned) {
                    sizeCache[result.first] = result.second
                    adapter?.notifyItemChanged(result.first)
                }
            }
        }
    }

    private fun File.isAudioFile(): Boolean = exists() && isFile && DurationFormatter.audioPattern().matches(name)
    private fun File.isFolder(): Boolean = exists() && isDirectory
}
