/*
 * Draws a disc in the drawable's color with a gray outline and a shadow, sized from the canvas
 * width, and redraws itself when the color changes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;

public class RingDrawable extends ColorDrawable {

    public Paint strokePaint;
    public Paint fillPaint;
    public Paint shadowPaint;

    public float strokeWidth;

    public RingDrawable(int color) {
        super(color);
        // strokeWidth is still 0 at this point; draw recomputes it and resets the stroke paint's
        // width on every call.
        strokePaint = PaintBuilder.create().
                style(Paint.Style.STROKE).
                strokeWidth(strokeWidth).
                color(0xFF9E9E9E).
                build();
        fillPaint = PaintBuilder.create().style(Paint.Style.FILL).
                color(Color.TRANSPARENT).build();
        shadowPaint = PaintBuilder.create().shadow
                (PaintBuilder.shadowOf(26)).build();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        float radius = (float) canvas.getWidth() / 2f;//max radius
        // Sizing uses the width only. A 200 px wide canvas gives radius 100 and stroke 12.5, and
        // the circles have radius 87.5 centered at (100, 100).
        strokeWidth = radius / 8f;
        strokePaint.setStrokeWidth(strokeWidth);
        fillPaint.setColor(getColor());
        // The order of painting matters: the shadow first, then the fill in the current color,
        // then the outline on top.
        canvas.drawCircle(radius, radius, radius - strokeWidth, shadowPaint);
        canvas.drawCircle(radius, radius, radius - strokeWidth, fillPaint);
        canvas.drawCircle(radius, radius, radius - strokeWidth, strokePaint);
    }

    @Override
    public void setColor(int color) {
        // invalidateSelf requests a redraw so the new fill color appears.
        super.setColor(color);
        invalidateSelf();
    }
}
