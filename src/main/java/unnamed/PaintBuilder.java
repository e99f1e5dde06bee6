/*
 * Builds one anti-aliased Paint through chained setters started by create(). build() returns that
 * same instance, so later calls on the builder still change a Paint that has already been handed
 * out.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Fluent builder of anti-aliased paints.
 */
public final class PaintBuilder {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private PaintBuilder() {
    }

    public static PaintBuilder create() {
        return new PaintBuilder();
    }

    /**
     * A soft black shadow blurred over the given radius in pixels.
     */
    public static BlurMaskFilter shadowOf(int radius) {
        // The int radius is widened to float. The filter is only returned here; it affects drawing
        // once it is passed to shadow(), which sets it on the paint.
        return new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL);
    }

    public PaintBuilder style(Paint.Style style) {
        paint.setStyle(style);
        return this;
    }

    public PaintBuilder strokeWidth(float width) {
        paint.setStrokeWidth(width);
        return this;
    }

    public PaintBuilder color(int color) {
        paint.setColor(color);
        return this;
    }

    public PaintBuilder shadow(BlurMaskFilter filter) {
        // Overwrites any earlier color() with black at alpha 128 of 255, about half opaque.
        // Calling color() afterwards replaces that black while keeping the blur.
        paint.setColor(Color.argb(128, 0, 0, 0));
        paint.setMaskFilter(filter);
        return this;
    }

    public Paint build() {
        return paint;
    }
}
