/*
 * Builds and caches an android Path for an animated rectangle with optionally rounded corners.
 * Position, size and corner radius are animations registered with the owning callback. Any change
 * in them marks the cached path stale and asks lottieDrawable to redraw. getPath traces the
 * outline clockwise on screen from the right edge, with one quarter arc per corner, then applies
 * the trim paths collected in setContents.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

public class RectangleShapeNode implements Callback3.PathChangeListener, PropertyTarget, PathContent {
    /**
     * Set from rectangleShape.isFilled(). When it is true, getPath returns an empty path.
     */
    public final boolean isHidden;

    public final String shapeName;
    public final Path path = new Path();
    public final RectF arcRect = new RectF();

    public final Callback3 position;
    public final Callback3 size;
    public final Callback3 cornerRadius;
    public final ContentStack pathCache = new ContentStack();
    /**
     * Cleared by invalidate and set at the end of each getPath rebuild, so path is rebuilt only
     * after a change.
     */
    public boolean pathValid;

    public final Context2 lottieDrawable;

    /**
     * Radius taken from a RoundedCornersNode found in setContents. It is used only when the
     * shape's own radius is 0.
     */
    public Callback3 cornerRadiusAnimation = null;

    public RectangleShapeNode(Context2 lottieDrawable, Callback callback, RectangleShape rectangleShape) {
        this.shapeName = rectangleShape.getLabel();
        this.isHidden = rectangleShape.isFilled();
        this.lottieDrawable = lottieDrawable;
        position = rectangleShape.getPosition().createAnimation();
        size = rectangleShape.getSize().createAnimation();
        cornerRadius = rectangleShape.getStyle().createAnimation();

        callback.addAnimation(this.position);
        callback.addAnimation(this.size);
        callback.addAnimation(this.cornerRadius);

        // This node listens to all three animations, so an update to any of them calls
        // onValueChanged and invalidates the cached path.
        position.addUpdateListener(this);
        size.addUpdateListener(this);
        cornerRadius.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        invalidate();
    }

    @Override
    public void setContents(List contentsBefore, List contentsAfter) {
        // Only the contents before this node are examined, and contentsAfter is ignored.
        for (int i = 0; i < contentsBefore.size(); i++) {
            Controller content = (Controller) contentsBefore.get(i);
            // Trim paths whose j() is SIMULTANEOUSLY are pushed onto pathCache for getPath to
            // apply. Trim paths in other modes are skipped.
            if (content instanceof TrimPathContent && ((TrimPathContent) content).j() == ShapeTrimPath.a.SIMULTANEOUSLY) {
                TrimPathContent trimPath = (TrimPathContent) content;
                pathCache.push(trimPath);
                trimPath.e(this);
            } else if (content instanceof RoundedCornersNode) {
                // If several RoundedCornersNode entries come before this node, the last one wins.
                cornerRadiusAnimation = ((RoundedCornersNode) content).getRoundedCorners();
            }
        }
    }

    /**
     * Marks the path stale instead of rebuilding it, so the rebuild happens lazily on the next
     * getPath.
     */
    public final void invalidate() {
        pathValid = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void setValueCallback(Object property, ColorValueCallback callback) {
        // Each recognised property sends the callback to one animation. Any other property is
        // ignored.
        if (property == LottieProperty.l) {
            size.setValueCallback(callback);
        } else if (property == LottieProperty.n) {
            position.setValueCallback(callback);
        } else if (property == LottieProperty.m) {
            cornerRadius.setValueCallback(callback);
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public String getName() {
        return shapeName;
    }

    @Override
    public Path getPath() {
        // Returns the cached path while nothing has changed since the last rebuild.
        if (pathValid) {
            return path;
        }

        path.reset();
        // A hidden shape yields an empty path that is still marked valid, so later calls skip the
        // rebuild as well.
        if (isHidden) {
            pathValid = true;
            return path;
        }

        PointF sizeValue = (PointF) size.getValue();
        float halfWidth = sizeValue.x / 2f;
        float halfHeight = sizeValue.y / 2f;
        // cornerRadius is read through a FloatAnimation cast, and 0 is used when it is null.
        float cornerRadiusValue = this.cornerRadius == null ? 0f : ((FloatAnimation) this.cornerRadius).getFloatValue();
        // The RoundedCornersNode radius is a fallback only when the shape's own radius is exactly
        // 0, and it is capped at half the smaller side.
        if (cornerRadiusValue == 0f && cornerRadiusAnimation != null) {
            cornerRadiusValue = Math.min((Float) cornerRadiusAnimation.getValue(), Math.min(halfWidth, halfHeight));
        }
        // A larger radius would make opposite arcs overlap. For example, size 100 x 40 gives
        // maxRadius 20, so a radius of 30 is clamped to 20 and the short sides become full
        // semicircles.
        float maxRadius = Math.min(halfWidth, halfHeight);
        if (cornerRadiusValue > maxRadius) {
            cornerRadiusValue = maxRadius;
        }
        PointF position2 = (PointF) this.position.getValue();
        // Starts on the right edge just below the top-right corner. With position (50,50), size
        // 100 x 40 and radius 10, this point is (100,40), and the next line runs down to (100,60).
        path.moveTo(position2.x + halfWidth, position2.y - halfHeight + cornerRadiusValue);
        path.lineTo(position2.x + halfWidth, position2.y + halfHeight - cornerRadiusValue);
        if (cornerRadiusValue > 0) {
            // Each corner arc is drawn inside a square of side 2 * radius fitted into that corner.
            // In the example above, the bottom-right square spans (80,50) to (100,70).
            arcRect.set(position2.x + halfWidth - 2 * cornerRadiusValue, position2.y + halfHeight - 2 * cornerRadiusValue,
                    position2.x + halfWidth, position2.y + halfHeight);
            // Sweeps 90 degrees from angle 0 to 90, ending on the bottom edge. Passing forceMoveTo
            // false joins the arc to the current point with a line instead of starting a new
            // contour.
            path.arcTo(arcRect, 0, 90, false);
        }
        path.lineTo(position2.x - halfWidth + cornerRadiusValue, position2.y + halfHeight);
        if (cornerRadiusValue > 0) {
            arcRect.set(position2.x - halfWidth, position2.y + halfHeight - 2 * cornerRadiusValue,
                    position2.x - halfWidth + 2 * cornerRadiusValue, position2.y + halfHeight);
            path.arcTo(arcRect, 90, 90, false);
        }
        path.lineTo(position2.x - halfWidth, position2.y - halfHeight + cornerRadiusValue);
        if (cornerRadiusValue > 0) {
            arcRect.set(position2.x - halfWidth, position2.y - halfHeight, position2.x - halfWidth + 2 * cornerRadiusValue,
                    position2.y - halfHeight + 2 * cornerRadiusValue);
            path.arcTo(arcRect, 180, 90, false);
        }
        path.lineTo(position2.x + halfWidth - cornerRadiusValue, position2.y - halfHeight);
        if (cornerRadiusValue > 0) {
            arcRect.set(position2.x + halfWidth - 2 * cornerRadiusValue, position2.y - halfHeight,
                    position2.x + halfWidth, position2.y - halfHeight + 2 * cornerRadiusValue);
            path.arcTo(arcRect, 270, 90, false);
        }
        // The last arc ends at the starting point, and close marks the contour as closed.
        path.close();

        // The trim paths collected in setContents are applied to the finished outline before it is
        // marked valid and cached.
        pathCache.applyReversed(path);

        pathValid = true;
        return path;
    }
}
