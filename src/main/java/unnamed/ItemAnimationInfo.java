/*
 * Records an item view's id, position, size, margins and span size, together with the tapped point
 * relative to the item's top-left corner. The second constructor carries such a record over to
 * another view holder. It keeps the id, position and margins, reads size and span again, and moves
 * the tap offset so it sits at the same distance from the new view's center.
 */
package unnamed;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

public class ItemAnimationInfo {
    public final long itemId;
    public final int top;
    public final int left;
    public final int offsetX;
    public final int offsetY;
    public final int width;
    public final int height;
    public final int spanSize;
    public final Rect bounds;

    public ItemAnimationInfo(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int tappedX, int tappedY) {
        this.width = viewHolder.itemView.getWidth();
        this.height = viewHolder.itemView.getHeight();
        this.itemId = viewHolder.getItemId();
        this.left = viewHolder.itemView.getLeft();
        this.top = viewHolder.itemView.getTop();
        // The offset is the tap minus the item's left or top: a tap at 150 on an item whose left
        // is 100 gives 50.
        this.offsetX = tappedX - this.left;
        this.offsetY = tappedY - this.top;
        this.bounds = new Rect();
        // The helper writes the margins into bounds instead of returning them.
        ItemAnimUtils.getItemMargins(viewHolder.itemView, this.bounds);
        this.spanSize = ItemAnimUtils.getSpanSize(viewHolder);
    }

    public ItemAnimationInfo(ItemAnimationInfo info, RecyclerView.ViewHolder viewHolder) {
        this.itemId = info.itemId;
        this.width = viewHolder.itemView.getWidth();
        this.height = viewHolder.itemView.getHeight();
        this.bounds = new Rect(info.bounds);
        this.spanSize = ItemAnimUtils.getSpanSize(viewHolder);
        this.left = info.left;
        this.top = info.top;

        final float ratioX = info.width * 0.5F;
        final float ratioY = info.height * 0.5F;
        final float ratioXNew = this.width * 0.5F;
        final float ratioYNew = this.height * 0.5F;
        // The offset is measured from the old center and then applied from the new one. With an
        // old width of 200 and offsetX 150, that is +50. With a new width of 100, it gives 50 + 50
        // = 100.
        final float offsetX = info.offsetX - ratioX;
        final float offsetY = info.offsetY - ratioY;
        final float newOffsetX = offsetX + ratioXNew;
        final float newOffsetY = offsetY + ratioYNew;

        // A result outside [0, width) falls back to the center, so 100 on a width of 100 becomes
        // 50; the cast truncates toward zero.
        this.offsetX = (int) (newOffsetX >= 0.0F && newOffsetX < this.width ? newOffsetX : ratioXNew);
        this.offsetY = (int) (newOffsetY >= 0.0F && newOffsetY < this.height ? newOffsetY : ratioYNew);
    }

    public static ItemAnimationInfo fromInfo(ItemAnimationInfo info, RecyclerView.ViewHolder viewHolder) {
        return new ItemAnimationInfo(info, viewHolder);
    }
}
