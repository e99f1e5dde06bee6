/*
 * Base ItemDecoration that returns a swiped RecyclerView item view to its rest state.
 * animateRecover measures how far the view is from rest with computeProgress, scales the
 * configured duration by that fraction, and then either animates every transform back or resets it
 * at once through resetView. The Z translation read at the start is raised by one during the
 * animation and restored when it ends, so the moving view draws above its siblings. duration and
 * interpolator are plain fields that callers set before calling animateRecover.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemSwipeAnimator extends RecyclerView.ItemDecoration {
    public final int twoDpPx;
    public final RecyclerView recyclerView;
    public RecyclerView.ViewHolder viewHolder;
    public int duration = 200;
    public Interpolator interpolator;

    public ItemSwipeAnimator(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        // Two dp converted to pixels and rounded to nearest: at density 2.75, 5.5 + 0.5 gives 6.
        this.twoDpPx = (int) (2 * recyclerView.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public static void resetItemTranslation(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float x, float y) {
        // Ending the item animator's run for this holder first keeps it from overwriting the
        // translation set below.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator != null)
            itemAnimator.endAnimation(viewHolder);
        viewHolder.itemView.setTranslationX(x);
        viewHolder.itemView.setTranslationY(y);
    }

    public static void resetView(View v, float translateZ) {
        v.setTranslationX(0);
        v.setTranslationY(0);
        ViewCompat.setTranslationZ(v, translateZ);
        v.setAlpha(1);
        v.setRotation(0);
        v.setScaleX(1);
        v.setScaleY(1);
    }

    /**
     * 计算恢复动画的一个参考的时间
     */
    public float computeProgress(View view, float swipe_x, float swipe_y, float rotation, float alpha) {
        float translationX = view.getTranslationX();
        float translationY = view.getTranslationY();
        // Half the size is the reference, so a view moved by half its width counts as fully
        // displaced; e.g. width 400 and translationX 100 give 100 / 200 = 0.5.
        int width = view.getWidth() / 2;
        int height = view.getHeight() / 2;
        float livenessX = 0;
        float livenessY = 0;
        // A zero half-size (width 0 or 1 after integer division) skips the ratio, which avoids
        // dividing by zero.
        if (width > 0) {
            livenessX = Math.abs(translationX / (float) width);
        }
        if (height > 0) {
            livenessY = Math.abs(translationY / (float) height);
        }
        float maxScale = Math.abs(Math.max(swipe_x, swipe_y) - 1);
        // Rotation is scaled by about 1/30, so 15 degrees gives 0.5 and 30 degrees or more reach
        // the cap.
        float maxRotation = Math.abs(rotation * 0.033333335f);
        float maxAlpha = Math.abs(alpha - 1);
        // The largest single deviation wins and is clamped to 0..1; e.g. an x ratio of 0.5 with
        // alpha 0.8 (deviation 0.2) gives 0.5.
        return Math.min(Math.max(Math.max(Math.max(Math.max(Math.max(0, livenessX), livenessY), maxScale), maxRotation), maxAlpha), 1);
    }

    public void animateRecover(final View view, float swipe_x, float swipe_y, float rotation, float alpha, boolean animator) {
        final float translationZ = ViewCompat.getTranslationZ(view);
        float progress = computeProgress(view, swipe_x, swipe_y, rotation, alpha);
        // With the default 200 ms and a progress of 0.5, the animation lasts 100 ms.
        int duration = (int) (this.duration * progress);
        // If animator is false, or the run would last 20 ms or less, the view skips animation and
        // snaps straight to rest.
        if (animator && duration > 20) {
            final ViewPropertyAnimatorCompat animate = ViewCompat.animate(view);
            // The start values are applied to the view first, so the animation runs from them to
            // rest.
            view.setScaleX(swipe_x);
            view.setScaleY(swipe_y);
            view.setRotation(rotation);
            view.setAlpha(alpha);
            ViewCompat.setTranslationZ(view, translationZ + 1);
            // Cancelling before configuring drops any earlier animation still running on this
            // view.
            animate.cancel();
            animate.setDuration(duration);
            animate.setInterpolator(interpolator);
            animate.translationX(0);
            animate.translationY(0);
            animate.translationZ(translationZ);
            animate.alpha(1);
            animate.rotation(0);
            animate.scaleX(1);
            animate.scaleY(1);
            animate.setListener(new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationStart(View view) {

                }

                @Override
                public void onAnimationEnd(View view) {
                    // Clearing the listener keeps it from firing again for later animations on the
                    // same view, which reuse the animator ViewCompat.animate returns for that
                    // view.
                    ViewCompat.animate(view).setListener(null);
                    resetView(view, translationZ);
                    if (view.getParent() instanceof RecyclerView) {
                        // Invalidating the parent RecyclerView lets item decorations redraw once
                        // the view has settled.
                        ViewCompat.postInvalidateOnAnimation((View) view.getParent());
                    }
                }

                @Override
                public void onAnimationCancel(View view) {

                }
            });
            animate.start();
        } else {
            resetView(view, translationZ);
        }
    }
}
