/*
 * Shows a full-screen dialog that lists every track in musicList as a favorite that can be
 * selected, and lets the user drag the favorites into a new order. favoriteSelections is the state
 * shared by both modes. The selection listener adds and removes entries and writes each change to
 * the favorites repository. The drag helper swaps entries in place and saves the positions that
 * changed. Leaving reorder mode rebuilds the visible list from favoriteSelections, so the
 * selection view always reflects the latest order and choices.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

class FavoriteListDialog(title: String,
                         private val context: Context,
                         fragmentManager: FragmentManager,
                         val favoriteSelections: MutableList<FavoriteSelection>,
                         musicList: List<MusicTrack>,
                         onDismiss: (() -> Unit)? = null) {
    private var dragHelper: ReorderHelper? = null
    /**
     * Position handed to the next newly selected favorite: it goes up on select and down on
     * deselect, but is not recomputed after a reorder. With 3 favorites, selecting a track gives
     * it position 3, and the count becomes 4.
     */
    private var favoriteCount = favoriteSelections.size
    /**
     * Flipped by the reorder icon; the button text and the icon's visibility are derived from it
     * on each toggle.
     */
    private var reorderMode = false

    init {
        FullScreenDialog.create(object : FullScreenDialog.Builder {
            override fun createView(): View = PlaylistItemBinding.inflate(LayoutInflater.from(context), null, false).root

            override fun bindView(view: View, dialogFragFullScreen: FullScreenDialog) {
                val binding = PlaylistItemBinding.bind(view)
                binding.root.background = ThemeProvider.background()
                binding.titleText.text = title
                // Theme highlighted buttons
                ThemeManager.instance().applyTheme(binding.closeButton)
                binding.closeButton.setOnClickListener { dialogFragFullScreen.dismissAllowingStateLoss() }
                binding.reorderIcon.setOnClickListener {
                    reorderMode = !reorderMode
                    binding.reorderButton.text = context.getString(if (reorderMode) StringRes.done else StringRes.reorder)
                    binding.reorderIcon.visibility = if (reorderMode) View.GONE else View.VISIBLE
                    if (reorderMode) {
                        createDragHelper(binding.recyclerView)
                    } else {
                        // Leaving reorder mode rebuilds the selection list from
                        // favoriteSelections. Toggles made before reordering update that list, so
                        // they are reflected here.
                        populateFavoriteList(binding.recyclerView, musicList)
                    }
                }
                // Both controls share one toggle path, so they cannot get out of step.
                binding.reorderButton.setOnClickListener { binding.reorderIcon.callOnClick() }
                populateFavoriteList(binding.recyclerView, musicList)
            }
        }, false, onDismiss = onDismiss).show(fragmentManager, "")
    }

    /**
     * Rebuilds the recycler view's adapter over favoriteSelections, so drags act on the real
     * favorites list rather than on the full track list.
     */
    private fun createDragHelper(recyclerView: RecyclerView) {
        dragHelper = ReorderHelper(context, recyclerView, null, favoriteList = favoriteSelections,
            itemMoveListener = object : ItemMoveListener {
                override fun onMove(fromPosition: Int, toPosition: Int) {
                    Logger.debug("From $fromPosition : To $toPosition")
                    // Adjacent swaps carry the moved item one slot at a time. Moving 1 to 3 swaps
                    // (1,2) and then (2,3), so the old items at 2 and 3 shift up. Moving 3 to 1
                    // swaps (3,2) and then (2,1).
                    if (fromPosition < toPosition) {
                        for (i in fromPosition until toPosition) {
                            Collections.swap(favoriteSelections, i, i + 1)
                        }
                    } else {
                        for (i in fromPosition downTo toPosition + 1) {
                            Collections.swap(favoriteSelections, i, i - 1)
                        }
                    }
                    // Every entry gets its new index as its position before any of them is
                    // persisted.
                    val copy = mutableListOf<FavoriteSelection>()
                    // Marks the indexes whose stored position changed, so only those get persisted
                    val reArranged : MutableMap<Int, Boolean> = mutableMapOf()
                    favoriteSelections.forEachIndexed { index, mutableFavorite ->
                        Logger.debug("Index " + index + " - pos: " + mutableFavorite.favorite.position + " - " + mutableFavorite.music?.trackId + " - " + mutableFavorite.favorite.dateAdded)
                        // If positions matched indexes before a move from 1 to 3, the entries now
                        // at 1, 2 and 3 hold old positions 2, 3 and 1. All three are flagged,
                        // while index 0 is left unsaved.
                        reArranged[index] = mutableFavorite.favorite.position != index
                        mutableFavorite.favorite.position = index
                        copy.add(mutableFavorite)
                    }
                    copy.forEachIndexed { index, mutableFavorite ->
                        if (reArranged[index] == true)  {
                            SongsManager.favoritesRepository?.updatePosition(mutableFavorite.favorite)
                        }
                    }
                    // The whole range is refreshed because one drag can shift many rows.
                    dragHelper?.adapter?.notifyItemRangeChanged(0, favoriteSelections.size)
                }
            })
    }

    /**
     * Adds one row per track, in musicList order. A track that is already a favorite reuses its
     * existing entry, matched by trackId. Any other track gets a new entry positioned at
     * favoriteCount. Favorites whose track is not in musicList are left out.
     */
    private fun populateFavoriteList(recyclerView: RecyclerView, musicList: List<MusicTrack>) {
        val selectedFavorites = favoriteSelections.associateBy { it.music?.trackId }
        val selections = mutableListOf<FavoriteSelection>()
        musicList.forEach { music ->
            if (selectedFavorites.containsKey(music.trackId)) {
                selectedFavorites[music.trackId]?.let(selections::add)
            } else {
                selections.add(FavoriteSelection(Favorite(trackId = music.trackId,
                    position = favoriteCount, title = music.title), music = music))
            }
        }
        Logger.debug("Music selection size : ${selections.size}")

        // compareValues on the negated flags ranks selected rows first. The sort is stable, so
        // each group keeps its musicList order.
        if (selections.size > 1) selections.sortWith(SelectedFirstComparator())

        FavoriteSelectionHelper(context, recyclerView, null, selections = selections,
            selectionListener = {
                it.music?.let { music ->
                    it.favorite.position = favoriteCount
                    Logger.debug("Favorite add/delete songId: ${music.trackId}, pos: $favoriteCount, IsSelected : ${it.isSelected}, title: ${music.title}")
                    if (it.isSelected) {
                        SongsManager.favoritesRepository?.add(it.favorite)
                        favoriteSelections.add(it)
                        ++favoriteCount
                    } else {
                        SongsManager.favoritesRepository?.remove(it.favorite)
                        favoriteSelections.remove(it)
                        --favoriteCount
                    }
                }
            })
    }

    class SelectedFirstComparator : Comparator<FavoriteSelection> {
        override fun compare(mutableFavorite: FavoriteSelection, mutableFavorite1: FavoriteSelection): Int {
            return compareValues(!mutableFavorite.isSelected, !mutableFavorite1.isSelected)
       }
    }

}
