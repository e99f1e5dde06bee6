/*
 * Shows the songs from MusicLibrary's repository whose title appears more than once, one row each,
 * with cover, title, path and duration. setupViews sets up the toolbar and then calls loadMusic,
 * which fills musicList and only then attaches an adapter whose callbacks read musicList by
 * position. Row buttons open a rename dialog (shown only for writable files) or a playback sheet.
 * A successful rename removes the row from musicList and notifies the adapter, so list and adapter
 * positions stay in step. The companion's show builds a configured instance and puts it into a
 * container.
 */
package unnamed

import android.content.ContentUris
import android.provider.MediaStore
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.size.Scale
import coil.transform.RoundedCornersTransformation
import java.io.File

class MusicListFragment : BaseFragment<FragmentMusicListBinding>() {

    /**
     * Stays null when loadMusic finds no duplicates, which is why the rename path calls it with ?.
     */
    private var adapter: CarouselAdapter<ItemRowBinding>? = null
    /**
     * Backing data for the adapter and the click handlers; each index equals an adapter position.
     */
    val musicList = mutableListOf<Song>()
    var name: String? = null
    var showNavigation = false

    private fun isRootFragment() = showNavigation

    override fun createBinding(container: ViewGroup?): FragmentMusicListBinding =
        FragmentMusicListBinding.inflate(inflater, container, false)

    override fun setupViews() {
        Logger.init()
        binding.toolbar.tvTitle.text = ctx.getString(R.string.duplicate_songs)
        binding.toolbar.ivBack.setOnClickListener { uiController?.uiBack(isRootFragment()) }
        loadMusic()
    }

    fun loadMusic() {
        val songs = MusicLibrary.songRepository?.getSongs()
        // With no repository, songs is null and the map is empty, so musicList ends up empty and
        // the toast path runs.
        val songsById = MusicLibrary.songRepository?.songsById ?: emptyMap()

        musicList.clear()

        // Group songs by title
        val groupedByTitle = songs?.groupBy { it.title }

        if (groupedByTitle != null) {
            // Example: titles A, A, B give one group of two A songs, which are added, and one
            // group holding only B, which is skipped. Groups keep the order in which each title
            // first appears.
            for ((_, groupedSongs) in groupedByTitle) {
                // Only add songs if the same title appears more than once
                if (groupedSongs.size > 1) {
                    for (song in groupedSongs) {
                        // Each song is looked up again by trackId, and a song missing from
                        // songsById is silently dropped, so a duplicate group can add fewer rows
                        // than its size.
                        songsById[song.trackId]?.let {
                            musicList.add(it)
                        }
                    }
                }
            }
        }

        // Returning here means the list is never given a new adapter or layout manager.
        if (musicList.isEmpty()) {
            Toaster.show(ctx, ctx.getString(R.string.no_duplicate_songs))
            return
        }
        binding.rvList.layoutManager = LinearLayoutManager(ctx)
        adapter = CarouselAdapter(object : CarouselAdapter.Callbacks<ItemRowBinding> {
            override fun getItemCount(): Int = musicList.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemRowBinding =
                ItemRowBinding.inflate(inflater, parent, false)

            override fun bindItem(item: ItemRowBinding, position: Int) {
                bindRow(item, position)
            }

            // Listeners are set here and read the holder's position when clicked, not the position
            // passed at bind time.
            override fun bindViewHolder(item: ItemRowBinding, holder: RecyclerView.ViewHolder, position: Int) {
                setClickListeners(item, holder, position)
            }
        })


        binding.rvList.adapter = adapter
    }

    private fun showRenameDialog(music: Song, pos: Int) {
        val file = File(music.relativePath)
        if (file.exists()){
            DialogConfig(
                title = ctx.getString(R.string.rename_title),
                subtitle = ctx.getString(R.string.rename_subtitle),
                hint = ctx.getString(R.string.rename_hint),
                text = file.nameWithoutExtension,
                lines = 3,
                maxLength = 100,
                allowSpecialChars = true,
                onPositiveClick = { input ->
                    Logger.log(input)
                    // Only the file name is replaced, the directory stays
                    val newFileName = file.name.replaceFirst(file.nameWithoutExtension, input)
                    val newFile = File(file.parentFile, newFileName)
                    if (file.renameTo(newFile)) {
                        // The pos given to showRenameDialog was taken when the edit icon was
                        // clicked, and it is removed from both the list and the adapter.
                        Toaster.show(ctx, "Rename Success")
                        musicList.removeAt(pos)
                        adapter?.notifyItemRemoved(pos)

                        // The MediaStore row is addressed by the song's trackId, then refreshed
                        // before MusicUtils.renameMediaFile is given the old and new files.
                        val mediaUri = ContentUris.withAppendedId(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            music.trackId
                        )
                        ctx.contentResolver.refresh(mediaUri, null, null)
                        MusicUtils.renameMediaFile(ctx, file, newFile)
                    } else {
                        Toaster.show(ctx, "Unable to Rename..!")
                    }

                },
                onNegativeClick = {}).show { childFragmentManager }
        }else{
            Toaster.show(ctx, ctx.getString(R.string.file_not_found))
        }
    }

    /**
     * Fills one row from musicList[position]; the cover comes from the album id, with a
     * placeholder and rounded corners.
     */
    private fun CarouselAdapter.Callbacks<ItemRowBinding>.bindRow(rvBinding: ItemRowBinding, position: Int) = with(rvBinding) {
        val music = musicList[position]
        tvTitle.text = music.title
        ivCover.load(MediaUtils.albumArtUri(music.albumId)) {
            placeholder(DrawableRes.cover_placeholder)
            scale(Scale.FILL)
            transformations(RoundedCornersTransformation(30f))
        }
        tvPath.text = music.relativePath

        // Duration text is formatted off the main thread and set when ready
        BackgroundTask(
            task = { DurationFormatter.format(music.duration) },
            onResult = { tvDuration.text = it }
        )

        val mediaFile = File(music.relativePath)
        // The edit icon appears only when the process can write to the file at relativePath, so
        // only such rows can open the rename dialog.
        val isFileWriteAble = mediaFile.canWrite()
        ivEdit.isVisible = isFileWriteAble

        themeManager().applyTo(ivEdit)
        themeManager().applyTo(ivMenu)
    }

    private fun CarouselAdapter.Callbacks<ItemRowBinding>.setClickListeners(rvBinding: ItemRowBinding, rvHolder: RecyclerView.ViewHolder, position: Int) = with(rvBinding) {

        ivMenu.setOnClickListener {
            val pos = rvHolder.absoluteAdapterPosition
            // absoluteAdapterPosition is negative when the holder no longer maps to an item, for
            // example just after a removal, and such clicks are ignored.
            if (pos < 0) return@setOnClickListener
            // The sheet's callback closes this whole fragment by its tag rather than removing the
            // single row.
            PlaybackSheet(hostActivity, childFragmentManager, musicList[pos], uiController) {
                Logger.log("Deleted")
                removeFragment(getFragmentTag())
            }
        }
        ivEdit.setOnClickListener {
            val pos = rvHolder.absoluteAdapterPosition
            if (pos < 0) return@setOnClickListener
            showRenameDialog(musicList[pos], pos)
        }
    }

    companion object {
        fun getFragmentTag(): String = MusicListFragment::class.java.name

        /**
         * Sets only the tag; uiController, onClose, name and showNavigation keep their defaults,
         * unlike show.
         */
        fun create() = MusicListFragment().apply { fragmentTag = getFragmentTag() }
        fun show(
            containerId: Int,
            fragmentManager: FragmentManager,
            uiController: UiController?,
            showNavigation: Boolean = false,
            onDismiss: (() -> Unit)? = null
        ) {
            val fragment = MusicListFragment().apply {
                this.uiController = uiController
                this.onClose = onDismiss
                this.fragmentTag = getFragmentTag()
                this.name = uiController?.callback?.name
                this.showNavigation = showNavigation
            }
            // Replaces whatever fragment is in containerId and tags the new one with
            // getFragmentTag(), the same tag the playback sheet callback removes.
            fragmentManager.beginTransaction()
                .replace(containerId, fragment, getFragmentTag()).commitAllowingStateLoss()
        }
    }
}

typealias MusicLibrary = AppContainer
