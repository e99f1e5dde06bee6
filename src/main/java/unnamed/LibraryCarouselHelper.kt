/*
 * Supplies the fixed list of music-library categories and shows it in one of two ways: as a
 * Compose row of tinted icon buttons, or through a RecyclerView carousel adapter. setProviders
 * stores lambdas for the UI controller and the theme, then builds the items and adapter inside
 * CoroutineRunner and attaches the adapter to the carousel. Binding and clicks call the stored
 * providers when they happen, so they use whatever those providers return at that moment. In both
 * views a tap calls uiOpenLibrary with the item's category.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.StateFlow
import siva.nimmala.carousel.CarouselRecyclerview
import unnamed.ComposeListViews.LabeledText
import unnamed.ComposeListViews.textAlignToCompose
import unnamed.ComposeListViews.fontSizeForTextSize

object LibraryCarouselHelper {
  /**
   * Replaced by a new adapter on each setProviders call; the carousel keeps whichever adapter was
   * attached last.
   */
  private var adapter: CarouselAdapter<ItemLibraryBinding>? = null
  private var contextProvider: (() -> Context?)? = null
  /**
   * Called on every click rather than captured once, so a null return makes the tap do nothing.
   */
  private var playerProvider: (() -> UiController?)? = null
  /**
   * Called on every bind; null means "use the default theme", which is different from a provider
   * that returns null.
   */
  private var styleProvider: (() -> Int?)? = null

  @Composable
  fun LibraryCategories(
    modifier: Modifier = Modifier,
    context: Context,
    ui: UiController?,
    itemHeight: Dp = Dimens.defaultIconHeight(),
    iconTintArgbFlow: StateFlow<Int> = FlowUtils.createStateFlow(android.graphics.Color.GRAY),
    showTitle: Boolean = false,
    listStyleFlow: StateFlow<Int>? = null
  ) {
    // collectAsState recomposes this composable whenever the tint flow emits, and both the icons
    // and the labels use the new colour.
    val iconTint = Color(iconTintArgbFlow.collectAsState().value.toInt())
    // Not remembered, so the list and its localized strings are rebuilt on every recomposition.
    val categories = buildLibraryItems(context)

    ListRow(
      modifier = modifier,
      list = categories,
      scrollPosition = listStyleFlow,
    ) { item ->
      TextButton(onClick = { ui?.uiOpenLibrary(item.songsCategory, null) }) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
          ImageDrawable(
            modifier = Modifier.height(itemHeight),
            resId = item.icon,
            contentScale = ContentScale.Fit,
            tint = iconTint,
          )
          LabeledText(
            modifier = Modifier.padding(top = 5.dp),
            text = item.name,
            color = iconTint,
            fontSize = fontSizeForTextSize(TextSize.Normal),
            textAlign = textAlignToCompose(TextAlignment.CENTER),
            softWrap = !showTitle,
          )
        }
      }
    }
  }

  /**
   * List order is display order; the nine categories are fixed and only their names are localized
   * through the given context.
   */
  fun buildLibraryItems(context: Context): ArrayList<LibraryItem> =
    arrayListOf(
      LibraryItem(context.getString(R.string.all_songs), R.drawable.ic_all_songs, LibraryType.ALL_SONGS),
      LibraryItem(context.getString(R.string.albums), R.drawable.ic_albums, LibraryType.ALBUMS),
      LibraryItem(context.getString(R.string.artists), R.drawable.ic_artists, LibraryType.ARTISTS),
      LibraryItem(context.getString(R.string.favorites), R.drawable.ic_favorites, LibraryType.FAVORITES),
      LibraryItem(context.getString(R.string.playlists), R.drawable.ic_playlists, LibraryType.PLAYLISTS),
      LibraryItem(context.getString(R.string.new_songs), R.drawable.ic_new_songs, LibraryType.NEW_SONGS),
      LibraryItem(context.getString(R.string.genres), R.drawable.ic_genres, LibraryType.GENRES),
      LibraryItem(context.getString(R.string.recent), R.drawable.ic_recent, LibraryType.RECENT),
      LibraryItem(context.getString(R.string.folders), R.drawable.ic_folders, LibraryType.FOLDERS)
    )

  private fun createAdapter(items: List<LibraryItem>): CarouselAdapter<ItemLibraryBinding> =
    CarouselAdapter(
      object : CarouselAdapter.Callbacks<ItemLibraryBinding> {
        override fun getItemCount(): Int = items.size

        override fun bindItem(
          binding: ItemLibraryBinding,
          position: Int
        ) {
          binding.title.text = items[position].name

          // The icon resource id is loaded asynchronously into ivCover by the shared image loader
          // rather than set directly.
          val imageLoader = ImageLoaders.get(binding.ivCover.context)
          val coverRequest = ImageRequestBuilder(binding.ivCover.context)
            .data(items[position].icon)
            .target(binding.ivCover)
            .build()
          imageLoader.enqueue(coverRequest)

          // A missing provider applies the default theme. A provider that returns null applies
          // nothing, so the views keep whatever style they had before.
          if (styleProvider == null) {
            ThemeManager.get().applyDefault(binding.ivCover, binding.title)
          } else {
            val themeResId = styleProvider?.invoke()
            themeResId?.let { ThemeManager.get().applyStyle(it, binding.ivCover, binding.title) }
          }
        }

        override fun bindViewHolder(
          binding: ItemLibraryBinding,
          holder: RecyclerView.ViewHolder,
          position: Int
        ) {
          // The listener reads the holder's position when the tap happens, not the position passed
          // at bind time, so it stays correct after items move.
          binding.root.setOnClickListener { view ->
            onItemClicked(holder, items, view)
          }
        }

        private fun onItemClicked(holder: RecyclerView.ViewHolder, items: List<LibraryItem>, view: View) {
          // absoluteAdapterPosition is RecyclerView.NO_POSITION (-1) while the holder is unbound
          // or being removed; indexing items with it would throw.
          if (holder.absoluteAdapterPosition < 0) return // Guard against invalid positions
          playerProvider?.invoke()?.uiOpenLibrary(items[holder.absoluteAdapterPosition].songsCategory, null)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemLibraryBinding =
          ItemLibraryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      })

  fun setProviders(
    contextProvider: (() -> Context?)?,
    recyclerProvider: (() -> CarouselRecyclerview?)?,
    playerProvider: (() -> UiController?)?,
    getThemeResId: (() -> Int?)?
  ) {
    this.contextProvider = contextProvider
    this.playerProvider = playerProvider
    this.styleProvider = getThemeResId
    CoroutineRunner.execute {
      val context = contextProvider?.invoke()
      // If the context provider is missing or returns null, the adapter is built with zero items.
      val items = context?.let { buildLibraryItems(it) } ?: emptyList()
      adapter = createAdapter(items)
      // If no recycler is provided, the adapter is still built and stored but is never attached.
      recyclerProvider?.invoke()?.let {
        it.set3DItem(true)
        it.setAlpha(true)
        it.adapter = adapter
        it.setInfinite(true)
      }
    }
  }
}
