/*
 * Wraps a PointF keyframe so the segment between its start and end points can be drawn as a Path.
 * The constructor copies the source's values, interpolators and frames into the base Keyframe,
 * then builds the path at once through updatePath, which also uses the source's two control
 * points.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import org.jetbrains.annotations.Nullable;

public class PathKeyframe extends Keyframe {
    public final Keyframe source;
    public Path path;

    public PathKeyframe(RenderContext renderContext, Keyframe source) {
        super(renderContext, (PointF) source.startValue, (PointF) source.endValue, source.interpolator, source.xInterpolator, source.yInterpolator, source.startFrame, source.endFrame);
        this.source = source;
        updatePath();
    }

    public void updatePath() {
        // No path is built when either endpoint is missing or the two are equal, for example start
        // (3,4) and end (3,4); path then keeps its previous value, which is null on the first
        // call.
        boolean endPointSameAsStart = this.endValue != null && this.startValue != null && ((PointF) this.startValue).equals(((PointF) this.endValue).x, ((PointF) this.endValue).y);
        if (this.startValue == null || this.endValue == null || endPointSameAsStart) {
            return;
        }
        // The control points are read from source on each call, so calling updatePath again picks
        // up any changes to them.
        path = PathUtils.createPath((PointF) this.startValue, (PointF) this.endValue, source.controlPoint1, source.controlPoint2);
    }

    @Nullable
    public Path getPath() {
        return path;
    }
}
