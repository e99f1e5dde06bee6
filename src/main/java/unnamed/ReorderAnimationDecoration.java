/*
 * Translates one neighbouring item so that it tracks the dragged item while a list reorders. Once
 * attach registers the decoration, each onDraw measures how far the dragged view has crossed the
 * neighbour, eases that fraction with smooth, and turns it into a pixel shift in applyTranslation.
 * setAnimatedHolder swaps which neighbour moves and sends the old one back. reset detaches the
 * decoration, restores the neighbour and clears all state, after which onDraw does nothing because
 * viewHolder is null.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An ItemDecoration which translates a single item (animatedHolder) so that it follows the dragged item
 * while the list reorders. The translation is smoothed over successive frames.
 */
public class ReorderAnimationDecoration extends ItemSwipeAnimator {

    /**
     * This listener is one static instance shared by every decoration. When the short return
     * animation ends, it removes itself from the view's animator and zeroes both translations, so
     * the view sits exactly at its layout position.
     */
    public static final ViewPropertyAnimatorListener animationListener = new ViewPropertyAnimatorListener() {
        @Override
        public void onAnimationStart(View view) {

        }

        @Override
        public void onAnimationEnd(View view) {
            ViewCompat.animate(view).setListener(null);
            view.setTranslationX(0);
            view.setTranslationY(0);
        }

        @Override
        public void onAnimationCancel(View view) {

        }
    };

    /**
     * Supplies the dragged item's id, size and bounds. reset sets it to null, so applyTranslation
     * must not run after a reset.
     */
    public ItemAnimationInfo config;
    /**
     * itemDecorInsets and viewBounds are scratch rectangles that every computeFraction call
     * overwrites.
     */
    public final Rect itemDecorInsets = new Rect();
    public final Rect viewBounds = new Rect();
    /**
     * Holds the dragged item's decoration insets, captured once in the constructor and added to
     * its recorded size in applyTranslation.
     */
    public final Rect targetInsets = new Rect();
    public Interpolator interpolator2;
    /**
     * Raised on a holder switch so that the next frame starts from the raw fraction instead of
     * easing from the old neighbour's value.
     */
    public boolean holderChanged;
    public float smoothedFraction, currentFraction;
    public boolean attached;
    public int offsetX, offsetY;

    public RecyclerView.ViewHolder animatedHolder;

    public ReorderAnimationDecoration(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, ItemAnimationInfo config) {
        super(recyclerView, viewHolder);
        this.config = config;
        ItemAnimUtils.getItemDecorationInsets(recyclerView.getLayoutManager(), viewHolder.itemView, targetInsets);
    }

    /**
     * exponential smoothing algorithm
     */
    public static float smooth(float smoothedFraction, float v) {
        // Each call moves 30 percent of the way toward v: going from 0 toward 1 gives 0.3, then
        // 0.51, then 0.657. The value snaps to exactly v once it is within 0.01, so repeated
        // frames settle instead of approaching forever.
        float alpha = .7F;
        smoothedFraction = alpha * smoothedFraction + (1F - alpha) * v;
        if(Math.abs(smoothedFraction - v) < 1e-2F) {
            smoothedFraction = v;
        }
        return smoothedFraction;
    }

    /**
     * Computes how far the source item has moved over the target item, as a fraction between 0 and 1
     * along the list's orientation.
     */
    public final float computeFraction(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        final View view = target.itemView;
        int fromPosition = source.getLayoutPosition(), toPosition = target.getLayoutPosition();
        ItemAnimUtils.getItemDecorationInsets(recyclerView.getLayoutManager(), view, itemDecorInsets);
        ItemAnimUtils.getItemMargins(view, viewBounds);
        final Rect decor = itemDecorInsets, margins = viewBounds;
        // The spans include the target's margins and decoration insets, so a fraction of 1
        // corresponds to one whole item slot.
        int height = view.getHeight() + margins.top + margins.bottom + decor.top + decor.bottom, width = view.getWidth() + margins.left + margins.right + decor.left + decor.right;
        float fraction = 0f, fraction2 = 0F;
        // A zero span leaves the fraction at 0 instead of dividing by zero.
        if(width != 0) {
            fraction = ((float) (source.itemView.getLeft() - offsetX)) / ((float) width);
        }
        if(height != 0) {
            fraction2 = ((float) (source.itemView.getTop() - offsetY)) / ((float) height);
        }
        switch(ItemAnimUtils.getRecyclerOrientation(recyclerView)) {
            case RecyclerView.VERTICAL:
                // Moving toward a higher position adds 1. With a 100 px span and the dragged top
                // 40 px above offsetY, the result is -0.4 + 1 = 0.6.
                fraction = fromPosition > toPosition ? fraction2 : fraction2 + 1f;
                break;
            case RecyclerView.HORIZONTAL:
                fraction = fromPosition > toPosition ? fraction : fraction + 1f;
                break;
            default:
                fraction = 0f;
                break;
        }
        // The fraction is clamped to the 0 to 1 range, so applyTranslation never shifts the
        // neighbour by more than one span.
        return Math.min(Math.max(fraction, 0f), 1f);
    }


    /**
     * reset all animations/translations to the original state
     *     then detach from RecyclerView
     */

    public void reset(boolean animate){
        // The decoration is removed only if attach added it.
        if(attached) {
            recyclerView.removeItemDecoration(this);
        }
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if(animator != null) {
            animator.endAnimations();
        }
        recyclerView.stopScroll();
        if(animatedHolder != null){
            // Reapplies the last smoothed shift before recovery. This step reads viewHolder and
            // config, so both must stay set until after it runs.
            applyTranslation(viewHolder, animatedHolder, smoothedFraction);
            animateRecover(animatedHolder.itemView, 1f, 1f, 0f, 1f, animate);
            animatedHolder = null;
        }
        viewHolder = null;
        offsetX = offsetY = 0;
        smoothedFraction = currentFraction = 0F;
        attached = false;
        config = null;
    }

    /**
     * stops translating the given holder if it is the animated one
     */
    public void onHolderRemoved(RecyclerView.ViewHolder viewHolder) {
        // The check compares references, so a different holder showing the same item does not stop
        // the translation.
        if (viewHolder == animatedHolder) {
            setAnimatedHolder(null);
        }
    }

    /**
     * keeps track of the view that needs translation;
     *     the previous one is animated back to its original position
     */
    public void setAnimatedHolder(RecyclerView.ViewHolder holder) {
        // Passing the same holder is a no-op, so holderChanged stays false and smoothing
        // continues.
        if(animatedHolder == holder) {
            return;
        }
        if(animatedHolder != null) {
            ViewPropertyAnimatorCompat animatorCompat = ViewCompat.animate(animatedHolder.itemView);
            animatorCompat.cancel();
            // The old neighbour returns over 10 ms, and animationListener zeroes its translation
            // when that animation ends.
            animatorCompat.setDuration(10).translationX(0).translationY(0).setListener(animationListener).start();
        }
        animatedHolder = holder;
        if(animatedHolder != null) {
           // Cancels any running view animation on the new neighbour, so only onDraw's
           // translations move it.
           ViewCompat.animate(animatedHolder.itemView).cancel();
        }
        holderChanged = true;
    }

    public void setInterpolator2(Interpolator interpolator) {
        interpolator2 = interpolator;
    }

    /**
     * Calling this again does nothing. Index 0 places the decoration first in the RecyclerView's
     * list.
     */
    public void attach() {
        if(attached) {
            return;
        }
        recyclerView.addItemDecoration(this, 0);
        attached = true;
    }

    public void setOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public final void applyTranslation(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target, float fraction) {
        final View view = target.itemView;
        int fromPosition = source.getLayoutPosition(), toPosition = target.getLayoutPosition();
        final ItemAnimationInfo info = config;
        Rect insets = info.bounds, decor = targetInsets;
        // The span uses the dragged item's recorded size and bounds, not the neighbour's.
        int height = info.height + insets.top + insets.bottom + decor.top + decor.bottom, width = info.width + insets.left + insets.right + decor.left + decor.right;
        Interpolator i2 = interpolator2;
        if(i2 != null) {
            fraction = i2.getInterpolation(fraction);
        }
        switch(ItemAnimUtils.getRecyclerOrientation(recyclerView)){
            case RecyclerView.VERTICAL:
                // If fromPosition > toPosition, a fraction of 0.6 with height 100 gives +60 px;
                // otherwise it gives (0.6 - 1) * 100 = -40 px. Other orientations leave the view
                // untouched.
                view.setTranslationY(fromPosition > toPosition ? fraction * height : (fraction - 1f) * height);
                break;
            case RecyclerView.HORIZONTAL:
                view.setTranslationX(fromPosition > toPosition ? fraction * width : (fraction - 1f) * width);
                break;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView view, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = viewHolder, reference = animatedHolder;
        if(holder != null) {
            // Skips the frame when no neighbour is set, or when the dragged holder now shows a
            // different item id than config.
            if(reference == null || holder.getItemId() != config.itemId) {
                return;
            }
            float fraction = computeFraction(holder, reference);
            currentFraction = fraction;
            if(holderChanged) {
                holderChanged = false;
                smoothedFraction = fraction;
            } else {
                smoothedFraction = smooth(smoothedFraction, fraction);
            }
            applyTranslation(holder, reference, smoothedFraction);
        }
    }


}
