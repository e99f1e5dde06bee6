/*
 * Shows a list of image items in a RecyclerView. Each holder inflates one item layout and looks up
 * its ImageView once; each bind queues a load of the item's resourceId into that view through the
 * shared loader, so the image fills in after binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class ImageAdapter(var list: List<ImageItem>) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {
    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView

        init {
            // The lookup runs once per holder, not once per bind; the cast throws if the layout's
            // view with this id is not an ImageView.
            imageView = itemView.findViewById<View>(ResourceIds2.secondaryViewId) as ImageView
        }
    }

    private fun bindImage(holder: ImageViewHolder, position: Int) {
        val imageView: ImageView = holder.imageView
        val image: ImageItem = list.get(position)
        ImageLoaders.get(imageView.getContext()).enqueue(ImageRequest.ImageRequestBuilder(imageView.getContext()).data(image.resourceId).target(imageView).build())
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view: View = LayoutInflater.from(parent.getContext()).inflate(Layouts.imageItem, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        bindImage(holder, position)
    }
}
