/*
 * Builds an Android Path for a star or polygon from animated shape values and caches it until a
 * value changes. The constructor turns each StarShape property into an animation, registers it on
 * the layer and listens to it. Any update calls invalidate, which marks the path stale and asks
 * the drawable to redraw. getPath rebuilds the path lazily by type, then applies the simultaneous
 * trim contents collected by setContents. The inner radius and inner roundness animations exist
 * only for STAR shapes.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public class StarPolygonContent implements PathSource, Callback3.PathChangeListener, AddressableElement {
    /**
     * Scales each star control-point offset, together with the roundness fraction and the radius
     * at that vertex.
     */
    private static final float POLYSTAR_MAGIC_NUMBER = 0.47829F;

    public final Path path = new Path();
    public final String name;
    public final boolean hidden;
    public final Context2 drawable;
    public final StarShape.Type type;
    public final boolean reversed;
    public final Callback3 pointsAnimation;
    public final Callback3 positionAnimation;
    public final Callback3 rotationAnimation;
    public final Callback3 outerRadiusAnimation;
    public final Callback3 innerRadiusAnimation;
    public final Callback3 outerRoundnessAnimation;
    public final Callback3 innerRoundnessAnimation;
    /**
     * Collects trim contents in setContents and applies them to the finished path in getPath.
     */
    public final ContentStack pathBuilder = new ContentStack();
    /**
     * Cache flag: set once getPath has built the current path, and cleared by invalidate.
     */
    public boolean pathValid;

    public StarPolygonContent(Context2 drawable, Callback layer, StarShape starShape) {
        this.drawable = drawable;
        this.name = starShape.getName();
        this.type = starShape.getType();
        this.hidden = starShape.isHidden();
        this.reversed = starShape.isReversed();

        pointsAnimation = starShape.getPoints().createAnimation();
        positionAnimation = starShape.getPosition().createAnimation();
        rotationAnimation = starShape.getRotation().createAnimation();
        outerRadiusAnimation = starShape.getOuterRadius().createAnimation();
        outerRoundnessAnimation = starShape.getOuterRoundness().createAnimation();
        // Only stars carry inner radius and inner roundness. Polygons leave both null, and every
        // later use sits behind this type check or a null check.
        if (type == StarShape.Type.STAR) {
            innerRadiusAnimation = starShape.getInnerRadius().createAnimation();
            innerRoundnessAnimation = starShape.getInnerRoundness().createAnimation();
        } else {
            innerRadiusAnimation = null;
            innerRoundnessAnimation = null;
        }

        // Each animation is registered on the layer and then listened to, so its updates reach
        // onValueChanged.
        layer.addAnimation(pointsAnimation);
        layer.addAnimation(positionAnimation);
        layer.addAnimation(rotationAnimation);
        layer.addAnimation(outerRadiusAnimation);
        layer.addAnimation(outerRoundnessAnimation);
        if (type == StarShape.Type.STAR) {
            layer.addAnimation(innerRadiusAnimation);
            layer.addAnimation(innerRoundnessAnimation);
        }

        pointsAnimation.addUpdateListener(this);
        positionAnimation.addUpdateListener(this);
        rotationAnimation.addUpdateListener(this);
        outerRadiusAnimation.addUpdateListener(this);
        outerRoundnessAnimation.addUpdateListener(this);
        if (type == StarShape.Type.STAR) {
            innerRadiusAnimation.addUpdateListener(this);
            innerRoundnessAnimation.addUpdateListener(this);
        }
    }

        /**
         * Any animation or trim update marks the cached path stale and requests a redraw.
         */
        @Override public void onValueChanged() {
            invalidate();
        }

        /**
         * Routes a property key to the matching animation by identity. Inner keys are ignored for
         * polygons because their animations are null, and unknown keys are ignored entirely.
         */
        @Override public void addValueCallback(Object property, ValueCallback callback) {
            if (property == ShapeProperty.POINTS) {
                pointsAnimation.setValueCallback(callback);
            } else if (property == ShapeProperty.ROTATION) {
                rotationAnimation.setValueCallback(callback);
            } else if (property == ShapeProperty.POSITION) {
                positionAnimation.setValueCallback(callback);
            } else if (property == ShapeProperty.INNER_RADIUS && innerRadiusAnimation != null) {
                innerRadiusAnimation.setValueCallback(callback);
            } else if (property == ShapeProperty.OUTER_RADIUS) {
                outerRadiusAnimation.setValueCallback(callback);
            } else if (property == ShapeProperty.INNER_ROUNDNESS && innerRoundnessAnimation != null) {
                innerRoundnessAnimation.setValueCallback(callback);
            } else if (property == ShapeProperty.OUTER_ROUNDNESS) {
                outerRoundnessAnimation.setValueCallback(callback);
            }
        }

        @Override public void resolveElementPath(
            ElementPath elementPath, int depth, List accumulator, ElementPath currentPartialPath) {
            // Delegates to the shared matcher, with this content as the element.
            ElementPathUtils.resolveElementPath(elementPath, depth, accumulator, currentPartialPath, this);
        }

    @Override public String getName() {
        return name;
    }

    public final void invalidate() {
        pathValid = false;
        // Clearing the flag means the next getPath call rebuilds the path instead of returning the
        // cached one.
        drawable.invalidateSelf();
    }

    @Override public void setContents(List contentsBefore, List contentsAfter) {
        // Every element is cast to Controller, so a list holding other types throws; contentsAfter
        // is not read.
        for (int i = 0; i < contentsBefore.size(); i++) {
            Controller content = (Controller) contentsBefore.get(i);
            if (content instanceof TrimContent) {
                TrimContent trimPath = (TrimContent) content;
                // Only simultaneous trims are kept, and this content listens to them, so their
                // changes also invalidate the path.
                if (trimPath.getType() == TrimShape.Type.SIMULTANEOUSLY) {
                    pathBuilder.push(trimPath);
                    trimPath.addListener(this);
                }
            }
        }
    }

    @Override public Path getPath() {
        if (pathValid) {
            return path;
        }

        // The path is reset before the hidden check, so a hidden shape yields an empty path that
        // is then cached.
        path.reset();

        if (hidden) {
            pathValid = true;
            return path;
        }

        switch (type) {
            case STAR:
                createStarPath();
                break;
            case POLYGON:
                createPolygonPath();
                break;
        }

        path.close();

        // Trims are applied after closing, so they act on the finished outline.
        pathBuilder.applyReversed(path);
        pathValid = true;
        return path;
    }

    public final void createPolygonPath() {
        // Fractional point counts are floored, so 5.7 draws a pentagon.
        int points = (int) Math.floor((Float) pointsAnimation.getValue());

        // Subtracting 90 degrees puts the first vertex straight up in view coordinates, where y
        // grows downward.
        double currentAngle =
            Math.toRadians((rotationAnimation == null ? 0.0 : (Float) rotationAnimation.getValue()) - 90);
        float polygonRadius = (Float) outerRadiusAnimation.getValue();
        float roundedness = (Float) outerRoundnessAnimation.getValue() / 100f;

        float x = (float) (polygonRadius * Math.cos(currentAngle));
        float y = (float) (polygonRadius * Math.sin(currentAngle));
        path.moveTo(x, y);
        double angleIncrement = (float) (Math.PI * 2 / points);
        currentAngle += angleIncrement;
        // After flooring, numPoints equals points. The loop draws one edge per vertex, and the
        // last edge returns to the start. With 4 points, radius 10 and rotation 0, the edges reach
        // (10,0), (0,10), (-10,0) and then (0,-10) again.
        int numPoints = (int) Math.ceil(points);
        for (int i = 0; i < numPoints; i++) {
            float xPos = (float) (polygonRadius * Math.cos(currentAngle));
            float yPos = (float) (polygonRadius * Math.sin(currentAngle));

            // Roundness is a percentage. Each control point lies on its vertex's tangent,
            // perpendicular to the radius, at a distance of a quarter of radius times roundness.
            if (roundedness != 0) {
                double cp1Theta = (float) (Math.atan2(y, x) - Math.PI / 2f);
                float cp1Dx = (float) Math.cos(cp1Theta);
                float cp1Dy = (float) Math.sin(cp1Theta);

                double cp2Theta = (float) (Math.atan2(yPos, xPos) - Math.PI / 2f);
                float cp2Dx = (float) Math.cos(cp2Theta);
                float cp2Dy = (float) Math.sin(cp2Theta);

                float cp1Radius = polygonRadius * roundedness * .25f;
                float cp2Radius = polygonRadius * roundedness * .25f;

                float cp1x = x - cp1Dx * cp1Radius;
                float cp1y = y - cp1Dy * cp1Radius;
                float cp2x = xPos + cp2Dx * cp2Radius;
                float cp2y = yPos + cp2Dy * cp2Radius;

                path.cubicTo(cp1x, cp1y, cp2x, cp2y, xPos, yPos);
            } else {
                path.lineTo(xPos, yPos);
            }
            currentAngle += angleIncrement;
            x = xPos;
            y = yPos;
        }

        PointF position = (PointF) positionAnimation.getValue();
        // Vertices are computed around the origin, then the whole path is shifted to the animated
        // position.
        path.offset(position.x, position.y);
        path.close();
    }

    public final void createStarPath() {
        // Points may be fractional here. innerRadiusAnimation is read without a null check, so
        // this method is valid only for STAR shapes, the only case in which getPath calls it.
        float points = (Float) pointsAnimation.getValue();

        double currentAngle =
            Math.toRadians((rotationAnimation == null ? 0.0 : (Float) rotationAnimation.getValue()) - 90);
        float anglePerPoint = (float) (2 * Math.PI / points);
        if (reversed) {
            // Reversed shapes step through the angles in the opposite direction.
            anglePerPoint *= -1.0F;
        }
        float halfOuterAnglePerPoint = anglePerPoint / 2f;
        // Fractional part of the point count, for example 0.5 for 5.5 points; a non-zero value
        // shifts the start angle by (1 - 0.5) times half a point's angle.
        float partialPointAmount = points - (int) points;
        boolean hasPartialPoint = partialPointAmount != 0;
        if (hasPartialPoint) {
            currentAngle += (1f - partialPointAmount) * halfOuterAnglePerPoint;
        }

        float outerRadius = (Float) outerRadiusAnimation.getValue();

        float innerRadius = (Float) innerRadiusAnimation.getValue();

        float innerRoundedness = 0;
        float outerRoundedness = 0;
        float partialPointRadius = 0;

        if (innerRoundnessAnimation != null) {
            innerRoundedness = (Float) innerRoundnessAnimation.getValue() / 100f;
        }
        if (outerRoundnessAnimation != null) {
            outerRoundedness = (Float) outerRoundnessAnimation.getValue() / 100f;
        }

        float x;
        float y;
        if (hasPartialPoint) {
            // The starting point lies between the inner and outer radius, scaled by the partial amount.
            partialPointRadius = innerRadius + partialPointAmount * (outerRadius - innerRadius);
            x = (float) (partialPointRadius * Math.cos(currentAngle));
            y = (float) (partialPointRadius * Math.sin(currentAngle));

            path.moveTo(x, y);

            // The first step covers only the partial share of a half-point angle.
            currentAngle += anglePerPoint * partialPointAmount / 2f;
        } else {
            x = (float) (outerRadius * Math.cos(currentAngle));
            y = (float) (outerRadius * Math.sin(currentAngle));
            path.moveTo(x, y);

            // Full shapes start on an outer tip and step half a point to the first inner vertex.
            currentAngle += halfOuterAnglePerPoint;
        }

        float previousX = x;
        float previousY = y;

        // Index so we know whether or not this is an inner or outer point.
        boolean longSegment = false;

        // Two segments per point, counting a partial point as a whole one: 5 points give 10
        // segments and 5.5 points give 12.
        double numPoints = Math.ceil(points) * 2;
        for (int i = 0; i < numPoints; i++) {
            // Segments alternate inner then outer, starting inward because longSegment begins
            // false.
            float radius = longSegment ? outerRadius : innerRadius;
            float dTheta = halfOuterAnglePerPoint;
            // This is the case where there is an "incomplete point" of the star.
            // We need to draw the appropriate angle.
            if (partialPointRadius != 0 && i == numPoints - 2) {
                dTheta = anglePerPoint * partialPointAmount / 2f;
            }
            // This is the case where there is an "incomplete point" of the star.
            // We need to draw the appropriate radius.
            if (partialPointRadius != 0 && i == numPoints - 1) {
                // With the shortened step before it, the angles add up to a full turn, so this
                // last vertex lands exactly on the starting point.
                radius = partialPointRadius;
            }
            previousX = x;
            previousY = y;
            x = (float) (radius * Math.cos(currentAngle));
            y = (float) (radius * Math.sin(currentAngle));

            if (innerRoundedness != 0 || outerRoundedness != 0) {
                // Represent the control point by the x/y coordinates and the radius.
                double cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2f);
                float cp1Dx = (float) Math.cos(cp1Theta);
                float cp1Dy = (float) Math.sin(cp1Theta);

                double cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2f);
                float cp2Dx = (float) Math.cos(cp2Theta);
                float cp2Dy = (float) Math.sin(cp2Theta);

                // Control point 1 belongs to the previous vertex and control point 2 to the new
                // one, so each uses the roundness and radius of its own vertex kind.
                float cp1Roundedness = longSegment ? innerRoundedness : outerRoundedness;
                float cp2Roundedness = longSegment ? outerRoundedness : innerRoundedness;
                float cp1Radius = longSegment ? innerRadius : outerRadius;
                float cp2Radius = longSegment ? outerRadius : innerRadius;

                float cp1x = cp1Radius * cp1Roundedness * POLYSTAR_MAGIC_NUMBER * cp1Dx;
                float cp1y = cp1Radius * cp1Roundedness * POLYSTAR_MAGIC_NUMBER * cp1Dy;
                float cp2x = cp2Radius * cp2Roundedness * POLYSTAR_MAGIC_NUMBER * cp2Dx;
                float cp2y = cp2Radius * cp2Roundedness * POLYSTAR_MAGIC_NUMBER * cp2Dy;

                // On the two segments that touch the partial point, the control points next to it
                // are shrunk by the partial amount.
                if (hasPartialPoint) {
                    if (i == 0) {
                        cp1x *= partialPointAmount;
                        cp1y *= partialPointAmount;
                    } else if (i == numPoints - 1) {
                        cp2x *= partialPointAmount;
                        cp2y *= partialPointAmount;
                    }
                }
                path.cubicTo(previousX - cp1x, previousY - cp1y, x + cp2x, y + cp2y, x, y);
            } else {
                path.lineTo(x, y);
            }

            currentAngle += dTheta;
            longSegment = !longSegment;
        }

        PointF position = (PointF) positionAnimation.getValue();
        path.offset(position.x, position.y);
        path.close();
    }
}
