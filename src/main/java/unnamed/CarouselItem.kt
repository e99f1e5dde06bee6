/*
 * Builds a CarouselAdapter from a fixed list by passing it three callbacks: the item count, a
 * fresh LayoutBinding inflated for each view holder, and a bind step. The bind step passes the
 * item's image to setImageResource, so image must be a drawable resource id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

/** One card of a plain carousel: an image and its caption. */
data class CarouselItem(val image: Int, val title: String)

/** A carousel adapter over fixed items, each drawn as an image with its caption. */
fun CarouselAdapter(items: List<CarouselItem>): CarouselAdapter<LayoutBinding> =
    CarouselAdapter(object : CarouselAdapter.Callbacks<LayoutBinding> {
        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayoutBinding =
            LayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        override fun bindItem(binding: LayoutBinding, position: Int) {
            binding.image.setImageResource(items[position].image)
            binding.text.text = items[position].title
        }
    })
